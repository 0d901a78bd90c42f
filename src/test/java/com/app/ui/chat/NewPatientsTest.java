/*
 * Robolectric tests that answer the seeded friend request of patient 203. answer signs in, opens
 * NewPatientsAcitivity, clicks the first request row, presses a dialog button, and waits until the
 * local friendship messages are empty. The tests then read the relations table through Store.
 * Accepting leaves both directions with states "3" and syncs the contact locally; rejecting
 * removes both rows.
 */
package com.app.ui.chat;

import static com.app.ui.main.MainScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.app.Host;
import com.app.R;
import com.app.ui.main.MainActivity_;
import com.app.ui.main.MainScreenTest;
import com.bm.data.LocalDataManager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import appserver.Store;

/** Friend requests: the seeded request of patient 203 (孙女士) accepted or rejected. */
@RunWith(RobolectricTestRunner.class)
public class NewPatientsTest {

    @Before
    @After
    public void freshStart() throws ReflectiveOperationException {
        MainScreenTest.fresh();
    }

    static Map<String, Object> relation(String main, String sub) {
        // Returns the first relations row that goes from main to sub, in that direction only; the
        // reject test shows that null comes back when no row matches.
        return Store.first("relations", r -> main.equals(r.get("main_uid")) && sub.equals(r.get("sub_uid")));
    }

    /** Opens the requests as the main screen does for their notification and answers the one request with the dialog's button. */
    static MainActivity_ answer(int button) {
        MainActivity_ main = Host.signIn();
        Activity requests = Robolectric.buildActivity(NewPatientsAcitivity.class, new Intent(main, NewPatientsAcitivity.class)).setup().get();
        ListView list = ((PullToRefreshListView) requests.findViewById(R.id.listView1)).getRefreshableView();
        // getCount includes header and footer views, so only a count above them shows that the
        // request row has loaded.
        waitFor(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount(), 5000);
        // The position equal to the header count is the first request row.
        shadowOf(list).performItemClick(list.getHeaderViewsCount());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Both answers clear the request from local storage, so an empty list shows the answer was
        // handled.
        waitFor(() -> LocalDataManager.getInstance(main).listFriendshipMessages().isEmpty(), 5000);
        assertEquals(0, LocalDataManager.getInstance(main).listFriendshipMessages().size());
        return main;
    }

    @Test
    public void acceptMakesTheRelationAndResyncsTheContacts() {
        MainActivity_ main = answer(DialogInterface.BUTTON_POSITIVE);
        // Both directions are checked because the relation is stored as one row per side.
        assertEquals("3", relation("101", "203").get("states"));
        assertEquals("3", relation("203", "101").get("states"));
        // The contact sync runs after the answer, so the local status is awaited before the name
        // is read.
        waitFor(() -> "3".equals(LocalDataManager.getInstance(main).getContactByUsername("203").status), 5000);
        assertEquals("孙女士", LocalDataManager.getInstance(main).getContactByUsername("203").getRealname());
        assertEquals("3", LocalDataManager.getInstance(main).getContactByUsername("203").status);
    }

    @Test
    public void rejectRemovesTheRelation() {
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(relation("101", "203"));
        assertNull(relation("203", "101"));
    }
}
