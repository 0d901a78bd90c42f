/*
 * Takes the bound communication service and stores it on the login activity once the connection is
 * made.
 */
package com.app.ui.register;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bm.common.Debugger;
import com.bm.service.CommunicationBinder;

class LoginServiceConnection
    implements ServiceConnection
{

    @Override
    public void onServiceDisconnected(ComponentName componentname) {
    }

    @Override
    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        Debugger.print("LoginActivity", "onServiceConnected", 4);
        // The binder is cast to CommunicationBinder, so a binder of another type throws
        // ClassCastException here; the empty disconnect callback leaves the stored client as it
        // is.
        loginActivity.communicationClient = ((CommunicationBinder)ibinder).getService();
    }

    private final LoginActivity loginActivity;

    LoginServiceConnection(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }
}
