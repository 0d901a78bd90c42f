/*
 * Covers sign-in through the login form. It tests a seeded doctor signing in, the form's own
 * checks, a server error, and a first sign-in that passes through the recommended-doctors screen
 * and stores the chosen follow. addDoctor adds a fresh account to the Store, and submit fills and
 * clicks the form. idleUntil alternates virtual looper time with real sleeps, so background
 * requests can finish and post their results back.
 */
package com.app.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;

import com.app.BaseApplication;
import com.app.Host;
import com.app.R;
import com.app.ui.main.MainActivity_;
import com.bm.ui.components.EditTextPlus;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appserver.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void seededDoctorSignsInToMainScreen() {
        Host.signIn();
        assertEquals("王医生", BaseApplication.getInstance().getDoctorInfo().getDoctorname());
    }

    /** A reviewed doctor account of the tests' own (password 123456), so the seeded ones keep their data. */
    static void addDoctor(String id, String phone) {
        Map<String, Object> doctor = new HashMap<>();
        // Flat key, value pairs read two at a time, so the array must have an even length; the
        // voip account is derived from the id, giving a_1902 for 1902.
        String[] fields = {"u_id", id, "u_mobile", phone, "u_password", Host.PASSWORD, "u_class", "1", "u_state", "0",
                "m_doctorname", "周医生", "u_voip_account", "a_" + id};
        for (int i = 0; i < fields.length; i += 2) {
            doctor.put(fields[i], fields[i + 1]);
        }
        Store.insert("accounts", doctor);
    }

    /** Fills the login form and clicks login. */
    static void submit(Activity login, String phone, String password) {
        ((EditTextPlus) login.findViewById(R.id.reg_phone)).setText(phone);
        ((EditTextPlus) login.findViewById(R.id.reg_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Runs the main looper while background work goes on, until the condition holds (10 s at most). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round; after 300 rounds of 50 ms looper time plus a
        // 30 ms sleep it returns without failing, so callers assert afterwards.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(30);
        }
    }

    @Test
    public void emptyFieldsAreRefusedAndAWrongPasswordShowsTheServersMessage() throws InterruptedException {
        Host.start();
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        // An empty phone is refused before the password is looked at, and both refusals are
        // checked at once, with no waiting.
        submit(login, "", "");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        submit(login, Host.PHONE, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        submit(login, Host.PHONE, "wrong-password");
        // The wrong password needs a server round trip, so the test polls for the toast.
        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void firstLoginFollowsTheCheckedRecommendedDoctorsThenOpensMainScreen() throws InterruptedException {
        Host.start();
        addDoctor("1902", "13700000006");
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        submit(login, "13700000006", Host.PASSWORD);
        // For this new account, sign-in leads to the recommendation screen rather than the main
        // one.
        Intent next = Host.waitForNextActivity(login, 10000);
        assertEquals(RecommendDoctorActivity_.class.getName(), next.getComponent().getClassName());

        Activity recommend = Robolectric.buildActivity(RecommendDoctorActivity_.class, next).setup().get();
        ListView list = (ListView) recommend.findViewById(R.id.lv);
        // The list fills after a background load, so the test waits for a row to be laid out
        // before reading rows.
        idleUntil(() -> list.getChildCount() > 0);
        // ranked best first: 王医生 (5), 张医生 (4), 李医生 (3)
        assertEquals(3, list.getAdapter().getCount());
        ((CheckBox) list.getChildAt(1).findViewById(R.id.cb)).performClick();
        // Only the box at index 1, the second-ranked doctor, was checked, so the follow that gets
        // stored should name that doctor.
        recommend.findViewById(R.id.btn_attention).performClick();

        next = Host.waitForNextActivity(recommend, 10000);
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        // The follow is written in the background, so the test polls the Store until an attention
        // row for 1902 exists; Store.first gives null while none does.
        idleUntil(() -> Store.first("attentions", a -> "1902".equals(a.get("mydoctor_uid"))) != null);
        assertEquals("103", Store.first("attentions", a -> "1902".equals(a.get("mydoctor_uid"))).get("otherdoctor_uid"));
    }
}
