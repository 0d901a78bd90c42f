/*
 * Declares an account as six string values, each read as an RxProperty a view can bind to and
 * written through a matching setter that takes the new value.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface AccountModel {
    RxProperty<String> getUser();
    RxProperty<String> getPass();
    RxProperty<String> getMail();
    RxProperty<String> getNick();
    RxProperty<String> getAvatar();
    RxProperty<String> getSign();
    void setUser(String newValue);
    void setPass(String newValue);
    void setMail(String newValue);
    void setNick(String newValue);
    void setAvatar(String newValue);
    void setSign(String newValue);
}
