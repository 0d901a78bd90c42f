/*
 * Rebuilds an OrderModel from a Parcel as its Parcelable creator, reading eight strings into the
 * constructor; the raw Creator returns Object, and the typed methods give direct callers an
 * OrderModel.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readOrderModel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newOrderModelArray(size);
    }

    /**
     * The eight reads fill the constructor parameters left to right, in the write order.
     */
    public OrderModel readOrderModel(Parcel source) {
        // Each read takes the next string from the parcel, so adding or moving a field needs the
        // same change in the writer, or every later slot shifts.
        return new OrderModel(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString());
    }

    /**
     * The array starts with null elements of the given size.
     */
    public OrderModel[] newOrderModelArray(int size) {
        return new OrderModel[size];
    }
}
