/*
 * Shared no-argument RxJava action; each call forwards to the static
 * CommunicationServiceBase.logSetUserInfoEnd.
 */
package com.bm.service;

import rx.functions.Action0;

final class ServiceRestartAction implements Action0 {
    private static final ServiceRestartAction ins = new ServiceRestartAction();

    private ServiceRestartAction() {
    }

    public static Action0 getInstance() {
        return ins;
    }

    @Override
    public void call() {
        CommunicationServiceBase.logSetUserInfoEnd();
    }
}
