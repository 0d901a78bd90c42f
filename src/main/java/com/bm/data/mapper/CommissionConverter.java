/*
 * Copies a Commission into a CircleSummary field by field, carrying thirteen values across
 * unchanged and returning null when the commission itself is null.
 */
package com.bm.data.mapper;

import com.bm.api.model.CircleSummary;
import com.bm.common.mapper.ListMapper;
import com.bm.data.entity.Commission;

import org.androidannotations.annotations.EBean;

@EBean
public class CommissionConverter extends ListMapper<Commission, CircleSummary> {
    @Override
    public CircleSummary map(Commission commission) {
        if (commission == null) {
            return null;
        }

        CircleSummary model = new CircleSummary();
        model.id = commission.id;
        model.cid = commission.cid;
        model.userId = commission.userId;
        model.userName = commission.userName;
        model.doctorId = commission.doctorId;
        model.doctorName = commission.doctorName;
        model.price = commission.price;
        model.commission = commission.commission;
        model.orderName = commission.orderName;
        model.orderTime = commission.orderTime;
        model.type = commission.type;
        model.commissionClass = commission.commissionClass;
        // This is the only pair whose names differ: the entity spelling creatdatetime is stored in
        // createDateTime, while every other field keeps its name.
        model.createDateTime = commission.creatdatetime;
        return model;
    }
}
