// Stand-in for the RxBinding library's RxProperty, written from its callers in this project: a value
// that can be watched. asObservable() gives the value it holds, if any, then each new one.
package com.ogaclejapan.rx.binding;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class RxProperty<T> {
    private final BehaviorSubject<T> subject;

    protected RxProperty(BehaviorSubject<T> subject) {
        this.subject = subject;
    }

    /** A property with no value yet. */
    public static <T> RxProperty<T> create() {
        return new RxProperty<>(BehaviorSubject.<T>create());
    }

    /** A property holding the given value. */
    public static <T> RxProperty<T> of(T value) {
        return new RxProperty<>(BehaviorSubject.create(value));
    }

    public T get() {
        return subject.getValue();
    }

    public synchronized void set(T value) {
        subject.onNext(value);
    }

    public Observable<T> asObservable() {
        return subject.asObservable();
    }

    /** Keeps this property set to the mapped value of each value that the source gives. */
    public <S> Subscription bind(RxProperty<S> source, Func1<? super S, ? extends T> mapper) {
        return bind(source.asObservable(), mapper);
    }

    /** Keeps this property set to the mapped value of each value that the source gives. */
    public <S> Subscription bind(Observable<S> source, Func1<? super S, ? extends T> mapper) {
        return source.map(mapper).subscribe(new Action1<T>() {
            @Override
            public void call(T mapped) {
                set(mapped);
            }
        });
    }

    @Override
    public String toString() {
        return String.valueOf(get());
    }
}
