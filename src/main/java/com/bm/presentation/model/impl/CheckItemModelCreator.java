/*
 * Rebuilds a CheckItemModel from a Parcel for Parcelable: createFromParcel reads six values and
 * newArray sizes a typed array. Both interface methods return Object because the Creator is raw.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class CheckItemModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readCheckItemModel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newCheckItemModelArray(size);
    }

    /**
     * The reads fill the constructor parameters left to right, in the write order.
     */
    public CheckItemModel readCheckItemModel(Parcel source) {
        // The reads go string, int, int, string, string, string; a write in another order or with
        // another type misreads every later value.
        return new CheckItemModel(
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString());
    }

    public CheckItemModel[] newCheckItemModelArray(int size) {
        return new CheckItemModel[size];
    }
}
