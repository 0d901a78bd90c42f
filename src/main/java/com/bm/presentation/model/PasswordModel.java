/*
 * Declares the old and new password of a change form as bindable string properties with setters.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface PasswordModel {
    RxProperty<String> getOldPassword();
    RxProperty<String> getNewPassword();
    void setOldPassword(String newValue);
    void setNewPassword(String newValue);
}
