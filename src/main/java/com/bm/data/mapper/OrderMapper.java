/*
 * Converts one OrderEntity into a PageLoader, overriding map from ListMapper; OrderMapperFactory
 * inherits this map.
 */
package com.bm.data.mapper;

import com.bm.common.mapper.ListMapper;
import com.bm.data.entity.OrderEntity;
import com.bm.api.model.PageLoader;

import org.androidannotations.annotations.EBean;

@EBean
public class OrderMapper extends ListMapper<OrderEntity, PageLoader> {

    @Override
    public PageLoader map(OrderEntity orderEntity) {
        // orderEntity must not be null: unlike the expert mapper there is no null check, so
        // reading its first field would throw a NullPointerException.
        PageLoader pageLoader = new PageLoader();
        // Source and target names differ in case and spelling, for example ID to id, doctid to
        // doctorId and vis_enddatetime to visEndDatetime, so each pair must be kept in step by
        // hand.
        pageLoader.id = orderEntity.ID;
        pageLoader.orderNumber = orderEntity.OrderNumber;
        pageLoader.doctorId = orderEntity.doctid;
        pageLoader.productName = orderEntity.ProductName;
        pageLoader.doctorPhone = orderEntity.doctorphone;
        pageLoader.doctorName = orderEntity.doctorname;
        pageLoader.hospitalName = orderEntity.hospitalname;
        pageLoader.username = orderEntity.username;
        pageLoader.userId = orderEntity.userID;
        pageLoader.reservePhone = orderEntity.ReservePhone;
        pageLoader.createDate = orderEntity.CreateDate;
        pageLoader.remark = orderEntity.remark;
        pageLoader.paymentTime = orderEntity.PaymentTime;
        pageLoader.status = orderEntity.status;
        pageLoader.price = orderEntity.Price;
        pageLoader.reserveTime = orderEntity.ReserveTime;
        pageLoader.visEndDatetime = orderEntity.vis_enddatetime;
        pageLoader.description = orderEntity.Description;

        return pageLoader;
    }

}
