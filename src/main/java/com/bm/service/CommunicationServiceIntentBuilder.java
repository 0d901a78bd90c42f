/*
 * Builds Intents for the CommunicationService_ class on top of the AndroidAnnotations
 * ServiceIntentBuilder, given a Context.
 */
package com.bm.service;

import android.content.Context;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public class CommunicationServiceIntentBuilder extends ServiceIntentBuilder<CommunicationServiceIntentBuilder> {
    public CommunicationServiceIntentBuilder(Context context) {
        super(context, CommunicationService_.class);
    }
}
