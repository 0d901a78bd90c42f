/*
 * Seeds a topic with one image by doctor 102 and a comment on it by doctor 103, then opens the
 * topic from the first feed row. It checks that row 0 shows the topic text and row 1 the comment.
 * An empty send is refused with a toast, and a sent comment is stored for doctor 101 and appended
 * as the list's third item. Clicking the image starts ViewImageActivity_, and clicking the avatar
 * starts a screen carrying the author as an IDoctorInfoModel.
 */
package com.bm.ui.circle;

import static com.bm.ui.circle.CircleHost.circleTab;
import static com.bm.ui.circle.CircleHost.feedList;
import static com.bm.ui.circle.CircleHost.follow;
import static com.app.Host.idle;
import static com.bm.ui.circle.CircleHost.next;
import static com.bm.ui.circle.CircleHost.row;
import static com.bm.ui.circle.CircleHost.seeded;
import static com.bm.ui.circle.CircleHost.text;
import static com.bm.ui.circle.CircleHost.topic;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.R;
import com.app.ui.chat.ViewImageActivity_;
import com.app.ui.main.MainActivity_;
import com.bm.presentation.model.IDoctorInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appserver.Store;

/** A topic opened from the feed: its text, image and comments; a comment sent; the image and the author opened. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {

    @Test
    public void showsTopicAndCommentsSendsCommentOpensImageAndAuthor() {
        seeded();
        // The follow row, topic and comment all go in before sign-in so the feed loads them, and
        // topic 960 is expected as the first feed row.
        follow("101", "102");
        topic("960", "102", "黄疸照片", "check/201_1.png", "2016-07-01 08:00:00");
        Store.insert("comments", row("id", "961", "t_id", "960", "doctor_uid", "103", "message", "同意", "createdatetime", "2016-07-02 08:00:00"));
        MainActivity_ main = circleTab("13800000001");
        feedList(main).getChildAt(0).performClick();
        Activity topic = next(main);
        RecyclerView list = (RecyclerView) topic.findViewById(R.id.mRecyclerView);
        assertEquals("黄疸照片", text(list.getChildAt(0), R.id.tv_content));
        // A comment row shows its author in doctor_name_text_view and its message in
        // position_text_view.
        assertEquals("张医生", text(list.getChildAt(1), R.id.doctor_name_text_view));
        assertEquals("同意", text(list.getChildAt(1), R.id.position_text_view));

        topic.findViewById(R.id.fabubtn).performClick();
        idle(100);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) topic.findViewById(R.id.et_fabu)).setText("很有用");
        topic.findViewById(R.id.fabubtn).performClick();
        idle(1500);
        assertNotNull(Store.first("comments", c -> "很有用".equals(c.get("message")) && "101".equals(c.get("doctor_uid"))));
        // 3 items: the topic row, the seeded comment and the comment just sent.
        assertEquals(3, list.getAdapter().getItemCount());
        // Scrolling down brings the new comment's row into view as the last child. Scrolling back
        // makes row 0 child 0 again for the image and avatar lookups below.
        list.scrollBy(0, 1000);
        idle(100);
        assertEquals("王医生", text(list.getChildAt(list.getChildCount() - 1), R.id.doctor_name_text_view));
        list.scrollBy(0, -1000);

        // The first cell of the topic's image grid, loaded from the topic's filename.
        ImageView image = (ImageView) ((ViewGroup) list.getChildAt(0).findViewById(R.id.grid_layout)).getChildAt(0);
        assertNotNull(image.getDrawable());
        image.performClick();
        Intent viewer = shadowOf(topic).getNextStartedActivity();
        assertEquals(ViewImageActivity_.class.getName(), viewer.getComponent().getClassName());
        list.getChildAt(0).findViewById(R.id.iv_avatar).performClick();
        Intent author = shadowOf(topic).getNextStartedActivity();
        // The author intent carries an IDoctorInfoModel in "data", and its getRealName() is
        // expected to be the uid "102".
        assertEquals("102", ((IDoctorInfoModel) author.getParcelableExtra("data")).getRealName());
    }
}
