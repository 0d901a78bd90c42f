/*
 * Rebuilds a ParcelableRxProperty from a Parcel. createFromParcel reads the single value written
 * by writeToParcel and wraps it with ParcelableRxProperty.of; newArray just allocates an array of
 * the given size.
 */
package com.bm.presentation.util;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableRxPropertyCreator implements Parcelable.Creator<ParcelableRxProperty> {
    public ParcelableRxProperty readFromParcel(Parcel source) {
        return ParcelableRxProperty.of(source.readParcelable(ParcelableRxProperty.class
                .getClassLoader()));
    }

    public ParcelableRxProperty[] newArrayInstance(int size) {
        return new ParcelableRxProperty[size];
    }

    @Override
    public ParcelableRxProperty createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public ParcelableRxProperty[] newArray(int i) {
        return newArrayInstance(i);
    }
}
