/*
 * Contract for combining API implementations: add registers one, and create returns a proxy of the
 * service interface.
 */
package com.bm.data.datasource.proxy;

public interface Source<R> {
    Source<R> add(R apiSource);
    R create(Class<R> serviceType);
}
