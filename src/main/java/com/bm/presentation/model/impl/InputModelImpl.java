/*
 * Backs OrderInfoModel with one plain string for the order id and five observable string
 * properties for the remaining getter/setter pairs. Each setter writes the property that its
 * same-named getter returns; for example, setAmount stores into errorProperty, which getAmount
 * hands out. Only the order id is not observable: setOrderId changes text without notifying
 * anyone, and getOrderId returns null until it is called.
 */
package com.bm.presentation.model.impl;

import com.bm.presentation.model.OrderInfoModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class InputModelImpl implements OrderInfoModel {

    private String text;
    /**
     * Created with RxProperty.create() and no starting value passed. Whatever a view reads before
     * the first setter call is whatever create() supplies, not a value chosen here.
     */
    private RxProperty<String> hintProperty = RxProperty.create();
    private RxProperty<String> errorProperty = RxProperty.create();
    private RxProperty<String> labelProperty = RxProperty.create();
    private RxProperty<String> suffixProperty = RxProperty.create();
    private RxProperty<String> prefixProperty = RxProperty.create();

    @Override
    public String getOrderId() {
        return text;
    }

    @Override
    public RxProperty<String> getStatus() {
        return hintProperty;
    }

    @Override
    public RxProperty<String> getAmount() {
        return errorProperty;
    }

    @Override
    public RxProperty<String> getCreated() {
        return labelProperty;
    }

    @Override
    public RxProperty<String> getAddress() {
        return suffixProperty;
    }

    @Override
    public RxProperty<String> getPayType() {
        return prefixProperty;
    }

    @Override
    public void setOrderId(String newValue) {
        this.text = newValue;
    }

    @Override
    public void setStatus(String newValue) {
        hintProperty.set(newValue);
    }

    @Override
    public void setAmount(String newValue) {
        errorProperty.set(newValue);
    }

    @Override
    public void setCreated(String newValue) {
        labelProperty.set(newValue);
    }

    @Override
    public void setAddress(String newValue) {
        suffixProperty.set(newValue);
    }

    @Override
    public void setPayType(String newValue) {
        prefixProperty.set(newValue);
    }
}
