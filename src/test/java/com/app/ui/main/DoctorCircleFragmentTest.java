/*
 * Drives the circle tab end to end. It seeds data, follows two doctors, opens the tab for one
 * phone number and checks the first page. It then adds eleven topics by one doctor, pulls down to
 * reload and drags up at the bottom to load more, and finally checks the intent each own-circle
 * tab starts. The drag helper feeds a touch stream to the swipe-refresh view, so the list changes
 * only after the looper is idled.
 */
package com.app.ui.main;

import static com.bm.ui.circle.CircleHost.circleTab;
import static com.bm.ui.circle.CircleHost.feed;
import static com.bm.ui.circle.CircleHost.feedList;
import static com.bm.ui.circle.CircleHost.follow;
import static com.app.Host.idle;
import static com.bm.ui.circle.CircleHost.seeded;
import static com.bm.ui.circle.CircleHost.text;
import static com.bm.ui.circle.CircleHost.topic;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.app.R;
import com.bm.presentation.model.IDoctorInfoModel;
import com.bm.ui.circle.DoctorCircleDetailActivityNew_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The circle tab: topics of the doctors one follows, paged, pulled again, and one's own circle on its tabs. */
@RunWith(RobolectricTestRunner.class)
public class DoctorCircleFragmentTest {

    /** A finger dragged over the view from one height to another. */
    static void drag(View v, float fromY, float toY) {
        // Every event shares this down time t, so the stream reads as one gesture: moves come
        // every 10 ms and the up comes at t+200.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten evenly spaced steps with x fixed at 100, so a drag from 50 to 400 passes 85, 120
            // and so on up to 400.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void feedShowsFollowedDoctorsTopicsPagedAndPulledAgain() {
        seeded();
        follow("101", "102");
        MainActivity_ main = circleTab("13800000001");
        RecyclerView list = feedList(main);
        // 102's topic only: 103 is not followed
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("李医生", text(list.getChildAt(0), R.id.user_name));
        assertEquals("新生儿黄疸的家庭护理要点", text(list.getChildAt(0), R.id.content));

        // Eleven topics with ids 910 to 920, all by 102, with later timestamps for higher i, so
        // 话题20 is the newest.
        for (int i = 10; i < 21; i++) {
            topic("9" + i, "102", "话题" + i, "", "2016-07-" + i + " 08:00:00");
        }
        View refresh = feed(main).findViewById(R.id.widget_swipe_refresh);
        // Pulling down reloads from the first page: 12 topics exist, but only ten come back,
        // newest first.
        drag(refresh, 50, 400);
        idle(2000);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("话题20", text(list.getChildAt(0), R.id.content));
        list.scrollBy(0, 100000);
        // After scrolling to the end, an upward drag loads the next page and appends the remaining
        // two, for 12.
        drag(refresh, 330, 10);
        idle(2000);
        assertEquals(12, list.getAdapter().getItemCount());

        // The array order is the type extra each tab must send: all 0, my 1, hot 2.
        int[] tabs = {R.id.tab_all_circle, R.id.tab_my_circle, R.id.tab_hot_circle};
        for (int type = 0; type < 3; type++) {
            feed(main).findViewById(tabs[type]).performClick();
            // Reading the started intent removes it, so each pass sees only the start made by its
            // own tab.
            Intent circle = shadowOf(main).getNextStartedActivity();
            assertEquals(DoctorCircleDetailActivityNew_.class.getName(), circle.getComponent().getClassName());
            assertEquals(type, circle.getIntExtra("type", -1));
            assertEquals("101", ((IDoctorInfoModel) circle.getParcelableExtra("data")).getRealName());
        }
    }
}
