package com.bm.receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes its activity when the action it was made for is broadcast (restart after kick-off or
 * logout, or the close of a registration flow).
 */
public class RestartReceiver extends BroadcastReceiver {

    private final Activity activity;
    private final String action;

    public RestartReceiver(Activity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (action.equals(intent.getAction())) {
            activity.finish();
        }
    }
}
