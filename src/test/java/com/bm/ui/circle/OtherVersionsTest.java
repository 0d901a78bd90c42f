/*
 * Starts older circle screens directly and checks that each does its work. A doctor's circle
 * opened through startWithTab shows its doctor and count. The comment screen stores a comment on
 * topic 950 and closes, and the topic screen stores a topic for doctor 101 and closes. The two
 * large-image viewers each end up with a loaded bitmap. start builds a screen from an intent
 * carrying one string extra and idles so its loading can finish.
 */
package com.bm.ui.circle;

import static com.bm.ui.circle.CircleHost.circleTab;
import static com.app.Host.idle;
import static com.bm.ui.circle.CircleHost.seeded;
import static com.bm.ui.circle.CircleHost.text;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.R;
import com.app.ui.main.MainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.Store;

/** The circle's other versions, started as their own intents ask: each runs and does its work. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionsTest {

    /**
     * Called with an empty key and value for a screen that reads no extra.
     */
    static Activity start(MainActivity_ main, Class<? extends Activity> type, String extra, String value) {
        Activity screen = Robolectric.buildActivity(type, new Intent(main, type).putExtra(extra, value)).setup().get();
        idle(1500);
        return screen;
    }

    @Test
    public void olderCircleScreensRun() {
        seeded();
        CircleHost.topic("950", "101", "我的话题", "", "2016-07-01 08:00:00");
        MainActivity_ main = circleTab("13800000001");

        // startWithTab only records the start on the main screen, and CircleHost.next builds the
        // screen from that recorded intent.
        DoctorCircleDetailActivity.startWithTab(main, 0);
        Activity circle = CircleHost.next(main);
        assertEquals("王医生", text(circle, R.id.textview_doctor));
        assertEquals("医生(1)", text(circle, R.id.radio_doctor));

        Activity comment = start(main, CommentPublishActivity_.class, CircleCommentActivity.ID_EXTRA, "950");
        ((EditText) comment.findViewById(R.id.et_comment_content)).setText("老版评论");
        comment.findViewById(R.id.header_right_btn).performClick();
        idle(1500);
        // The comment is looked up by its topic id t_id and its message.
        assertNotNull(Store.first("comments", c -> "950".equals(c.get("t_id")) && "老版评论".equals(c.get("message"))));
        // isFinishing shows the screen closed itself once the comment was sent.
        assertTrue(comment.isFinishing());

        Activity publish = start(main, ThemePulishActivity_.class, "", "");
        ((EditText) publish.findViewById(R.id.content_edit)).setText("老版话题");
        publish.findViewById(R.id.right_image).performClick();
        idle(1500);
        assertNotNull(Store.first("topics", t -> "老版话题".equals(t.get("content")) && "101".equals(t.get("doctor_uid"))));
        assertTrue(publish.isFinishing());

        for (Class<? extends Activity> viewer : new Class[] {BigImageActivity.class, BigImageTwoActivity.class}) {
            Activity image = start(main, viewer, BigImageActivity.EXTRA_URL, "http://files.example/check/201_1.png");
            // the first viewer puts the loaded picture behind the view, the second in it
            ImageView view = (ImageView) image.findViewById(R.id.imageView);
            // Polls up to 20 times, 250 ms apart, and stops once either the drawable or the
            // background is a BitmapDrawable.
            for (int i = 0; i < 20 && !(view.getDrawable() instanceof BitmapDrawable || view.getBackground() instanceof BitmapDrawable); i++) {
                idle(250);
            }
            assertTrue(view.getDrawable() instanceof BitmapDrawable || view.getBackground() instanceof BitmapDrawable);
        }
    }
}
