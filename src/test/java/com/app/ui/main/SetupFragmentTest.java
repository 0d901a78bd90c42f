/*
 * Checks the doctor's own tab on a main screen the test can pause and resume. The account's review
 * state is set in the Store, read from the screen, switched, and read again after resume. It then
 * checks the profile fields, the hidden rows and the screen each row opens. The @After reseed puts
 * the changed m_type back for later tests.
 */
package com.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.Host;
import com.app.R;
import com.app.ui.setting.ExpertServicePublishActivity_;
import com.app.ui.setting.IdentifyActivity_;
import com.app.ui.setting.QRCodeActivity_;
import com.app.ui.setting.SetupActivity_;
import com.bm.ui.docinfo.DoctorDetailActivity_;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import appserver.Store;

/** Tab 5, the doctor's own page. */
@RunWith(RobolectricTestRunner.class)
public class SetupFragmentTest {

    @After
    public void reseed() {
        Store.seed();
    }

    @Test
    public void meTabShowsTheDoctorAndOpensEachScreen() {
        Host.start();
        Store.account(Host.PHONE).put("m_type", "3");
        // Built through a controller from the sign-in intent, rather than taken from signIn, so
        // that the test can drive pause and resume itself.
        ActivityController<MainActivity_> screen = Robolectric.buildActivity(MainActivity_.class, Host.signIn().getIntent()).setup();
        MainActivity_ main = screen.get();
        main.findViewById(R.id.main_tab_item5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView state = (TextView) main.findViewById(R.id.verify_status_text);
        // The state is set off the main thread, so the looper is polled for up to 5000 ms until
        // the expected text appears.
        Host.waitFor(() -> "未通过".equals(state.getText().toString()), 5000);
        // approved on the server while the app runs: the state set off the main thread shows on coming back
        Store.account(Host.PHONE).put("m_type", "1");
        screen.pause().resume();
        Host.waitFor(() -> "已认证".equals(state.getText().toString()), 5000);

        assertEquals("王医生", ((TextView) main.findViewById(R.id.name)).getText().toString());
        assertEquals("主任医师", ((TextView) main.findViewById(R.id.titleText)).getText().toString());
        assertEquals("第一人民医院", ((TextView) main.findViewById(R.id.hospital)).getText().toString());
        assertEquals("妇产科", ((TextView) main.findViewById(R.id.dept)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.verifiedBadge).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.call_setting_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.account_view).getVisibility());

        // rows and screens are parallel arrays; the last two rows both open IdentifyActivity_.
        int[] rows = {R.id.doctor_detail_view, R.id.setting_view, R.id.expert_service_view, R.id.qrcode_rel,
                R.id.verify_state_rel, R.id.identify_btn};
        Class<?>[] screens = {DoctorDetailActivity_.class, SetupActivity_.class, ExpertServicePublishActivity_.class,
                QRCodeActivity_.class, IdentifyActivity_.class, IdentifyActivity_.class};
        // Declared outside the loop so that afterwards it holds the intent from identify_btn, the
        // only one whose state extra is checked.
        Intent next = null;
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        assertEquals(1, next.getIntExtra("state", -1));
    }
}
