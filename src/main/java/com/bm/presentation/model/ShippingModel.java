/*
 * Declares a shipping address of six string fields, from name to tag, each read as an RxProperty a
 * view can bind to and written through its setter.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface ShippingModel {
    RxProperty<String> getName();
    RxProperty<String> getPhone();
    RxProperty<String> getAddress();
    RxProperty<String> getZip();
    RxProperty<String> getRemark();
    RxProperty<String> getTag();
    void setName(String newValue);
    void setPhone(String newValue);
    void setAddress(String newValue);
    void setZip(String newValue);
    void setRemark(String newValue);
    void setTag(String newValue);
}
