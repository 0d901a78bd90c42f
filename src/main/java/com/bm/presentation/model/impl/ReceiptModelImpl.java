/*
 * Backs AccountModel with six observable string properties, all seeded with
 * NullValues.nullValue(), and no plain fields. Each setter writes the property that its same-named
 * getter returns: setUser and getUser share orderNoProperty, setPass and getPass share
 * amountProperty, and so on through setSign and getSign, which share remarkProperty. Because the
 * getters return the property objects themselves, callers can bind once and then see every later
 * set.
 */
package com.bm.presentation.model.impl;

import com.bm.common.NullValues;
import com.bm.presentation.model.AccountModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class ReceiptModelImpl implements AccountModel {

    /**
     * These fields are private and never reassigned in this class, so a getter returns the same
     * object no matter when it is called.
     */
    private RxProperty<String> orderNoProperty = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> amountProperty = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> payerProperty = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> payTimeProperty = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> payTypeProperty = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> remarkProperty = RxProperty.of(NullValues.nullValue());

    @Override
    public RxProperty<String> getUser() {
        return orderNoProperty;
    }

    @Override
    public RxProperty<String> getPass() {
        return amountProperty;
    }

    @Override
    public RxProperty<String> getMail() {
        return payerProperty;
    }

    @Override
    public RxProperty<String> getNick() {
        return payTimeProperty;
    }

    @Override
    public RxProperty<String> getAvatar() {
        return payTypeProperty;
    }

    @Override
    public RxProperty<String> getSign() {
        return remarkProperty;
    }

    @Override
    public void setUser(String newValue) {
        orderNoProperty.set(newValue);
    }

    @Override
    public void setPass(String newValue) {
        amountProperty.set(newValue);
    }

    @Override
    public void setMail(String newValue) {
        payerProperty.set(newValue);
    }

    @Override
    public void setNick(String newValue) {
        payTimeProperty.set(newValue);
    }

    @Override
    public void setAvatar(String newValue) {
        payTypeProperty.set(newValue);
    }

    @Override
    public void setSign(String newValue) {
        remarkProperty.set(newValue);
    }
}
