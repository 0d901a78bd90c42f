package com.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.app.Host;
import com.app.R;
import com.app.ui.chat.FreeDiagnosisTalkActivity_;
import com.app.ui.chat.NewPatientsAcitivity;
import com.app.ui.chat.TalkActivity_;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.FriendshipMessage;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appserver.Store;

/** The main screen: its five tabs, leaving with back, and the notifications it routes. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Robolectric keeps static fields from test to test, so the app's data managers and providers
     * would keep the first test's context (its preferences and database) while the next test's
     * screens use their own, and the IM device its session, which may have ended meanwhile with no
     * one told (its callback stays in the last test's looper): each test starts them afresh as a
     * new process would, with the server stand-in's seeded data, and leaves the seed as other tests
     * expect it.
     */
    @Before
    @After
    public void freshStart() throws ReflectiveOperationException {
        fresh();
    }

    public static void fresh() throws ReflectiveOperationException {
        Host.newProcess();
        Store.seed();
    }

    /** Runs the main looper while the app's background work goes on, until the condition holds. */
    public static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
    }

    static Fragment shownTab(MainTabActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /** Opens a page of the chat tab (0 conversations, 1 contacts) by its header button and returns its list. */
    public static RecyclerView chatPage(MainActivity_ main, int page) {
        main.findViewById(page == 0 ? R.id.chatTab : R.id.contactTab).performClick();
        waitFor(() -> false, 300);
        ChatFragment chat = (ChatFragment) shownTab(main);
        return (RecyclerView) chat.getChildFragmentManager().getFragments().get(page).getView().findViewById(R.id.mRecyclerView);
    }

    @Test
    public void eachTabOpensAndBackTwiceLeaves() {
        MainActivity_ main = Host.signIn();
        int[] tabs = {R.id.main_tab_item2, R.id.main_tab_item3, R.id.main_tab_item4, R.id.main_tab_item5, R.id.main_tab_item1};
        Class<?>[] shown = {OrderTypeFragment.class, OnlineStudyFragment2.class, DoctorCircleFragmentWrapper.class,
                SetupFragment2.class, ChatFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            waitFor(() -> false, 300);
            assertEquals(shown[i], shownTab(main).getClass());
        }
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void notificationsOpenTheChatOrTheFriendRequests() {
        MainActivity_ main = Host.signIn();
        ContactInfo patient = new ContactInfo();
        patient.setUsername("201");
        Intent message = new Intent(main, MainActivity_.class).putExtra("_notification_contact", patient);
        main.onNewIntent(message);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(TalkActivity_.class.getName(), chat.getComponent().getClassName());
        assertEquals("201", ((ContactInfo) chat.getSerializableExtra("contact")).getUsername());

        main.onNewIntent(message.putExtra("_message_type", "freechat"));
        assertEquals(FreeDiagnosisTalkActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.onNewIntent(new Intent(main, MainActivity_.class).putExtra("_notification_fs", new FriendshipMessage()));
        assertEquals(NewPatientsAcitivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
