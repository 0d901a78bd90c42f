package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IOrderModel extends Parcelable {
    RxProperty<String> getOrderNo();
    RxProperty<String> getProductName();
    RxProperty<String> getQuantity();
    RxProperty<String> getPrice();
    RxProperty<String> getTotalPrice();
    RxProperty<String> getStatus();
    RxProperty<String> getCreateTime();
    RxProperty<String> getAddress();
    void setOrderNo(String orderNo);
    void setProductName(String productName);
    void setQuantity(String quantity);
    void setPrice(String price);
    void setTotalPrice(String totalPrice);
    void setStatus(String status);
    void setCreateTime(String createTime);
    void setAddress(String address);
}
