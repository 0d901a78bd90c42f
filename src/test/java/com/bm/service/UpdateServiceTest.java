/*
 * Checks that a newer version row in the Store is offered to the user. The test inserts the row,
 * advances the main looper so the application's start of the update service gets recorded, and
 * creates that service from the recorded intent as Android would. It then launches the splash
 * screen from the package's launch intent and polls until the latest dialog holds the update-info
 * text, which must name version 1.1 and its log. The service is unregistered from the process-wide
 * default EventBus in finally, and the @After reseed removes the inserted version row.
 */
package com.bm.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.app.Host;
import com.app.R;
import com.app.ui.main.WelcomeAcitivity_;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import appserver.Store;

/** The update check the app starts on its own: the service it starts, asked by the splash. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    @After
    public void reseed() {
        Store.seed();
    }

    @Test
    public void newerVersionOnTheServerIsOffered() {
        Host.start();
        Map<String, Object> newer = new HashMap<>();
        newer.put("version", "1.1");
        newer.put("versionCode", "2");
        newer.put("updateLog", "修复已知问题");
        newer.put("path", "http://files.app-server.example/apk/1.1.apk");
        Store.insert("versions", newer);
        // the application starts the service; Robolectric only records it, so the test creates it as Android would
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Built from the recorded intent rather than a bare one, so the service sees the same
        // extras the application gave it.
        UpdateService_ service = Robolectric.buildService(UpdateService_.class, started).create().get();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Robolectric.buildActivity(WelcomeAcitivity_.class, launch).setup();
            // Polls for up to 15 s of wall time. Each round advances the main looper by 100 ms and
            // yields so background work can post its result. The loop ends once the latest dialog
            // contains R.id.text_update_info; if time runs out, the lookup below fails the test.
            long end = System.currentTimeMillis() + 15000;
            Dialog dialog = null;
            while (System.currentTimeMillis() < end && (dialog == null || dialog.findViewById(R.id.text_update_info) == null)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                dialog = ShadowDialog.getLatestDialog();
                Thread.yield();
            }
            String text = ((TextView) dialog.findViewById(R.id.text_update_info)).getText().toString();
            // The dialog text is passed as the failure message, so a mismatch reports what the
            // dialog actually said.
            assertTrue(text, text.contains("最新版本：1.1") && text.contains("修复已知问题"));
        } finally {
            EventBus.getDefault().unregister(service);
        }
    }
}
