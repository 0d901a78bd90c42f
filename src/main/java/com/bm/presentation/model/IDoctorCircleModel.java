package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IDoctorCircleModel extends Parcelable {
    String getDoctorId();
    RxProperty<String> getName();
    RxProperty<String> getAvatar();
    String getCircleId();
    RxProperty<String> getLevel();
    RxProperty<String> getHospital();
    RxProperty<String> getDepartment();
    RxProperty<String> getTitle();
    RxProperty<String> getIntroduction();
    RxProperty<String> getPhone();
    RxProperty<String> getEmail();
    RxProperty<String> getAddress();
    RxProperty<String> getStatus();
    void setDoctorId(String doctorId);
    void setName(String name);
    void setAvatar(String avatar);
    void setCircleId(String circleId);
    void setLevel(String level);
    void setHospital(String hospital);
    void setDepartment(String department);
    void setTitle(String title);
    void setIntroduction(String introduction);
    void setPhone(String phone);
    void setEmail(String email);
    void setAddress(String address);
    void setStatus(String status);
}
