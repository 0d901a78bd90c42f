/*
 * Recreates DoctorInfoModel instances from a Parcel for Android's Parcelable machinery.
 * createFromParcel and newArray return Object because the Creator is used as a raw type, and each
 * delegates to the typed read or array method below.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class DoctorInfoModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readDoctorInfoModel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newDoctorInfoModelArray(size);
    }

    /**
     * Reads 22 strings in a fixed order. The first three go straight into fields, and the other
     * nineteen are passed to set on fields the new instance already holds. Those nineteen fields
     * must therefore be non-null right after construction, or this throws NullPointerException.
     * Reordering any read shifts all later values by one field.
     */
    public DoctorInfoModel readDoctorInfoModel(Parcel source) {
        DoctorInfoModel target = new DoctorInfoModel();
        target.realName = source.readString();
        target.gender = source.readString();
        target.birthday = source.readString();
        target.hospital.set(source.readString());
        target.department.set(source.readString());
        target.jobTitle.set(source.readString());
        target.specialty.set(source.readString());
        target.introduction.set(source.readString());
        target.education.set(source.readString());
        target.workYears.set(source.readString());
        target.license.set(source.readString());
        target.city.set(source.readString());
        target.province.set(source.readString());
        target.street.set(source.readString());
        target.zipCode.set(source.readString());
        target.phone.set(source.readString());
        target.email.set(source.readString());
        target.wechat.set(source.readString());
        target.qq.set(source.readString());
        target.website.set(source.readString());
        target.idCard.set(source.readString());
        target.bankCard.set(source.readString());
        return target;
    }

    /**
     * Every element of the returned array starts as null.
     */
    public DoctorInfoModel[] newDoctorInfoModelArray(int size) {
        return new DoctorInfoModel[size];
    }
}
