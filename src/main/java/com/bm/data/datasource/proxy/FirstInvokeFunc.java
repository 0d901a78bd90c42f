/*
 * For FirstObservableSource, maps each registered API source to the Observable produced by
 * invoking the captured method with the captured arguments on it. Reflection failures come back
 * wrapped in RuntimeException.
 */
package com.bm.data.datasource.proxy;

import java.lang.reflect.Method;

import rx.functions.Func1;

final class FirstInvokeFunc implements Func1 {
    private final Method method;
    private final Object[] args;

    private FirstInvokeFunc(Method method, Object[] args) {
        this.method = method;
        this.args = args;
    }

    public static Func1 of(Method method, Object[] args) {
        return new FirstInvokeFunc(method, args);
    }

    public Object call(Object apiSource) {
        return FirstObservableSource.invokeOn(method, args, apiSource);
    }
}
