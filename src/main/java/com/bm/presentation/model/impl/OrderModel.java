/*
 * Holds one order as eight observable strings (number, product, quantity, unit price, total,
 * status, creation time and address) and writes them into an Android Parcel. Every property starts
 * with NullValues.nullValue(), so a model made with the empty constructor still parcels that value
 * in each slot. The getters return the live properties for binding, and the setters update them in
 * place. The full constructor sets all eight at once. Quantity and totals are kept as text, and
 * totalPrice is stored as given rather than computed from quantity and price.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullValues;
import com.bm.presentation.model.IOrderModel;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * 订单信息模型实现
 */
public class OrderModel implements IOrderModel {
    private RxProperty<String> orderNo = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> productName = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> quantity = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> price = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> totalPrice = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> status = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> createTime = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> address = RxProperty.of(NullValues.nullValue());

    /**
     * Leaves each property holding its NullValues.nullValue() start value.
     */
    public OrderModel() {
    }

    /**
     * Overwrites each initial value with its argument; the argument order matches the parcel
     * order.
     */
    public OrderModel(String orderNo, String productName, String quantity, String price, String totalPrice, String status, String createTime, String address) {
        this.orderNo.set(orderNo);
        this.productName.set(productName);
        this.quantity.set(quantity);
        this.price.set(price);
        this.totalPrice.set(totalPrice);
        this.status.set(status);
        this.createTime.set(createTime);
        this.address.set(address);
    }

    @Override
    public RxProperty<String> getOrderNo() {
        return orderNo;
    }

    @Override
    public RxProperty<String> getProductName() {
        return productName;
    }

    @Override
    public RxProperty<String> getQuantity() {
        return quantity;
    }

    @Override
    public RxProperty<String> getPrice() {
        return price;
    }

    @Override
    public RxProperty<String> getTotalPrice() {
        return totalPrice;
    }

    @Override
    public RxProperty<String> getStatus() {
        return status;
    }

    @Override
    public RxProperty<String> getCreateTime() {
        return createTime;
    }

    @Override
    public RxProperty<String> getAddress() {
        return address;
    }

    /**
     * Android reads this field by name, so OrderModelCreator must read the eight strings in the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<OrderModel> CREATOR = new OrderModelCreator();

    @Override
    public void setOrderNo(String orderNo) {
        this.orderNo.set(orderNo);
    }

    @Override
    public void setProductName(String productName) {
        this.productName.set(productName);
    }

    @Override
    public void setQuantity(String quantity) {
        this.quantity.set(quantity);
    }

    @Override
    public void setPrice(String price) {
        this.price.set(price);
    }

    @Override
    public void setTotalPrice(String totalPrice) {
        // Stored as given; nothing checks it against quantity times price.
        this.totalPrice.set(totalPrice);
    }

    @Override
    public void setStatus(String status) {
        this.status.set(status);
    }

    @Override
    public void setCreateTime(String createTime) {
        this.createTime.set(createTime);
    }

    @Override
    public void setAddress(String address) {
        this.address.set(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight strings in declaration order, so inserting a field means changing this sequence
        // and the creator's reads together.
        dest.writeString(orderNo.get());
        dest.writeString(productName.get());
        dest.writeString(quantity.get());
        dest.writeString(price.get());
        dest.writeString(totalPrice.get());
        dest.writeString(status.get());
        dest.writeString(createTime.get());
        dest.writeString(address.get());
    }
}
