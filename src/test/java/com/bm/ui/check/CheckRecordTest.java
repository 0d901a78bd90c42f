/*
 * Tests a patient's check records against the Store's seeded checks. openChecks follows the app's
 * own route: sign in, sync the patient contacts, take patient 201 from the local first-level
 * contact list, open the patient detail and click its entry. The first two tests check the
 * RecyclerView list, one check's detail with its items and images, and the image viewer it opens.
 * The third starts the older first-check, repeat-check, self-check and detail screens directly
 * with patient 201 and checks what each loads.
 */
package com.bm.ui.check;

import static com.bm.ui.revenue.RevenueTest.click;
import static com.app.Host.idle;
import static com.bm.ui.revenue.RevenueTest.next;
import static com.bm.ui.revenue.RevenueTest.text;
import static com.bm.ui.revenue.RevenueTest.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.Host;
import com.app.R;
import com.app.ui.chat.PatientDetailActivity_;
import com.app.ui.chat.ViewImageActivity_;
import com.bm.data.LocalDataManager;
import com.bm.data.entity.CheckItem;
import com.bm.data.entity.ContactInfo;
import com.bm.network.RemoteDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A patient's prenatal check records, from the patient detail screen, against the server stand-in's seeded checks. */
@RunWith(RobolectricTestRunner.class)
public class CheckRecordTest {

    /**
     * Signs in, syncs the patients as the contacts list does, opens patient 201's detail with the contact the list
     * holds and clicks its check-record entry.
     */
    static CheckRecordActivityNew_ openChecks() {
        Activity main = Host.signIn();
        // Runs before the lookup so the local contacts include the seeded patients.
        RemoteDataManager.getInstance(main).syncPatientContacts();
        ContactInfo patient = null;
        // Keeps the last contact named "201". If there is none, patient stays null and the detail
        // screen gets a null "data" extra.
        for (ContactInfo contact : LocalDataManager.getInstance(main).listAllFirstContacts()) {
            if ("201".equals(contact.getUsername())) {
                patient = contact;
            }
        }
        Intent intent = new Intent(main, PatientDetailActivity_.class).putExtra("data", patient);
        Activity detail = Robolectric.buildActivity(PatientDetailActivity_.class, intent).setup().get();
        // Lets the detail screen finish loading before its entry is clicked.
        idle(1500);
        // The click target is R.id.backView, and its click starts CheckRecordActivityNew_.
        click(detail, R.id.backView);
        return next(detail, CheckRecordActivityNew_.class);
    }

    @Test
    public void checkListShowsTheWeeklyChecks() {
        CheckRecordActivityNew_ list = openChecks();
        RecyclerView rows = view(list, R.id.mRecyclerView);
        // 13 weekly rows are expected. Row 0 is week 12 and recorded, while row 2 is unrecorded,
        // so the status is set per row.
        assertEquals(13, rows.getAdapter().getItemCount());
        ViewGroup first = (ViewGroup) rows.getChildAt(0);
        assertEquals("孕12周", ((android.widget.TextView) first.findViewById(R.id.tv_month)).getText().toString());
        assertEquals("已记录", ((android.widget.TextView) first.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("未记录", ((android.widget.TextView) rows.getChildAt(2).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void checkDetailShowsItemsAndImages() {
        CheckRecordActivityNew_ list = openChecks();
        ((RecyclerView) view(list, R.id.mRecyclerView)).getChildAt(1).performClick();
        // Row 1 is the second check, hence "第2次产检" on the detail screen.
        CheckDetailActivityNew_ detail = next(list, CheckDetailActivityNew_.class);
        idle(1000);
        assertEquals("第2次产检", text(detail, R.id.tv_times));
        ViewGroup items = view(detail, R.id.entity_container);
        // The second check is expected to have two items and two images.
        assertEquals(2, items.getChildCount());
        ViewGroup images = view(detail, R.id.image_container);
        assertEquals(2, images.getChildCount());
        images.getChildAt(0).performClick();
        Activity viewer = next(detail, ViewImageActivity_.class);
        // Waits up to 5000 ms for the viewer's image to load.
        Host.waitFor(() -> ((ImageView) viewer.findViewById(R.id.view_image)).getDrawable() != null, 5000);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void otherVersionsRunWhenStarted() {
        Activity main = Host.signIn();
        String[] dates = {"2016-01-10", "2016-02-20", "2016-03-05"};
        // A raw Class array cannot be generic, which is what the unchecked suppression covers.
        // dates[i] pairs with screens[i].
        Class<? extends Activity>[] screens = new Class[] {FirstCheckActivity_.class, RepeatCheckActivity_.class, SelfCheckActivity_.class};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i], new Intent(main, screens[i]).putExtra("uid", "201")).setup().get();
            idle(1500);
            assertEquals(dates[i], text(screen, R.id.tvTitle));
            // The first-check screen lists 3 rows and the other two list 1 each, per i == 0 ? 3 :
            // 1.
            assertEquals(i == 0 ? 3 : 1, ((ListView) view(screen, R.id.list)).getAdapter().getCount());
        }
        // Built by hand because the older detail screen reads the check from this extra: patient
        // 201, time 2, week 18.
        CheckItem item = new CheckItem();
        item.uid = "201";
        item.time = 2;
        item.week = 18;
        Activity detail = Robolectric.buildActivity(CheckDetailActivity_.class,
                new Intent(main, CheckDetailActivity_.class).putExtra(CheckDetailActivity.EXTRA_CHECK_ITEM, item)).setup().get();
        idle(1500);
        assertEquals(2, ((ViewGroup) view(detail, R.id.entity_container)).getChildCount());
        ((ViewGroup) view(detail, R.id.image_container)).getChildAt(0).performClick();
        // Clicking the first image starts a viewer whose "data" extra is that image's URL.
        assertEquals("http://ucfiles.example/check/201_2b.png", shadowOf(detail).getNextStartedActivity().getStringExtra("data"));
    }
}
