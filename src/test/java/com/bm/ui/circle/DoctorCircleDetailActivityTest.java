/*
 * Tests a doctor's circle screen reached from the circle tab after the Store is reseeded and
 * follow rows are added. The first test checks the header texts and topic list, toggles the follow
 * button against the attentions table, then opens the shown doctor's follow list and another
 * doctor's circle from it. The second test deletes the signed-in doctor's own topic, which happens
 * only after the confirm dialog's positive button. followed looks up the attention row between two
 * doctors so each click can be checked in the Store.
 */
package com.bm.ui.circle;

import static com.bm.ui.circle.CircleHost.circleTab;
import static com.bm.ui.circle.CircleHost.feed;
import static com.bm.ui.circle.CircleHost.feedList;
import static com.bm.ui.circle.CircleHost.follow;
import static com.app.Host.idle;
import static com.bm.ui.circle.CircleHost.next;
import static com.bm.ui.circle.CircleHost.seeded;
import static com.bm.ui.circle.CircleHost.text;
import static com.bm.ui.circle.CircleHost.topic;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.app.R;
import com.app.ui.main.MainActivity_;
import com.bm.ui.components.AttentionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.Store;

/** A doctor's circle: profile and counts, its topics and follow lists, follow and unfollow, deleting one's own topic. */
@RunWith(RobolectricTestRunner.class)
public class DoctorCircleDetailActivityTest {

    /**
     * Returns the first matching attention row, or null when the first doctor does not follow the
     * second.
     */
    static Object followed(String me, String other) {
        return Store.first("attentions", a -> Store.same(a.get("mydoctor_uid"), me) && Store.same(a.get("otherdoctor_uid"), other));
    }

    @Test
    public void showsDoctorFollowListsAndFollowsAndUnfollows() {
        seeded();
        // 101 follows 103, so 103's circle opens with the button on. 103 follows 102, so 103's
        // follow list has one entry, "关注(1)".
        follow("101", "103");
        follow("103", "102");
        MainActivity_ main = circleTab("13800000001");
        // The avatar of the first feed row opens its author's circle, which the asserts expect to
        // be 103, "张医生".
        feedList(main).getChildAt(0).findViewById(R.id.avatar).performClick();
        Activity circle = next(main);
        ListView list = (ListView) circle.findViewById(R.id.lv_doctor_circle);
        assertEquals("张医生", text(circle, R.id.department));
        assertEquals("话题(1)", text(circle, R.id.theme));
        assertEquals("关注(1)", text(circle, R.id.hot));
        assertEquals("孕晚期的饮食建议", text(list.getChildAt(1), R.id.content));
        AttentionButton attention = (AttentionButton) circle.findViewById(R.id.attention_button);
        assertTrue(attention.isAttended());

        // The first click unfollows, and the button, the attention row and the toast must all
        // agree. The second click follows again and the row returns.
        attention.performClick();
        idle(1500);
        assertFalse(attention.isAttended());
        assertNull(followed("101", "103"));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        attention.performClick();
        idle(1500);
        assertTrue(attention.isAttended());
        assertTrue(followed("101", "103") != null);

        // the doctors 103 follows; one of them, not followed by 101, opens unfollowed
        circle.findViewById(R.id.hot).performClick();
        idle(1500);
        assertEquals("李医生", text(list.getChildAt(1), R.id.docname));
        list.performItemClick(list.getChildAt(1), 1, 0);
        Activity other = next(circle);
        assertEquals("李医生", text(other, R.id.department));
        assertFalse(((AttentionButton) other.findViewById(R.id.attention_button)).isAttended());
    }

    @Test
    public void deletesOwnTopicOnlyAfterConfirming() {
        seeded();
        // Topic 950 belongs to the signed-in doctor 101 and has no images.
        topic("950", "101", "我的话题", "", "2016-07-01 08:00:00");
        MainActivity_ main = circleTab("13800000001");
        // R.id.tab_all_circle opens the signed-in doctor's own circle, where the follow button is
        // hidden.
        feed(main).findViewById(R.id.tab_all_circle).performClick();
        Activity mine = next(main);
        ListView list = (ListView) mine.findViewById(R.id.lv_doctor_circle);
        assertEquals(View.GONE, mine.findViewById(R.id.attention_button).getVisibility());
        // On one's own topic row, R.id.detail_like asks to delete the topic.
        list.getChildAt(1).findViewById(R.id.detail_like).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative button leaves the topic row in the Store.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(Store.first("topics", t -> "950".equals(t.get("id"))) != null);

        list.getChildAt(1).findViewById(R.id.detail_like).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1500);
        // After the positive button the row is gone, the topic count reads 0, and the list holds a
        // single item.
        assertNull(Store.first("topics", t -> "950".equals(t.get("id"))));
        assertEquals("话题(0)", text(mine, R.id.theme));
        assertEquals(1, list.getCount());
    }
}
