/*
 * RxJava action bound to one CommunicationServiceBase. Each emitted value is cast to String and
 * passed to that service's onLoginCheck. create returns a new instance on each call.
 */
package com.bm.service;

import rx.functions.Action1;

final class StringConsumer implements Action1 {
    private final CommunicationServiceBase service;

    private StringConsumer(CommunicationServiceBase communicationServiceBase) {
        this.service = communicationServiceBase;
    }

    public static Action1 create(CommunicationServiceBase communicationServiceBase) {
        return new StringConsumer(communicationServiceBase);
    }

    @Override
    public void call(Object obj) {
        this.service.onLoginCheck((String) obj);
    }
}
