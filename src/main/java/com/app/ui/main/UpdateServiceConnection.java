/*
 * Service connection that asks the update service to run an update check as soon as it binds;
 * disconnection does nothing.
 */
package com.app.ui.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bm.common.Debugger;
import com.bm.service.UpdateBinder;

class UpdateServiceConnection implements ServiceConnection {
    final SplashActivity owner;

    UpdateServiceConnection(SplashActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Log text: "connected to update service". The binder is cast to UpdateBinder, so binding
        // to any other service type would throw ClassCastException here.
        Debugger.verbose("连接到更新服务------------------");
        ((UpdateBinder) iBinder).getService().requestUpdateCheck();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
