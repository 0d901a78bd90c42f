/*
 * Builds Intents for the ContactSyncService_ class on top of the AndroidAnnotations
 * ServiceIntentBuilder, given a Context.
 */
package com.bm.service;

import android.content.Context;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public class ContactSyncServiceIntentBuilder extends ServiceIntentBuilder<ContactSyncServiceIntentBuilder> {

    public ContactSyncServiceIntentBuilder(Context context) {
        super(context, ContactSyncService_.class);
    }
}
