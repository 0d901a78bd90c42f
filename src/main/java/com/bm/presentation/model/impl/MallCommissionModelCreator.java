/*
 * Rebuilds MallCommissionModel objects from a Parcel. createFromParcel and newArray delegate to
 * the typed methods below.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class MallCommissionModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readMallCommissionModel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newMallCommissionModelArray(size);
    }

    /**
     * Java evaluates arguments left to right, so the four strings fill the constructor's
     * parameters in the order they sit in the parcel.
     */
    public MallCommissionModel readMallCommissionModel(Parcel source) {
        return new MallCommissionModel(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString());
    }

    public MallCommissionModel[] newMallCommissionModelArray(int size) {
        return new MallCommissionModel[size];
    }
}
