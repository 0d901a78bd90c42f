/*
 * Shared no-argument RxJava action; each call forwards to the static
 * CommunicationServiceBase.logSetUserInfoStart.
 */
package com.bm.service;

import rx.functions.Action0;

final class ServiceStopAction implements Action0 {
    private static final ServiceStopAction ins = new ServiceStopAction();

    private ServiceStopAction() {
    }

    public static Action0 getInstance() {
        return ins;
    }

    @Override
    public void call() {
        CommunicationServiceBase.logSetUserInfoStart();
    }
}
