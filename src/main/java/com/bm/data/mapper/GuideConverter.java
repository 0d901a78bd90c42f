/*
 * Maps a GuideItem onto an OrderDetail with the same six-field pairing DrugConverter uses: id,
 * title, source, author, times and url go to orderNo, orderTime, orderAmount, orderStatus, payType
 * and remark.
 */
package com.bm.data.mapper;

import com.bm.api.model.OrderDetail;
import com.bm.common.mapper.ListMapper;
import com.bm.data.entity.GuideItem;

import org.androidannotations.annotations.EBean;

@EBean
public class GuideConverter extends ListMapper<GuideItem, OrderDetail> {
    @Override
    public OrderDetail map(GuideItem guideItem) {
        // Nothing checks for a null guideItem, so a null argument throws NullPointerException at
        // the first read.
        OrderDetail model = new OrderDetail();
        model.orderNo = guideItem.id;
        model.orderTime = guideItem.title;
        model.orderAmount = guideItem.source;
        model.orderStatus = guideItem.author;
        model.payType = guideItem.times;
        model.remark = guideItem.url;
        return model;
    }
}
