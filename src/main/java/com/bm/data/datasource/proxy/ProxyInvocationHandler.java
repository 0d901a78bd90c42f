/*
 * Invocation handler that forwards every proxied call, with its method and arguments, to its
 * ProxyBase's dispatch, and returns that result as the call's return value.
 */
package com.bm.data.datasource.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class ProxyInvocationHandler implements InvocationHandler {
    private final ProxyBase target;

    private ProxyInvocationHandler(ProxyBase target) {
        this.target = target;
    }

    public static InvocationHandler create(ProxyBase target) {
        return new ProxyInvocationHandler(target);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        try {
            return target.dispatch(proxy, method, args);
        } catch (Throwable t) {
            // Rethrows the original Throwable without wrapping it. If it is a checked exception
            // that the interface method does not declare, the JDK proxy hands it to the caller as
            // an UndeclaredThrowableException.
            throw sneakyThrow(t);
        }
    }

    // 不包装地重新抛出原异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
