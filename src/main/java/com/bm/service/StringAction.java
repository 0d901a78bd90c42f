/*
 * Shared RxJava action that casts each value to String and hands it to
 * CommunicationServiceBase.logMessage.
 */
package com.bm.service;

import rx.functions.Action1;

final class StringAction implements Action1 {
    private static final StringAction ins = new StringAction();

    private StringAction() {
    }

    public static Action1 getInstance() {
        return ins;
    }

    @Override
    public void call(Object obj) {
        CommunicationServiceBase.logMessage((String) obj);
    }
}
