/*
 * For ObservableSource, maps each registered API source to the Observable produced by reflectively
 * invoking the captured method and arguments. Any reflection failure is rethrown wrapped in
 * RuntimeException.
 */
package com.bm.data.datasource.proxy;

import java.lang.reflect.Method;

import rx.functions.Func1;

final class InvokeFunc implements Func1 {
    private final Method method;
    private final Object[] args;

    private InvokeFunc(Method method, Object[] args) {
        this.method = method;
        this.args = args;
    }

    public static Func1 of(Method method, Object[] args) {
        return new InvokeFunc(method, args);
    }

    public Object call(Object apiSource) {
        return ObservableSource.invokeOn(method, args, apiSource);
    }
}
