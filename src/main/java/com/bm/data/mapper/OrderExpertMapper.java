/*
 * Converts one OrderEntityExpert into a PageResult by copying its fields across, overriding map
 * from ListMapper. OrderExpertMapperFactory extends it and reuses this map unchanged. @EBean marks
 * it for AndroidAnnotations bean generation.
 */
package com.bm.data.mapper;

import com.bm.common.mapper.ListMapper;
import com.bm.data.entity.OrderEntityExpert;
import com.bm.api.model.PageResult;

import org.androidannotations.annotations.EBean;

@EBean
public class OrderExpertMapper extends ListMapper<OrderEntityExpert, PageResult> {
    @Override
    public PageResult map(OrderEntityExpert orderEntityExpert) {
        // A null entity yields null instead of an empty PageResult, so callers must handle a null
        // result.
        if (orderEntityExpert == null) return null;

        // Each field keeps its name on both sides, including droctorHead and technicalname, so
        // renaming a field in either class breaks this copy at compile time.
        PageResult result = new PageResult();
        result.id = orderEntityExpert.id;
        result.timePartId = orderEntityExpert.timePartId;
        result.doctorId = orderEntityExpert.doctorId;
        result.doctorName = orderEntityExpert.doctorName;
        result.departName = orderEntityExpert.departName;
        result.technicalname = orderEntityExpert.technicalname;
        result.department = orderEntityExpert.department;
        result.droctorHead = orderEntityExpert.droctorHead;
        result.userId = orderEntityExpert.userId;
        result.userName = orderEntityExpert.userName;
        result.reversePhone = orderEntityExpert.reversePhone;
        result.orderType = orderEntityExpert.orderType;
        result.createDate = orderEntityExpert.createDate;
        // The three check flags and their three times are copied in matching pairs: dCheck with
        // dCheckTime, uCheck with uCheckTime, aCheck with aCheckTime.
        result.dCheck = orderEntityExpert.dCheck;
        result.uCheck = orderEntityExpert.uCheck;
        result.aCheck = orderEntityExpert.aCheck;
        result.dCheckTime = orderEntityExpert.dCheckTime;
        result.uCheckTime = orderEntityExpert.uCheckTime;
        result.aCheckTime = orderEntityExpert.aCheckTime;
        result.price = orderEntityExpert.price;
        result.description = orderEntityExpert.description;
        result.remark = orderEntityExpert.remark;
        result.isStatus = orderEntityExpert.isStatus;
        result.isBuy = orderEntityExpert.isBuy;
        result.userNum = orderEntityExpert.userNum;
        result.checkAdminName = orderEntityExpert.checkAdminName;
        result.isCheck = orderEntityExpert.isCheck;
        result.isCheckDatetime = orderEntityExpert.isCheckDatetime;
        result.reserveTimeStart = orderEntityExpert.reserveTimeStart;
        result.reserveTimeEnd = orderEntityExpert.reserveTimeEnd;
        return result;
    }
}
