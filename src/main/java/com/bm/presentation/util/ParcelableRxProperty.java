/*
 * An RxProperty whose current value can be written to a Parcel and read back. writeToParcel stores
 * only the value from get(), and ParcelableRxPropertyCreator rebuilds a property around it with
 * of(). Only the value crosses the parcel: a restored property is a new one that starts from that
 * value.
 */
package com.bm.presentation.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

import rx.subjects.BehaviorSubject;

public class ParcelableRxProperty<T extends Parcelable> extends RxProperty<T> implements Parcelable {

    protected ParcelableRxProperty(BehaviorSubject<T> behaviorSubject) {
        super(behaviorSubject);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(get(), flags);
    }

    /**
     * Android finds this CREATOR field by name when unparcelling.
     */
    public static final Parcelable.Creator<ParcelableRxProperty> CREATOR = new ParcelableRxPropertyCreator();

    public static <T extends Parcelable>  ParcelableRxProperty<T> empty() {
        return new ParcelableRxProperty<T>(BehaviorSubject.<T>create());
    }

    public static <T extends Parcelable>  ParcelableRxProperty<T> of(T initialValue) {
        return new ParcelableRxProperty<T>(BehaviorSubject.<T>create(initialValue));
    }
}
