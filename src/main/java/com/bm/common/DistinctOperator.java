package com.bm.common;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action2;
import rx.functions.Func1;

/**
 * Passes each item whose key (keyOf) has not been seen yet. A later item with a seen key is
 * dropped after merge is called with the item already passed and the later one.
 */
public class DistinctOperator<T> implements Observable.Operator<T, T> {

    private final Func1 keyOf;
    private final Action2 merge;

    public DistinctOperator(Func1 keyOf, Action2 merge) {
        this.keyOf = keyOf;
        this.merge = merge;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> child) {
        return new Subscriber<T>(child) {
            private final Map<Object, T> seen = new HashMap<>();

            @Override
            public void onNext(T item) {
                Object key = keyOf.call(item);
                T kept = seen.get(key);
                if (kept == null) {
                    seen.put(key, item);
                    child.onNext(item);
                } else {
                    merge.call(kept, item);
                    request(1);
                }
            }

            @Override
            public void onError(Throwable e) {
                child.onError(e);
            }

            @Override
            public void onCompleted() {
                child.onCompleted();
            }
        };
    }
}
