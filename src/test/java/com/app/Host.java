package com.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import com.bm.ui.components.EditTextPlus;

import com.app.ui.main.MainActivity_;
import com.app.ui.register.LoginActivity_;

import com.bm.data.LocalDataManager;
import com.bm.data.providers.FriendshipMessageProvider;
import com.bm.data.providers.MessageProvider;
import com.bm.data.providers.RecentContactProvider;
import com.bm.data.providers.TableProvider;
import com.bm.network.RemoteDataManager;
import com.bm.service.CommunicationServiceBase;
import com.bm.service.CommunicationService_;
import com.bm.service.ContactSyncService_;
import com.yuntongxun.ecsdk.ECDevice;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import appserver.ServerRule;

/**
 * Test host: the server stand-in up as the app's proxy, and the services the app binds created and
 * handed to bindService as Android would (Robolectric creates no service by itself).
 */
public final class Host {
    private Host() {
    }

    private static Application started;

    /**
     * Each test is a new process of the app (Robolectric keeps static fields from test to test):
     * the IM SDK and the service's connection state start over, and the data managers and content
     * providers work on this test's application, not the last one's.
     */
    public static void newProcess() {
        Application app = RuntimeEnvironment.getApplication();
        ECDevice.unInitial();
        CommunicationServiceBase.connectState = ECDevice.ECConnectState.CONNECT_FAILED;
        try {
            for (Field f : new Field[] {LocalDataManager.class.getDeclaredField("appContext"),
                    RemoteDataManager.class.getDeclaredField("context"), TableProvider.class.getDeclaredField("dbHelper")}) {
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        LocalDataManager.getInstance(app);
        RemoteDataManager.getInstance(app);
        Robolectric.setupContentProvider(MessageProvider.class, "com.bm.doctor.provider.message");
        Robolectric.setupContentProvider(FriendshipMessageProvider.class, "com.bm.doctor.provider.friendshipmessage");
        Robolectric.setupContentProvider(RecentContactProvider.class, "com.bm.doctor.provider.recentcontact");
    }

    @SuppressWarnings("unchecked")
    public static void start() {
        Application app = RuntimeEnvironment.getApplication();
        if (app != started) {
            started = app;
            newProcess();
        }
        ServerRule.start();
        // A device has its storage mounted; without it the splash screen exits.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (Class<? extends Service> type : new Class[] {CommunicationService_.class, ContactSyncService_.class}) {
            Intent intent = new Intent(app, type);
            Service service = Robolectric.buildService(type, intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    intent, new ComponentName(app, type), service.onBind(intent));
        }
    }

    /** The seeded doctor of the server stand-in. */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    /**
     * Signs the seeded doctor in through the login form, as a user does after the first login, and
     * returns the main screen it opens.
     */
    public static MainActivity_ signIn() {
        start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("first_login", false).commit();
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        ((EditTextPlus) login.findViewById(R.id.reg_phone)).setText(PHONE);
        ((EditTextPlus) login.findViewById(R.id.reg_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        Intent next = waitForNextActivity(login, 10000);
        return Robolectric.buildActivity(MainActivity_.class, next).setup().get();
    }

    /** Runs the main looper while the app's background work goes on, until the activity starts another. */
    public static Intent waitForNextActivity(Activity activity, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("no screen started in " + millis + " ms");
    }

    /** Runs the main looper while the app's background work goes on, until done holds. */
    public static void waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not done in " + millis + " ms");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper for a while as the app's background work goes on. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Clicks the row and starts the screen it asks for. */
    public static Activity open(Activity from, int row) {
        from.findViewById(row).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
