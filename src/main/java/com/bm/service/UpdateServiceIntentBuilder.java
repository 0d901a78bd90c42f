/*
 * Builds Intents for the UpdateService_ class on top of the AndroidAnnotations
 * ServiceIntentBuilder, given a Context.
 */
package com.bm.service;

import android.content.Context;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public class UpdateServiceIntentBuilder extends ServiceIntentBuilder<UpdateServiceIntentBuilder> {
    public UpdateServiceIntentBuilder(Context context) {
        super(context, UpdateService_.class);
    }
}
