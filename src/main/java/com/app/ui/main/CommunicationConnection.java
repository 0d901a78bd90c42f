/*
 * Service connection that hands the bound communication service to its MainTabActivity. A
 * disconnect is ignored, so the activity keeps the last reference it received.
 */
package com.app.ui.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bm.common.Debugger;
import com.bm.service.CommunicationBinder;

class CommunicationConnection implements ServiceConnection {
    final MainTabActivity activity;

    CommunicationConnection(MainTabActivity mainTabActivity) {
        this.activity = mainTabActivity;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Debugger.print("MainActivity", "bind communication service success", 4);
        // Writes the activity's package-private field. onResume null-checks this field before
        // using it.
        this.activity.communicationService = ((CommunicationBinder) iBinder).getService();
    }
}
