/*
 * Checks that when the same IM account signs in on a second device, the signed-in doctor is sent
 * back to the login screen. A new process is simulated both before and after the test so IM state
 * does not carry over.
 */
package com.bm.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.app.Host;
import com.app.ui.chat.Patient;
import com.app.ui.main.MainActivity_;
import com.app.ui.register.LoginActivity_;
import com.yuntongxun.ecsdk.ECDevice;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunicationServiceTest {

    @Before
    @After
    public void newProcess() {
        Host.newProcess();
    }

    @Test
    public void theDoctorSignedInElsewhereIsSentBackToTheLoginForm() throws Exception {
        MainActivity_ main = Host.signIn();
        // the task list the system keeps, with the main screen on top
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The shadow activity manager reports MainActivity_ as the top activity of the only task.
        task.topActivity = main.getComponentName();
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Host.waitFor(() -> ECDevice.getECDeviceOnlineState() == ECDevice.ECDeviceState.ONLINE, 10000);
        // the same IM account logs in on another phone
        new Patient("a_101");
        // The first device is awaited until it goes offline, then the application's started
        // intents are polled for the login screen for up to five seconds.
        Host.waitFor(() -> ECDevice.getECDeviceOnlineState() == ECDevice.ECDeviceState.OFFLINE, 10000);
        Host.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && LoginActivity_.class.getName().equals(next.getComponent().getClassName());
        }, 5000);
    }
}
