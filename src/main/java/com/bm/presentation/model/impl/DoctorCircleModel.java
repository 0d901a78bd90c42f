package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.presentation.model.IDoctorCircleModel;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * 医生社群信息模型实现
 */
public class DoctorCircleModel implements IDoctorCircleModel {

    /**
     * doctorId and circleId are plain strings, not properties. Changing them notifies no
     * subscriber, so views bound to this model will not refresh for them.
     */
    private String doctorId;
    private RxProperty<String> name = RxProperty.create();
    private RxProperty<String> avatar = RxProperty.create();
    private String circleId;
    private RxProperty<String> level = RxProperty.create();
    private RxProperty<String> hospital = RxProperty.create();
    private RxProperty<String> department = RxProperty.create();
    private RxProperty<String> title = RxProperty.create();
    private RxProperty<String> introduction = RxProperty.create();
    private RxProperty<String> phone = RxProperty.create();
    private RxProperty<String> email = RxProperty.create();
    private RxProperty<String> address = RxProperty.create();
    /**
     * status can also be reached directly as a public field. It is the same property that
     * getStatus() returns, so both paths change one value.
     */
    public RxProperty<String> status = RxProperty.create();

    /**
     * This is the only constructor. Every value arrives through the setters or through the live
     * properties the getters return.
     */
    public DoctorCircleModel() {
    }

    @Override
    public String getDoctorId() {
        return doctorId;
    }

    @Override
    public RxProperty<String> getName() {
        return name;
    }

    @Override
    public RxProperty<String> getAvatar() {
        return avatar;
    }

    @Override
    public String getCircleId() {
        return circleId;
    }

    @Override
    public RxProperty<String> getLevel() {
        return level;
    }

    @Override
    public RxProperty<String> getHospital() {
        return hospital;
    }

    @Override
    public RxProperty<String> getDepartment() {
        return department;
    }

    @Override
    public RxProperty<String> getTitle() {
        return title;
    }

    @Override
    public RxProperty<String> getIntroduction() {
        return introduction;
    }

    @Override
    public RxProperty<String> getPhone() {
        return phone;
    }

    @Override
    public RxProperty<String> getEmail() {
        return email;
    }

    @Override
    public RxProperty<String> getAddress() {
        return address;
    }

    @Override
    public RxProperty<String> getStatus() {
        return status;
    }

    @Override
    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    @Override
    public void setName(String name) {
        this.name.set(name);
    }

    @Override
    public void setAvatar(String avatar) {
        this.avatar.set(avatar);
    }

    @Override
    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    @Override
    public void setLevel(String level) {
        this.level.set(level);
    }

    @Override
    public void setHospital(String hospital) {
        this.hospital.set(hospital);
    }

    @Override
    public void setDepartment(String department) {
        this.department.set(department);
    }

    @Override
    public void setTitle(String title) {
        this.title.set(title);
    }

    @Override
    public void setIntroduction(String introduction) {
        this.introduction.set(introduction);
    }

    @Override
    public void setPhone(String phone) {
        this.phone.set(phone);
    }

    @Override
    public void setEmail(String email) {
        this.email.set(email);
    }

    @Override
    public void setAddress(String address) {
        this.address.set(address);
    }

    @Override
    public void setStatus(String status) {
        this.status.set(status);
    }

    public static final Parcelable.Creator<DoctorCircleModel> CREATOR = new DoctorCircleModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Thirteen strings are written in declaration order. CREATOR must read them back in exactly
     * this order, so adding, removing or moving a field means changing both sides together.
     * writeString accepts null, so unset fields pass through.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(doctorId);
        dest.writeString(name.get());
        dest.writeString(avatar.get());
        dest.writeString(circleId);
        dest.writeString(level.get());
        dest.writeString(hospital.get());
        dest.writeString(department.get());
        dest.writeString(title.get());
        dest.writeString(introduction.get());
        dest.writeString(phone.get());
        dest.writeString(email.get());
        dest.writeString(address.get());
        dest.writeString(status.get());
    }
}
