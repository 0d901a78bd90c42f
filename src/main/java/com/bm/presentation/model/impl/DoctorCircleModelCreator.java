/*
 * Rebuilds DoctorCircleModel objects from an Android Parcel. createFromParcel delegates to
 * readDoctorCircleModel, which fills a new instance through its setters, and newArray delegates to
 * newDoctorCircleModelArray.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class DoctorCircleModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readDoctorCircleModel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newDoctorCircleModelArray(size);
    }

    /**
     * Reads thirteen strings in a fixed order, from doctor id to comment count. The parcel must
     * carry them in exactly this order, because moving one read shifts every later value into the
     * wrong setter.
     */
    public DoctorCircleModel readDoctorCircleModel(Parcel source) {
        DoctorCircleModel target = new DoctorCircleModel();
        target.setDoctorId(source.readString());
        target.setName(source.readString());
        target.setAvatar(source.readString());
        target.setCircleId(source.readString());
        target.setTime(source.readString());
        target.setHospital(source.readString());
        target.setDepartment(source.readString());
        target.setTitle(source.readString());
        target.setContent(source.readString());
        target.setLikes(source.readString());
        target.setEmail(source.readString());
        target.setImages(source.readString());
        target.setCommentCount(source.readString());
        return target;
    }

    /**
     * Every slot of the returned array starts as null.
     */
    public DoctorCircleModel[] newDoctorCircleModelArray(int size) {
        return new DoctorCircleModel[size];
    }
}
