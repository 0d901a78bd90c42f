/*
 * Contract for a named component that reports readiness and activity and accepts a ResultListener.
 */
package com.bm.presentation.callback;

public interface ServiceAware {

    boolean isReady();

    boolean isActive();

    String getName();

    void setService(ResultListener listener);
}
