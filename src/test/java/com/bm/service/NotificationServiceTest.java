/*
 * Checks that a chat message arriving through the notification service raises a notification whose
 * ticker is the sender's name, a colon and the text. It then checks that the notification's
 * intent, handed back to the main screen, opens that patient's chat, and that a message sent into
 * the open chat appears in the chat's list while the notification stays the same object. Each test
 * runs between two Host.newProcess calls, so process-wide app state is fresh at both ends. latest
 * reads the shadow NotificationManager, and shows scans a chat ListView for a message.
 */
package com.bm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.app.Host;
import com.app.R;
import com.app.ui.chat.Patient;
import com.app.ui.chat.TalkActivity_;
import com.app.ui.main.MainActivity_;
import com.bm.data.LocalDataManager;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.TalkMessage;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    @Before
    @After
    public void newProcess() {
        Host.newProcess();
    }

    /**
     * Returns null while nothing has been posted, so it can serve as a Host.waitFor condition.
     * Otherwise it returns entry 0 of the shadow's recorded list.
     */
    static Notification latest() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().isEmpty() ? null : shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void messagesAreNotifiedUnlessTheirChatIsOpenAndTheNotificationOpensIt() throws Exception {
        Patient patient = new Patient("a_201");
        // the app starts the service; Android creates it
        Robolectric.buildService(NotificationService.class).create();
        MainActivity_ main = Host.signIn();
        // Waits up to 5000 ms for contact "201" to be stored locally before the first message is
        // sent. The ticker asserted below carries that contact's display name, not the raw id.
        Host.waitFor(() -> LocalDataManager.getInstance(main).getContactByUsername("201") != null, 5000);
        patient.sendText("n0", "医生，我的检查结果出来了", null);
        Host.waitFor(() -> latest() != null, 5000);
        Notification notification = latest();
        assertEquals("赵女士:医生，我的检查结果出来了", notification.tickerText.toString());

        // The saved Intent of the notification's PendingIntent goes to the running main screen as
        // onNewIntent. The assertions that follow therefore check that the main screen itself
        // forwards it to the chat screen.
        new Instrumentation().callActivityOnNewIntent(main, shadowOf(notification.contentIntent).getSavedIntent());
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(TalkActivity_.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the ContactInfo as a Serializable extra named "contact", and its
        // username must be the sender's "201".
        assertEquals("201", ((ContactInfo) chat.getSerializableExtra("contact")).getUsername());
        Activity open = Robolectric.buildActivity(TalkActivity_.class, chat).setup().get();
        ListView list = ((PullToRefreshListView) open.findViewById(R.id.listView)).getRefreshableView();
        patient.sendText("n1", "您看一下", null);
        Host.waitFor(() -> shows(list, "您看一下"), 5000);
        // latest() must still return the very object from the first message: the message delivered
        // into the open chat left the first recorded notification as it was.
        assertSame(notification, latest());
    }

    /**
     * Walks every adapter position, header rows included, and skips any item that is not a
     * TalkMessage. It returns false for an empty list and true at the first exact content match.
     */
    static boolean shows(ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof TalkMessage && text.equals(((TalkMessage) item).getContent())) {
                return true;
            }
        }
        return false;
    }
}
