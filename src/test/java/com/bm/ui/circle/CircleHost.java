package com.bm.ui.circle;

import static com.app.Host.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.Host;
import com.app.R;
import com.app.ui.main.DoctorCircleFragment;
import com.app.ui.main.MainActivity_;
import com.app.ui.register.LoginActivity_;
import com.bm.service.CommunicationServiceBase;
import com.bm.ui.components.EditTextPlus;
import com.yuntongxun.ecsdk.ECDevice;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import appserver.Store;

/** What the circle's tests share: a doctor signed in on the circle tab, the screens it opens, rows in the store. */
public final class CircleHost {
    private CircleHost() {
    }

    /** The server stand-in up with its seeded rows only (tests before may have changed them). */
    public static void seeded() {
        Host.start();
        Store.seed();
    }

    /** Signs a seeded doctor in through the login form (as Host.signIn does for 101) and opens the circle tab. */
    public static MainActivity_ circleTab(String phone) {
        Host.start();
        // as in a new process: an earlier test's screen may have left the IM login under way in this static
        CommunicationServiceBase.connectState = ECDevice.ECConnectState.CONNECT_FAILED;
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("first_login", false).commit();
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        ((EditTextPlus) login.findViewById(R.id.reg_phone)).setText(phone);
        ((EditTextPlus) login.findViewById(R.id.reg_password)).setText(Host.PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, Host.waitForNextActivity(login, 10000)).setup().get();
        main.findViewById(R.id.main_tab_item4).performClick();
        idle(1500);
        return main;
    }

    public static View feed(MainActivity_ main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DoctorCircleFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no circle tab");
    }

    public static RecyclerView feedList(MainActivity_ main) {
        return (RecyclerView) feed(main).findViewById(R.id.recycle_view_fragment_doctor_circle);
    }
    /** The screen the activity started last, created from its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T screen = Robolectric.buildActivity(type, intent).setup().get();
            idle(1500);
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void follow(String me, String other) {
        Store.insert("attentions", row("mydoctor_uid", me, "otherdoctor_uid", other, "creatdatetime", Store.now()));
    }

    public static Map<String, Object> topic(String id, String doctor, String content, String images, String time) {
        return Store.insert("topics", row("id", id, "doctor_uid", doctor, "content", content, "filename", images, "createdatetime", time));
    }

    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }
}
