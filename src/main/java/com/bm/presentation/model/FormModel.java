/*
 * Declares a form of eight string fields, from username to remark, each read as an RxProperty a
 * view can bind to and written through a matching setter. Gender and birthday are held as text as
 * well, not as typed values.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface FormModel {
    RxProperty<String> getUsername();
    RxProperty<String> getPassword();
    RxProperty<String> getNickname();
    RxProperty<String> getGender();
    RxProperty<String> getBirthday();
    RxProperty<String> getEmail();
    RxProperty<String> getPhone();
    RxProperty<String> getRemark();
    void setUsername(String username);
    void setPassword(String password);
    void setNickname(String nickname);
    void setGender(String gender);
    void setBirthday(String birthday);
    void setEmail(String email);
    void setPhone(String phone);
    void setRemark(String remark);
}
