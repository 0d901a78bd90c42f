/*
 * Holds a token and a secret for CredentialModel as two observable properties. getToken and
 * setToken share usernameProperty, and getSecret and setSecret share passwordProperty, so bound
 * views see each new value as it is set.
 */
package com.bm.presentation.model.impl;

import com.bm.presentation.model.CredentialModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class CredentialModelImpl implements CredentialModel {

    private RxProperty<String> usernameProperty = RxProperty.create();
    private RxProperty<String> passwordProperty = RxProperty.create();

    @Override
    public RxProperty<String> getToken() {
        return usernameProperty;
    }

    @Override
    public RxProperty<String> getSecret() {
        return passwordProperty;
    }

    @Override
    public void setToken(String newValue) {
        usernameProperty.set(newValue);
    }

    @Override
    public void setSecret(String newValue) {
        passwordProperty.set(newValue);
    }
}
