/*
 * Robolectric tests of the contacts page of the main screen, run against the seeded server store.
 * Each test signs in and waits through contacts for the two seeded patients. Tests change the
 * server store directly to set what the next sync or delete will find, then act as the user: pull
 * to refresh, long press and confirm, or search from the header. One test also wraps the RxJava IO
 * scheduler to check that a reload after a contact change gives back every worker it took.
 */
package com.app.ui.main;

import static com.app.ui.main.MainScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.Host;
import com.app.R;
import com.app.ui.chat.PatientDetailActivity_;
import com.app.ui.chat.PatientListSearchActivity_;
import com.bm.data.LocalDataManager;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.events.ContactChangedEvent;
import com.bm.ui.components.EditTextPlus;

import de.greenrobot.event.EventBus;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.Store;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;

/** Contacts: the patients synced from the server, pull to refresh, delete by long press, the patient search. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * Runs at both ends so each test starts fresh and leaves nothing behind.
     */
    @Before
    @After
    public void freshStart() throws ReflectiveOperationException {
        MainScreenTest.fresh();
    }

    /** The contact page's list once the seeded patients (赵女士, 钱女士) are in it. */
    public static RecyclerView contacts(MainActivity_ main) {
        // Page index 1 of the main screen holds the contacts; the sync fills it later, so the test
        // waits for both rows.
        RecyclerView list = MainScreenTest.chatPage(main, 1);
        waitFor(() -> list.getChildCount() == 2, 10000);
        return list;
    }

    static String name(RecyclerView list, int row) {
        // Reads the visible child at that index, not an adapter position.
        return ((TextView) list.getChildAt(row).findViewById(R.id.contact_name)).getText().toString();
    }

    static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        // Every event uses time t and x 50: down at y 5, moves to 10 and twice to 405, then up at
        // 405, a pull of 400 px.
        for (float[] e : new float[][] {{MotionEvent.ACTION_DOWN, 5}, {MotionEvent.ACTION_MOVE, 10}, {MotionEvent.ACTION_MOVE, 405},
                {MotionEvent.ACTION_MOVE, 405}, {MotionEvent.ACTION_UP, 405}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 50, e[1], 0));
        }
    }

    @Test
    public void pullToRefreshSyncsThePatientsFromTheServer() {
        MainActivity_ main = Host.signIn();
        RecyclerView list = contacts(main);
        assertEquals("赵女士", name(list, 0));
        assertEquals("钱女士", name(list, 1));
        // the pending patient 203 becomes a contact on the server
        for (Map<String, Object> r : Store.table("relations")) {
            // Marking every relation with 203 on either side as state 3 makes the server return
            // her as a contact, the third row after the refresh.
            if ("203".equals(r.get("sub_uid")) || "203".equals(r.get("main_uid"))) {
                r.put("states", "3");
            }
        }
        // The pull goes to the list's parent, which handles the refresh gesture.
        pullDown((View) list.getParent());
        waitFor(() -> list.getChildCount() == 3, 10000);
        assertEquals("孙女士", name(list, 2));
    }

    @Test
    public void longPressDeletesTheContactOnTheServerAndLocally() {
        MainActivity_ main = Host.signIn();
        RecyclerView list = contacts(main);
        list.getChildAt(1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getChildCount() == 1, 10000);

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Store.first returns null when no row matches, so the 101 to 202 relation must be gone
        // from the server and the contact from local data.
        assertNull(Store.first("relations", r -> "101".equals(r.get("main_uid")) && "202".equals(r.get("sub_uid"))));
        assertNull(LocalDataManager.getInstance(main).getContactByUsername("202"));
        assertEquals("赵女士", name(list, 0));

        // a later change reloads the list on an IO worker that is handed back when done
        AtomicInteger held = new AtomicInteger();
        // Each worker taken from the IO scheduler adds one to held. Its first unsubscribe of a
        // live worker takes one off, so a repeated unsubscribe is not counted twice. Zero after
        // the reload means every worker was handed back.
        RxJavaHooks.setOnIOScheduler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                held.incrementAndGet();
                return new Worker() {
                    @Override
                    public Subscription schedule(Action0 action) {
                        return worker.schedule(action);
                    }

                    @Override
                    public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                        return worker.schedule(action, delay, unit);
                    }

                    @Override
                    public void unsubscribe() {
                        if (!worker.isUnsubscribed()) {
                            held.decrementAndGet();
                        }
                        worker.unsubscribe();
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        return worker.isUnsubscribed();
                    }
                };
            }
        });
        try {
            EventBus.getDefault().post(new ContactChangedEvent());
            waitFor(() -> held.get() == 0, 5000);
            assertEquals(0, held.get());
        } finally {
            // Setting null restores the default IO scheduler even when the wait fails.
            RxJavaHooks.setOnIOScheduler(null);
        }
    }

    @Test
    public void searchHeaderFindsAPatientAndOpensItsDetail() {
        MainActivity_ main = Host.signIn();
        RecyclerView list = contacts(main);
        ((ViewGroup) list.getParent().getParent()).getChildAt(0).performClick();
        Intent open = Host.waitForNextActivity(main, 3000);
        assertEquals(PatientListSearchActivity_.class.getName(), open.getComponent().getClassName());

        Activity search = Robolectric.buildActivity(PatientListSearchActivity_.class, open).setup().get();
        EditTextPlus input = (EditTextPlus) search.findViewById(R.id.searchInput);
        // The inner edit text gets focus, as a user's tap would give it.
        shadowOf(search).setCurrentFocus(input.getEditText());
        search.findViewById(R.id.searchButton).performClick();
        // Searching with an empty input shows this toast and starts no search.
        assertEquals("请正确输入搜索关键字", ShadowToast.getTextOfLatestToast());
        input.setText("钱");
        search.findViewById(R.id.searchButton).performClick();
        ListView results = (ListView) search.findViewById(R.id.listView);
        waitFor(() -> results.getCount() > 0, 5000);
        // The query must match just one seeded patient.
        assertEquals(1, results.getCount());
        shadowOf(results).performItemClick(0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(PatientDetailActivity_.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the matched contact in the data extra, here 202.
        assertEquals("202", ((ContactInfo) detail.getSerializableExtra("data")).getUsername());
    }
}
