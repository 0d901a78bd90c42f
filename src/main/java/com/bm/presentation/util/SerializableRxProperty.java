/*
 * An RxProperty that declares Serializable. It is built either empty or with an initial value
 * through the two factories, which wrap a new BehaviorSubject because the constructor is
 * protected.
 */
package com.bm.presentation.util;

import com.ogaclejapan.rx.binding.RxProperty;

import java.io.Serializable;

import rx.subjects.BehaviorSubject;

public class SerializableRxProperty<T extends Serializable> extends RxProperty<T> implements Serializable {

    protected SerializableRxProperty(BehaviorSubject<T> behaviorSubject) {
        super(behaviorSubject);
    }

    public static <T extends Serializable> SerializableRxProperty<T> empty() {
        return new SerializableRxProperty<T>(BehaviorSubject.<T>create());
    }

    public static <T extends Serializable> SerializableRxProperty<T> of(T initialValue) {
        return new SerializableRxProperty<T>(BehaviorSubject.<T>create(initialValue));
    }
}
