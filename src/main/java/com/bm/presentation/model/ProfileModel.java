/*
 * Declares a user profile of ten string fields, each with a setter. Id, name, avatar, intro and
 * address are read as plain strings, while phone, hospital, department, title and email are
 * RxProperties a view can bind to, so only these five can be observed.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface ProfileModel {
    String getId();
    String getName();
    RxProperty<String> getPhone();
    String getAvatar();
    RxProperty<String> getHospital();
    RxProperty<String> getDepartment();
    RxProperty<String> getTitle();
    String getIntro();
    String getAddress();
    RxProperty<String> getEmail();
    void setId(String id);
    void setName(String name);
    void setPhone(String phone);
    void setAvatar(String avatar);
    void setHospital(String hospital);
    void setDepartment(String department);
    void setTitle(String title);
    void setIntro(String intro);
    void setAddress(String address);
    void setEmail(String email);
}
