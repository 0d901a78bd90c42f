/*
 * Holds a doctor's profile, with personal, professional, qualification, address, contact and
 * identity data, and writes it into an Android Parcel. The three personal fields are plain
 * strings. The other written fields are RxProperty objects that start with whatever
 * NullValues.nullValue() returns, and their getters hand them out live for binding. The setters
 * write through set, so a bound view sees each change. writeToParcel emits twenty-two strings in a
 * fixed order, which DoctorInfoModelCreator has to read back in the same order.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullValues;
import com.bm.presentation.model.IDoctorInfoModel;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * 医生详细信息模型实现
 */
public class DoctorInfoModel implements IDoctorInfoModel {
    // 基本信息
    String realName;
    /**
     * gender, birthday and realName above are package-private plain strings, so code in the same
     * package can change them directly and no binding observes the change.
     */
    String gender;
    String birthday;

    // 职业信息
    RxProperty<String> hospital = RxProperty.of(NullValues.nullValue());
    /**
     * Like every property in this group, this starts with the value NullValues.nullValue()
     * returns, so a get() before any setter yields that value and writeToParcel writes it.
     */
    RxProperty<String> department = RxProperty.of(NullValues.nullValue());
    RxProperty<String> jobTitle = RxProperty.of(NullValues.nullValue());
    RxProperty<String> specialty = RxProperty.of(NullValues.nullValue());
    RxProperty<String> introduction = RxProperty.of(NullValues.nullValue());

    // 资质信息
    RxProperty<String> education = RxProperty.of(NullValues.nullValue());
    /**
     * Kept as a String like every other field here, so setting it performs no numeric check.
     */
    RxProperty<String> workYears = RxProperty.of(NullValues.nullValue());
    RxProperty<String> license = RxProperty.of(NullValues.nullValue());

    // 地址信息
    RxProperty<String> city = RxProperty.of(NullValues.nullValue());
    RxProperty<String> province = RxProperty.of(NullValues.nullValue());
    RxProperty<String> street = RxProperty.of(NullValues.nullValue());
    RxProperty<String> zipCode = RxProperty.of(NullValues.nullValue());

    // 联系方式
    RxProperty<String> phone = RxProperty.of(NullValues.nullValue());
    /**
     * The contact properties are written to the parcel in the order declared here, from phone
     * through website.
     */
    RxProperty<String> email = RxProperty.of(NullValues.nullValue());
    RxProperty<String> wechat = RxProperty.of(NullValues.nullValue());
    RxProperty<String> qq = RxProperty.of(NullValues.nullValue());
    RxProperty<String> website = RxProperty.of(NullValues.nullValue());

    // 证件信息
    RxProperty<String> idCard = RxProperty.of(NullValues.nullValue());

    private String score;
    private String rank;
    private String levelValue;
    private String points;
    private String balance;
    private String income;
    private String orderCount;
    private String customerCount;
    private String teamSize;
    private String region;
    private String nickname;
    private String avatar;
    private String signature;
    private String certificate;
    private String experience;
    private String honor;
    private String remark;
    private String tags;

    /**
     * Declared apart from idCard but written last in writeToParcel, directly after idCard.
     */
    RxProperty<String> bankCard = RxProperty.of(NullValues.nullValue());

    @Override
    public String getRealName() {
        return realName;
    }

    @Override
    public String getGender() {
        return gender;
    }

    @Override
    public String getBirthday() {
        return birthday;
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
    public RxProperty<String> getJobTitle() {
        return jobTitle;
    }

    @Override
    public RxProperty<String> getSpecialty() {
        return specialty;
    }

    @Override
    public RxProperty<String> getIntroduction() {
        return introduction;
    }

    @Override
    public RxProperty<String> getEducation() {
        return education;
    }

    @Override
    public RxProperty<String> getWorkYears() {
        return workYears;
    }

    @Override
    public RxProperty<String> getLicense() {
        return license;
    }

    @Override
    public RxProperty<String> getCity() {
        return city;
    }

    @Override
    public RxProperty<String> getProvince() {
        return province;
    }

    @Override
    public RxProperty<String> getStreet() {
        return street;
    }

    @Override
    public RxProperty<String> getZipCode() {
        return zipCode;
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
    public RxProperty<String> getWechat() {
        return wechat;
    }

    @Override
    public RxProperty<String> getQq() {
        return qq;
    }

    @Override
    public RxProperty<String> getWebsite() {
        return website;
    }

    @Override
    public RxProperty<String> getIdCard() {
        return idCard;
    }

    @Override
    public RxProperty<String> getBankCard() {
        return bankCard;
    }


    /**
     * Assigns the field directly; unlike the property setters below, it notifies nothing.
     */
    @Override
    public void setRealName(String realName) {
        this.realName = realName;
    }

    @Override
    public void setGender(String gender) {
        this.gender = gender;
    }


    @Override
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Pushes the value into the existing property, so views already bound to getHospital() see it,
     * because this setter keeps the same property object.
     */
    @Override
    public void setHospital(String hospital) {
        this.hospital.set(hospital);
    }

    @Override
    public void setDepartment(String department) {
        this.department.set(department);
    }

    @Override
    public void setJobTitle(String jobTitle) {
        this.jobTitle.set(jobTitle);
    }

    @Override
    public void setSpecialty(String specialty) {
        this.specialty.set(specialty);
    }

    @Override
    public void setIntroduction(String introduction) {
        this.introduction.set(introduction);
    }

    @Override
    public void setEducation(String education) {
        this.education.set(education);
    }

    @Override
    public void setWorkYears(String workYears) {
        this.workYears.set(workYears);
    }

    @Override
    public void setLicense(String license) {
        this.license.set(license);
    }

    @Override
    public void setCity(String city) {
        this.city.set(city);
    }

    @Override
    public void setProvince(String province) {
        this.province.set(province);
    }

    @Override
    public void setStreet(String street) {
        this.street.set(street);
    }

    @Override
    public void setZipCode(String zipCode) {
        this.zipCode.set(zipCode);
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
    public void setWechat(String wechat) {
        this.wechat.set(wechat);
    }

    @Override
    public void setQq(String qq) {
        this.qq.set(qq);
    }

    @Override
    public void setWebsite(String website) {
        this.website.set(website);
    }

    @Override
    public void setIdCard(String idCard) {
        this.idCard.set(idCard);
    }

    @Override
    public void setBankCard(String bankCard) {
        this.bankCard.set(bankCard);
    }

    /**
     * Android reads this field by name to unparcel, so DoctorInfoModelCreator must read the
     * twenty-two strings in the order writeToParcel uses.
     */
    public static final Parcelable.Creator<DoctorInfoModel> CREATOR = new DoctorInfoModelCreator();

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three plain strings go first, followed by the properties grouped as declared:
        // professional, qualification, address and contact, then idCard and bankCard.
        dest.writeString(realName);
        dest.writeString(gender);
        dest.writeString(birthday);
        dest.writeString(hospital.get());
        dest.writeString(department.get());
        dest.writeString(jobTitle.get());
        dest.writeString(specialty.get());
        dest.writeString(introduction.get());
        dest.writeString(education.get());
        dest.writeString(workYears.get());
        dest.writeString(license.get());
        dest.writeString(city.get());
        dest.writeString(province.get());
        dest.writeString(street.get());
        dest.writeString(zipCode.get());
        dest.writeString(phone.get());
        dest.writeString(email.get());
        dest.writeString(wechat.get());
        dest.writeString(qq.get());
        dest.writeString(website.get());
        dest.writeString(idCard.get());
        dest.writeString(bankCard.get());
    }
}
