/*
 * Proxy strategy that calls a method on the registered sources in the order they were added and
 * yields only the first non-null value. invokeOn calls the method reflectively on one source and
 * wraps any exception.
 */
package com.bm.data.datasource.proxy;

import java.lang.reflect.Method;

import rx.Observable;

public class FirstObservableSource<R> extends ProxyBase<R> {
    /**
     * concat subscribes to each inner Observable only after the one before it completes. takeFirst
     * then ends everything at the first non-null item. If nothing matches, the result completes
     * empty.
     */
    protected Object invokeMethod(final Method method, final Object[] args) {
        return Observable.concat(
                Observable
                        .from(items)
                        .map(FirstInvokeFunc.of(method, args))
        ).takeFirst(FirstNonNullFilter.get());
    }

    static Observable invokeOn(Method method, Object[] args, Object apiSource) {
        try {
            return (Observable) method.invoke(apiSource, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static Boolean isNonNull(Object o) {
        return (o != null);
    }
}
