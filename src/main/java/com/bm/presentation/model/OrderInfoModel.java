/*
 * Declares an order summary: the id is a plain string, while status, amount, creation time,
 * address and pay type are RxProperties a view can bind to, each with a setter.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface OrderInfoModel {
    String getOrderId();
    RxProperty<String> getStatus();
    RxProperty<String> getAmount();
    RxProperty<String> getCreated();
    RxProperty<String> getAddress();
    RxProperty<String> getPayType();
    void setOrderId(String newValue);
    void setStatus(String newValue);
    void setAmount(String newValue);
    void setCreated(String newValue);
    void setAddress(String newValue);
    void setPayType(String newValue);
}
