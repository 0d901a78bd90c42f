/*
 * Shared no-argument RxJava action; each call forwards to the static
 * CommunicationServiceBase.logLoginCheckDelay. The single instance is reached through getInstance.
 */
package com.bm.service;

import rx.functions.Action0;

final class CommunicationStartAction implements Action0 {
    private static final CommunicationStartAction ins = new CommunicationStartAction();

    private CommunicationStartAction() {
    }

    public static Action0 getInstance() {
        return ins;
    }

    @Override
    public void call() {
        CommunicationServiceBase.logLoginCheckDelay();
    }
}
