/*
 * Proxy strategy that calls the same method on every registered source and emits all of their
 * non-null results, in registration order.
 */
package com.bm.data.datasource.proxy;

import java.lang.reflect.Method;

import rx.Observable;

/**
 * 合并所有结果输出
 *
 * @param <R>
 */
public class ObservableSource<R> extends ProxyBase<R> {
    /**
     * concat keeps the order: every item from the first source comes before any item from the
     * second, and a source that never completes holds back all later ones. With no sources, the
     * result completes empty.
     */
    protected Object invokeMethod(final Method method, final Object[] args) {
        return Observable.concat(
                Observable
                        .from(items)
                        .map(InvokeFunc.of(method, args))
        ).filter(NonNullFilter.get());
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
