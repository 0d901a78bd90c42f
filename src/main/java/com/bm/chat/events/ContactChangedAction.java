/*
 * Stateless singleton RxJava subscriber that passes each emitted string to
 * IncomingMessageHandler.notifyContactChanged, which logs it and posts a ContactChangedEvent.
 */
package com.bm.chat.events;

import rx.functions.Action1;

final class ContactChangedAction implements Action1 {
    private static final ContactChangedAction INSTANCE = new ContactChangedAction();

    private ContactChangedAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object msg) {
        IncomingMessageHandler.notifyContactChanged((String) msg);
    }
}
