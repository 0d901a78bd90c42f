package com.bm.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bm.callback.PlayerControl;

/**
 * On each CONNECTIVITY_CHANGE broadcast tells its listener play() when a network is connected
 * (the IM service then schedules its login check) and pause() when none is.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private final Context context;
    private PlayerControl listener;

    public ConnectivityReceiver(Context context) {
        this.context = context;
    }

    public void setListener(PlayerControl listener) {
        this.listener = listener;
    }

    public void attach(PlayerControl listener) {
        setListener(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            listener.play();
        } else {
            listener.pause();
        }
    }
}
