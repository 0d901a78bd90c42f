/*
 * Maps a DrugItemNew onto an OrderInfo, carrying id, title, source, author, times and url into
 * orderNo, orderTime, orderAmount, orderStatus, payType and remark.
 */
package com.bm.data.mapper;

import com.bm.api.model.OrderInfo;
import com.bm.common.mapper.ListMapper;
import com.bm.data.entity.DrugItemNew;

import org.androidannotations.annotations.EBean;

@EBean
public class DrugConverter extends ListMapper<DrugItemNew, OrderInfo> {
    @Override
    public OrderInfo map(DrugItemNew drugItemNew) {
        // There is no null guard, so a null item throws NullPointerException on the first field
        // read.
        OrderInfo model = new OrderInfo();
        model.orderNo = drugItemNew.id;
        model.orderTime = drugItemNew.title;
        model.orderAmount = drugItemNew.source;
        model.orderStatus = drugItemNew.author;
        model.payType = drugItemNew.times;
        model.remark = drugItemNew.url;
        return model;
    }
}
