/*
 * Base for strategies that turn a list of API implementations into one dynamic proxy of the
 * service interface. add appends to items. create builds a JDK proxy whose handler sends every
 * interface call through dispatch to the subclass's invokeMethod. invokeMethod decides how the
 * items' results are combined.
 */
package com.bm.data.datasource.proxy;

import com.bm.util.AppUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public abstract class ProxyBase<R> implements Source<R> {
    /**
     * Read on each proxied call rather than at create, so sources added after create are still
     * used.
     */
    protected List<R> items = new ArrayList<>();

    @Override
    public Source<R> add(R apiSource) {
        items.add(apiSource);
        return this;
    }

    protected abstract Object invokeMethod(Method m, Object[] args);

    final Object dispatch(Object proxy, Method method, Object[] args) throws Throwable {
        return invokeMethod(method, args);
    }

    @Override
    public R create(Class<R> serviceType) {
        return AppUtils.cast(
                Proxy.newProxyInstance(
                        serviceType.getClassLoader(),
                        new Class<?>[]{serviceType},
                        ProxyInvocationHandler.create(this)
                )
        );
    }
}
