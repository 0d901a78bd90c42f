/*
 * Checks that the VoIP call screen connects only once CommunicationService has logged in. Before
 * any login, the call screen ends in the failure status. After the auto-login preferences are
 * written and the service is created, it connects. A new call screen then reaches the in-call
 * status and hang-up finishes it. The outgoing-call screen starts in its calling status. logout
 * after the test resets the service's static login state.
 */
package com.bm.ui.im;

import com.app.Host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.app.R;
import com.bm.service.CommunicationService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The VoIP call screens of the other version, over the device the hisun CommunicationService logs in. */
@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {

    @After
    public void logout() {
        // CommunicationService keeps its login through static calls, so without this a connection
        // would carry into later tests.
        CommunicationService.logout();
    }

    static String status(Activity screen) {
        // Both call screens report progress through this one status view.
        return ((TextView) screen.findViewById(R.id.status_text)).getText().toString();
    }

    @Test
    public void aCallConnectsOnlyOnceTheServiceHasLoggedIn() {
        Activity offline = Robolectric.buildActivity(ImPhoneCallActivity_.class).setup().get();
        // No service has logged in yet, so the call screen settles on the failure status.
        Host.waitFor(() -> "连接失败".equals(status(offline)), 5000);

        // The auto_login flag and sub-account and VoIP credentials the service reads. commit
        // writes them synchronously, so they are in place before the service is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("auto_login", true)
                .putString("sub_account", "s101").putString("sub_token", "t101").putString("voip_account", "a_101")
                .putString("voip_pwd", "p101").commit();
        Robolectric.buildService(CommunicationService.class).create();
        // The call screen is built only after isConnected turns true; built earlier it would take
        // the failure path again.
        Host.waitFor(CommunicationService::isConnected, 5000);
        Activity call = Robolectric.buildActivity(ImPhoneCallActivity_.class).setup().get();
        Host.waitFor(() -> "通话中".equals(status(call)), 5000);
        call.findViewById(R.id.hang_up_layout).performClick();
        // Hanging up finishes the call screen at once, with no wait.
        assertTrue(call.isFinishing());
        // A fresh outgoing-call screen starts in its calling status.
        assertEquals("正在呼叫...", status(Robolectric.buildActivity(VoiceCallOutActivity_.class).setup().get()));
    }
}
