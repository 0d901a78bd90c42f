/*
 * Moves showUpdateDialog onto the main thread by posting an UpdateEventRunnable to a Handler bound
 * to the main looper.
 */
package com.bm.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bm.data.entity.events.UmengUpdateEvent;

public final class UpdateService_
        extends UpdateService
{

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UpdateServiceIntentBuilder createInstance(Context context) {
        return new UpdateServiceIntentBuilder(context);
    }

    @Override
    public void showUpdateDialog(final UmengUpdateEvent event) {
        mainHandler.post(new UpdateEventRunnable(this,event));
    }

    /**
     * Exposes the superclass showUpdateDialog to other classes, since super can only be called
     * from inside this class.
     */
    void callSuperShowUpdateDialog(UmengUpdateEvent event) {
        super.showUpdateDialog(event);
    }
}
