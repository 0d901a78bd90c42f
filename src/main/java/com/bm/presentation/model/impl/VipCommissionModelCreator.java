/*
 * Rebuilds VipCommissionModel objects from a Parcel. createFromParcel and newArray delegate to the
 * typed methods below.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class VipCommissionModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readVipCommissionModel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newVipCommissionModelArray(size);
    }

    /**
     * Java evaluates arguments left to right, so the five strings fill the constructor's
     * parameters in the order they sit in the parcel.
     */
    public VipCommissionModel readVipCommissionModel(Parcel source) {
        return new VipCommissionModel(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString());
    }

    public VipCommissionModel[] newVipCommissionModelArray(int size) {
        return new VipCommissionModel[size];
    }
}
