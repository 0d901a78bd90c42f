/*
 * RxJava map step bound to one contact id. When run, it has IncomingMessageHandler sync that
 * contact's friends and emits a status string, which ContactChangedAction then receives.
 */
package com.bm.chat.events;

import rx.functions.Func1;

final class ContactUpdateMapper implements Func1 {
    private final String contactId;

    private ContactUpdateMapper(String contactId) {
        this.contactId = contactId;
    }

    public static Func1 create(final String contactId) {
        return newMapper(contactId);
    }

    private static Func1 newMapper(final String contactId) {
        return new ContactUpdateMapper(contactId);
    }

    @Override
    public Object call(Object personId) {
        return IncomingMessageHandler.finishContactSync(ContactUpdateMapper.this.contactId, (String) personId);
    }
}
