/*
 * Stores the bound service in SetupActivity.communicationService when the binding connects, and
 * the binder must be a CommunicationBinder or the cast fails. A disconnect leaves the field
 * unchanged.
 */
package com.app.ui.setting;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bm.common.Debugger;
import com.bm.service.CommunicationBinder;

class SetupServiceConnection
    implements ServiceConnection
{

    SetupServiceConnection(SetupActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onServiceDisconnected(ComponentName name)
    {
    }

    public void onServiceConnected(ComponentName name, IBinder binder)
    {
        Debugger.print("SetupActivity", "onServiceConnected", 4);
        activity.communicationService = ((CommunicationBinder)binder).getService();
    }

    final SetupActivity activity;
}
