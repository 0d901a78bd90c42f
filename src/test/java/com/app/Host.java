package com.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import com.bm.service.CommunicationService_;
import com.bm.service.ContactSyncService_;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import appserver.ServerRule;

/**
 * Test host: the server stand-in up as the app's proxy, and the services the app binds created and
 * handed to bindService as Android would (Robolectric creates no service by itself).
 */
public final class Host {
    private Host() {
    }

    @SuppressWarnings("unchecked")
    public static void start() {
        ServerRule.start();
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends Service> type : new Class[] {CommunicationService_.class, ContactSyncService_.class}) {
            Intent intent = new Intent(app, type);
            Service service = Robolectric.buildService(type, intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    intent, new ComponentName(app, type), service.onBind(intent));
        }
    }
}
