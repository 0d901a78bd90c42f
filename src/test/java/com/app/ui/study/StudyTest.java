/*
 * Opens each study screen from tab 3 and follows a list row to the page or player it starts,
 * checking titles and urls against Store data. The helpers share one pattern: build the screen
 * from the intent the tab records, wait until a RecyclerView or ListView has rows, then click a
 * row and read the next started intent. openRow also builds the detail activity and returns the
 * url its WebView loaded. The last test covers older list screens built without a tab intent,
 * through the ListBaseActivity overload of loadedList.
 */
package com.app.ui.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.Host;
import com.app.R;
import com.app.ui.ListBaseActivity;
import com.app.ui.main.MainActivity_;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.Store;

/** Online study, from the main screen's tab 3: guides, interviews, conferences, videos, drugs. */
@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    /** Each test starts as a fresh process does: the IM login of an earlier test's sign-in is gone. */
    /** Signs in, opens tab 3 and taps one of its entries; returns the intent it sends. */
    private static Intent openFromTab3(int entry) {
        // The looper is idled after the tab click so the tab's entries exist; the entry click only
        // records the intent, which callers use to build the screen.
        MainActivity_ main = Host.signIn();
        main.findViewById(R.id.main_tab_item3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        return shadowOf(main).getNextStartedActivity();
    }
    /** Runs the main looper while the background loads go on, until the condition holds. */
    private static void waitFor(BooleanSupplier done) {
        Host.waitFor(done, 10000);
    }

    private static RecyclerView loadedList(View list) {
        RecyclerView rv = (RecyclerView) list;
        // A list counts as loaded once it has laid out a child, which also makes getChildAt(0)
        // usable by callers.
        waitFor(() -> rv.getChildCount() > 0);
        return rv;
    }

    private static RecyclerView pageList(Activity tabs, int page, int listId) {
        ((ViewPager) tabs.findViewById(R.id.pager)).setCurrentItem(page);
        // Selecting the page and idling creates its fragment, which is then taken at the same
        // index from the fragment manager; this relies on fragments being added in page order.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = ((FragmentActivity) tabs).getSupportFragmentManager().getFragments().get(page);
        return loadedList(f.getView().findViewById(listId));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the row and opens the detail page it starts; returns the url the page loads. */
    private static String openRow(Activity screen, View row) {
        row.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Every study row must open StudyDetailActivity_; the detail is then built from that
        // intent.
        assertEquals(StudyDetailActivity_.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(StudyDetailActivity_.class, next).setup().get();
        return shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void guideOpensItsPage() {
        Activity guides = Robolectric.buildActivity(GuideActivityNew_.class, openFromTab3(R.id.guide_tab)).setup().get();
        RecyclerView list = loadedList(guides.findViewById(R.id.mRecyclerView));
        assertEquals("妊娠期高血压诊治指南", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("http://www.cogonline.com/guide/1201.html", openRow(guides, list.getChildAt(0)));
    }

    @Test
    public void guidesLoadTheNextPageOnPushUp() {
        // The tab intent is taken before the extra guides are inserted, but the screen is built
        // only afterwards, so its first load sees them.
        Intent open = openFromTab3(R.id.guide_tab);
        for (int i = 0; i < 10; i++) {
            // Ten guides go into category 1075 with ids p0 to p9, the prefix the finally block
            // removes them by.
            Map<String, Object> guide = new HashMap<>();
            guide.put("act", "Articlelist");
            guide.put("cateId", "1075");
            guide.put("Id", "p" + i);
            guide.put("title", "指南" + i);
            Store.insert("content", guide);
        }
        try {
            Activity guides = Robolectric.buildActivity(GuideActivityNew_.class, open).setup().get();
            RecyclerView list = loadedList(guides.findViewById(R.id.mRecyclerView));
            // The first load stops at ten rows; the push-up below must bring the count to 12.
            assertEquals(10, list.getAdapter().getItemCount());
            list.scrollToPosition(9);
            shadowOf(Looper.getMainLooper()).idle();
            View refresh = guides.findViewById(R.id.circleRefreshLayout);
            long t = SystemClock.uptimeMillis();
            // Each event is down at y 350, a move to 340, a drag to 50 and up there, all at x 100
            // with one timestamp: a 300-pixel upward pull at the list's end.
            for (float[] e : new float[][] {{MotionEvent.ACTION_DOWN, 350}, {MotionEvent.ACTION_MOVE, 340}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}}) {
                refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0));
            }
            waitFor(() -> list.getAdapter().getItemCount() == 12);
        } finally {
            // The inserted guides are removed even if the wait fails, so later tests in the same
            // JVM see the category without them.
            Store.remove("content", c -> String.valueOf(c.get("Id")).startsWith("p"));
        }
    }

    @Test
    public void interviewOpensItsPage() {
        Activity interviews = Robolectric.buildActivity(InterviewActivity_.class, openFromTab3(R.id.interview_tab)).setup().get();
        Fragment page = ((FragmentActivity) interviews).getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = loadedList(page.getView().findViewById(R.id.pull_list));
        // the recommended interview heads the page as its banner; all interviews follow
        assertEquals("专家访谈：孕期营养", text(list.getChildAt(0), R.id.tv_message_title));
        // Row 1 is the first plain interview and is the one opened.
        assertEquals("专家访谈：产前筛查", text(list.getChildAt(1), R.id.tv_title));
        assertEquals("http://www.cogonline.com/interview/1301.html", openRow(interviews, list.getChildAt(1)));
    }

    @Test
    public void conferenceTabsOpenTheirPages() {
        Activity conferences = Robolectric.buildActivity(ConferenceActivity_.class, openFromTab3(R.id.conference_tab)).setup().get();
        RecyclerView first = pageList(conferences, 0, R.id.recycler_view);
        assertEquals("围产医学大会", text(first.getChildAt(0), R.id.tv_message_title));
        // On the first page row 0 is read through the banner title view and row 1 is opened; the
        // second page's list has a different id.
        assertEquals("http://www.cogonline.com/meet/1401.html", openRow(conferences, first.getChildAt(1)));
        RecyclerView reports = pageList(conferences, 1, R.id.recycleView);
        assertEquals("http://www.cogonline.com/meet/1402.html", openRow(conferences, reports.getChildAt(0)));
    }

    @Test
    public void videoPlaysInAnExternalPlayer() {
        Activity videos = Robolectric.buildActivity(VideoActivtiy_.class, openFromTab3(R.id.video_tab)).setup().get();
        // The pager is awaited until it has more than one page, since the category pages arrive
        // with the load.
        waitFor(() -> ((ViewPager) videos.findViewById(R.id.pager)).getAdapter().getCount() > 1);
        ViewPager pager = (ViewPager) videos.findViewById(R.id.pager);
        // the hot page, then the categories but those the screen skips (975)
        assertEquals("热门 产科讲堂 产前诊断", pager.getAdapter().getPageTitle(0) + " " + pager.getAdapter().getPageTitle(1) + " " + pager.getAdapter().getPageTitle(2));
        RecyclerView hot = pageList(videos, 0, R.id.recycler_view);
        // Clicking a video starts ACTION_VIEW with type video/mp4 on the file's url, so playback
        // goes to another app rather than to a screen of this one.
        hot.getChildAt(1).performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        assertEquals("http://www.videosite.example/v/1606.mp4", play.getDataString());
        // Page 1 is the first category, and its list uses its own id.
        RecyclerView category = pageList(videos, 1, R.id.list_container);
        category.getChildAt(0).performClick();
        assertEquals("http://www.videosite.example/v/1601.mp4", shadowOf(videos).getNextStartedActivity().getDataString());
    }

    @Test
    public void drugCategoryListsDrugsThatOpenTheirPage() {
        Activity types = Robolectric.buildActivity(DrugActivityNew_.class, openFromTab3(R.id.drug_tab)).setup().get();
        // The first drug category opens the drug list for that category, which holds a single drug
        // here.
        loadedList(types.findViewById(R.id.mRecyclerView)).getChildAt(0).performClick();
        Intent next = shadowOf(types).getNextStartedActivity();
        Activity drugs = Robolectric.buildActivity(DrugDetailActivityNew_.class, next).setup().get();
        RecyclerView list = loadedList(drugs.findViewById(R.id.mRecyclerView));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("http://www.cogonline.com/drug/1101.html", openRow(drugs, list.getChildAt(0)));
    }

    /**
     * Overload for the older screens: their ListView comes from ListBaseActivity's
     * pull-to-refresh. The wait counts only data rows by subtracting header and footer views.
     */
    private static ListView loadedList(Activity screen) {
        ListView list = ((ListBaseActivity<?>) screen).pullToRefreshList.getRefreshableView();
        waitFor(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() > 0);
        return list;
    }

    @Test
    public void olderGuideAndDrugScreensRunWhenStarted() {
        Host.start();
        // The older screens are built without any intent, after Host.start instead of a sign-in.
        Activity guides = Robolectric.buildActivity(GuideActivity_.class).setup().get();
        ListView list = loadedList(guides);
        // Position 1 with id 0 is clicked; the guide is handed on as a url extra and not checked
        // by target class.
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertEquals("http://www.cogonline.com/guide/1201.html", shadowOf(guides).getNextStartedActivity().getStringExtra("url"));

        Activity types = Robolectric.buildActivity(DrugActivity_.class).setup().get();
        list = loadedList(types);
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent next = shadowOf(types).getNextStartedActivity();
        // The category click passes its id as drug_id, and the detail screen is built from that
        // intent.
        assertEquals("1001", next.getStringExtra("drug_id"));
        Activity drugs = Robolectric.buildActivity(DrugDetailActivity_.class, next).setup().get();
        list = loadedList(drugs);
        // Once headers and footers are left out, the detail list holds exactly one drug.
        assertEquals(1, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertEquals("http://www.cogonline.com/drug/1101.html", shadowOf(drugs).getNextStartedActivity().getStringExtra("url"));
    }
}
