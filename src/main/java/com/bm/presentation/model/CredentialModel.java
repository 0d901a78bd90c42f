/*
 * Declares a token and a secret as bindable string properties with matching setters.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface CredentialModel {
    RxProperty<String> getToken();
    RxProperty<String> getSecret();
    void setToken(String newValue);
    void setSecret(String newValue);
}
