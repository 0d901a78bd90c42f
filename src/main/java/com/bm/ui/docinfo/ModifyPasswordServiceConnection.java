/*
 * Receives the CommunicationService_ binding for ModifyPasswordActivity. It takes the service from
 * the CommunicationBinder and stores it in the activity's communicationService field, which
 * restartApp later uses to log out.
 */
package com.bm.ui.docinfo;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bm.common.Debugger;
import com.bm.service.CommunicationBinder;

class ModifyPasswordServiceConnection implements ServiceConnection {
    final ModifyPasswordActivity activity;

    ModifyPasswordServiceConnection(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * A disconnect leaves communicationService holding the last service it was given.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Debugger.print(ModifyPasswordActivity.TAG, "onServiceConnected", 4);
        activity.communicationService = ((CommunicationBinder) service).getService();
    }
}
