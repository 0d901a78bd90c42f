/*
 * Declares a doctor's profile as a Parcelable set of twenty-two string fields, each with one
 * setter. Real name, gender and birthday are read as plain strings, and the other nineteen fields
 * as RxProperties that a view can bind to.
 */
package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IDoctorInfoModel extends Parcelable {
    /**
     * These three give no binding: a view that shows them must read them again to show a changed
     * value.
     */
    String getRealName();
    String getGender();
    String getBirthday();
    /**
     * From here on every getter returns an RxProperty; work years is text as well, so any numeric
     * check falls to the caller.
     */
    RxProperty<String> getHospital();
    RxProperty<String> getDepartment();
    RxProperty<String> getJobTitle();
    RxProperty<String> getSpecialty();
    RxProperty<String> getIntroduction();
    RxProperty<String> getEducation();
    RxProperty<String> getWorkYears();
    RxProperty<String> getLicense();
    RxProperty<String> getCity();
    RxProperty<String> getProvince();
    RxProperty<String> getStreet();
    RxProperty<String> getZipCode();
    RxProperty<String> getPhone();
    RxProperty<String> getEmail();
    RxProperty<String> getWechat();
    RxProperty<String> getQq();
    RxProperty<String> getWebsite();
    RxProperty<String> getIdCard();
    RxProperty<String> getBankCard();
    /**
     * The setters cover all twenty-two fields in the same order as the getters.
     */
    void setRealName(String realName);
    void setGender(String gender);
    void setBirthday(String birthday);
    void setHospital(String hospital);
    void setDepartment(String department);
    void setJobTitle(String jobTitle);
    void setSpecialty(String specialty);
    void setIntroduction(String introduction);
    void setEducation(String education);
    void setWorkYears(String workYears);
    void setLicense(String license);
    void setCity(String city);
    void setProvince(String province);
    void setStreet(String street);
    void setZipCode(String zipCode);
    void setPhone(String phone);
    void setEmail(String email);
    void setWechat(String wechat);
    void setQq(String qq);
    void setWebsite(String website);
    void setIdCard(String idCard);
    void setBankCard(String bankCard);
}
