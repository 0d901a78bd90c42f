/*
 * Robolectric test where patient 201 talks to the IM relay directly over HTTP: it logs in for a
 * session, posts a TXT message to the doctor's account, and checks that the conversations page
 * gains one row with the patient's name and text. Tapping the row must start TalkActivity with
 * that contact.
 */
package com.app.ui.main;

import static com.app.ui.main.MainScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.app.Host;
import com.app.R;
import com.app.ui.chat.TalkActivity_;
import com.bm.data.entity.ContactInfo;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recent conversations: a patient's message over the IM relay shows up as a row that opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {

    @Before
    @After
    public void freshStart() throws ReflectiveOperationException {
        MainScreenTest.fresh();
    }

    /**
     * setDoOutput makes the request a POST with the JSON as its body. The \A delimiter matches
     * only at the start of input, so next() returns the whole response as one token; an empty
     * response makes next() throw.
     */
    static String relay(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://im.app-server.example" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void patientMessageAddsARowThatOpensTheChat() throws IOException {
        MainActivity_ main = Host.signIn();
        RecyclerView list = MainScreenTest.chatPage(main, 0);
        // The login reply carries the session that the send request must include.
        String session = new JsonParser().parse(relay("/login", "{\"account\":\"a_201\"}")).getAsJsonObject().get("session").getAsString();
        // Message m1 goes from the patient's session to a_101, stamped with the current time.
        relay("/send", "{\"session\":\"" + session + "\",\"message\":{\"msgId\":\"m1\",\"to\":\"a_101\",\"type\":\"TXT\",\"time\":"
                + System.currentTimeMillis() + ",\"body\":{\"message\":\"医生您好\"}}}");
        waitFor(() -> list.getChildCount() > 0, 10000);

        // One message from one patient must give exactly one conversation row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("赵女士", ((TextView) list.getChildAt(0).findViewById(R.id.recentcontact_name)).getText().toString());
        assertEquals("医生您好", ((TextView) list.getChildAt(0).findViewById(R.id.recentcontact_message)).getText().toString());
        list.getChildAt(0).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(TalkActivity_.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the patient's ContactInfo as the contact extra.
        assertEquals("201", ((ContactInfo) chat.getSerializableExtra("contact")).getUsername());
    }
}
