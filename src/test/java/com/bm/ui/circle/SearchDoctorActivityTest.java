/*
 * Tests the doctor search reached from the circle tab through R.id.tab_new_circle. An empty query
 * is refused with a toast and starts nothing. Searching "李" lists exactly one doctor with that
 * doctor's hospital, and that row opens the doctor's circle with its name and topic count.
 */
package com.bm.ui.circle;

import static com.bm.ui.circle.CircleHost.circleTab;
import static com.bm.ui.circle.CircleHost.feed;
import static com.app.Host.idle;
import static com.bm.ui.circle.CircleHost.next;
import static com.bm.ui.circle.CircleHost.seeded;
import static com.bm.ui.circle.CircleHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.app.R;
import com.app.ui.main.MainActivity_;
import com.bm.ui.components.EditTextPlus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Doctors found by name from the circle tab, each opening the doctor's circle. */
@RunWith(RobolectricTestRunner.class)
public class SearchDoctorActivityTest {

    @Test
    public void findsDoctorsByNameAndOpensTheirCircle() {
        seeded();
        MainActivity_ main = circleTab("13800000001");
        feed(main).findViewById(R.id.tab_new_circle).performClick();
        Activity search = next(main);
        search.findViewById(R.id.btn_title_search).performClick();
        // With no keyword the button shows a toast and must not start any screen.
        assertEquals("请正确输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        ((EditTextPlus) search.findViewById(R.id.et_title_input)).setText("李");
        search.findViewById(R.id.btn_title_search).performClick();
        idle(1500);
        ListView list = (ListView) search.findViewById(R.id.list);
        // Exactly one seeded doctor matches "李".
        assertEquals(1, list.getCount());
        assertEquals("第二人民医院", text(list.getChildAt(0), R.id.tv_hospital_name));
        // Position 0 matches child 0, the row whose hospital was just checked.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity circle = next(search);
        assertEquals("李医生", text(circle, R.id.department));
        assertEquals("话题(1)", text(circle, R.id.theme));
    }
}
