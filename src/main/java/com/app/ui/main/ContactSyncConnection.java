/*
 * Service connection that starts a contact sync as soon as the contact-sync service is bound. It
 * keeps no reference to the service and ignores disconnects.
 */
package com.app.ui.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bm.service.ContactSyncBinder;

class ContactSyncConnection implements ServiceConnection {
    final MainTabActivity activity;

    ContactSyncConnection(MainTabActivity mainTabActivity) {
        this.activity = mainTabActivity;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ((ContactSyncBinder) iBinder).getService().syncContacts();
    }
}
