/*
 * Keeps two observable strings for PasswordModel. getOldPassword and setOldPassword share
 * emailProperty, and getNewPassword and setNewPassword share phoneProperty, so each set reaches
 * subscribers of the matching getter.
 */
package com.bm.presentation.model.impl;

import com.bm.presentation.model.PasswordModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class ContactModelImpl implements PasswordModel {

    private RxProperty<String> emailProperty = RxProperty.create();
    private RxProperty<String> phoneProperty = RxProperty.create();

    @Override
    public RxProperty<String> getOldPassword() {
        return emailProperty;
    }

    @Override
    public RxProperty<String> getNewPassword() {
        return phoneProperty;
    }

    @Override
    public void setOldPassword(String newValue) {
        emailProperty.set(newValue);
    }

    @Override
    public void setNewPassword(String newValue) {
        phoneProperty.set(newValue);
    }
}
