// Stand-in for the RxBinding library's RxView, written from its callers in this project: a view that
// actions are bound to, each new value of a property or stream being applied to the view on the
// main thread, whichever thread sets it.
package com.ogaclejapan.rx.binding;

import android.app.Activity;
import android.view.View;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RxView<V extends View> {
    private final V view;

    private RxView(V view) {
        this.view = view;
    }

    public static <V extends View> RxView<V> of(V view) {
        return new RxView<>(view);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> RxView<V> findById(View parent, int id) {
        return new RxView<>((V) parent.findViewById(id));
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> RxView<V> findById(Activity activity, int id) {
        return new RxView<>((V) activity.findViewById(id));
    }

    public V get() {
        return view;
    }

    public <T> Subscription bind(RxProperty<T> property, Rx.Action<? super V, ? super T> action) {
        return bind(property.asObservable(), action);
    }

    public <T> Subscription bind(Observable<T> values, final Rx.Action<? super V, ? super T> action) {
        return values.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<T>() {
            @Override
            public void call(T value) {
                action.call(view, value);
            }
        });
    }
}
