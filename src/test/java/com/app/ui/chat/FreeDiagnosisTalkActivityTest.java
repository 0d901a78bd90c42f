/*
 * Robolectric test of the free consultation path. A patient account sends a text whose user data
 * has type freechat, and the signed-in doctor gets a notification. Delivering that notification's
 * intent to the main screen starts FreeDiagnosisTalkActivity_. Replies typed there reach the
 * patient with source freechat and the current doctor's name in their user data.
 */
package com.app.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.app.Host;
import com.app.ui.main.MainActivity_;
import com.bm.ui.circle.CircleHost;
import com.bm.service.NotificationService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The free consultation: a patient's message marked freechat, notified, opens its own chat. */
@RunWith(RobolectricTestRunner.class)
public class FreeDiagnosisTalkActivityTest {

    /**
     * Runs both before and after each test, so no static state from this test reaches the next
     * one.
     */
    @Before
    @After
    public void newProcess() {
        Host.newProcess();
    }

    @Test
    public void aFreechatNotificationOpensTheFreeConsultation() throws Exception {
        Patient patient = new Patient("a_201");
        // The notification service is created by hand, because Robolectric starts no service on
        // its own.
        Robolectric.buildService(NotificationService.class).create();
        MainActivity_ main = Host.signIn();
        patient.sendText("f1", "宝宝发烧怎么办", "{\"type\":\"freechat\",\"username\":\"赵女士\",\"avatar\":\"\"}");
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Host.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty(), 5000);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The ticker joins the username from the user data and the message text with a colon.
        assertEquals("赵女士:宝宝发烧怎么办", notification.tickerText.toString());

        // The saved intent is delivered through onNewIntent, as it is for a main screen that is
        // already running.
        new Instrumentation().callActivityOnNewIntent(main, shadowOf(notification.contentIntent).getSavedIntent());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FreeDiagnosisTalkActivity_.class.getName(), next.getComponent().getClassName());
        FreeDiagnosisTalkActivity_ chat = Robolectric.buildActivity(FreeDiagnosisTalkActivity_.class, next).setup().get();
        // Waits until the last chat item is the patient's message f1, so the chat has loaded it
        // before the doctor replies.
        Host.waitFor(() -> chat.adapter.getCount() > 0 && "f1".equals(TalkActivityTest.last(chat).getId()), 5000);

        TalkActivityTest.type(chat, "多喝水，观察体温");
        // receive polls until the doctor's TXT message arrives; its userData is a JSON string that
        // has to be parsed again to read the header.
        JsonObject header = new JsonParser().parse(patient.receive("TXT").get("userData").getAsString()).getAsJsonObject();
        assertEquals("freechat", header.get("source").getAsString());
        assertEquals("王医生", header.get("doctorName").getAsString());

        // another doctor signs in on the same phone and answers: the message carries his name
        CircleHost.circleTab("13800000002");
        // The same intent opens a second chat after the account switch, so the doctor's name comes
        // from the signed-in account and not from the intent.
        FreeDiagnosisTalkActivity_ other = Robolectric.buildActivity(FreeDiagnosisTalkActivity_.class, next).setup().get();
        TalkActivityTest.type(other, "明天来复查");
        header = new JsonParser().parse(patient.receive("TXT").get("userData").getAsString()).getAsJsonObject();
        assertEquals("李医生", header.get("doctorName").getAsString());
    }
}
