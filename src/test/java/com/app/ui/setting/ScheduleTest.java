/*
 * Drives the tab-2 schedule, price and visiting-time screens and checks what each save leaves in
 * the Store tables and in the application's doctor info. Each test builds its screen from the
 * intent that OrderTest.fromTab2 produces. It then clicks rows and dialog buttons and lets queued
 * work run with Host.idle before reading Store. Store is reseeded before every test, so tables
 * such as timeparts start from the seed and their exact sizes can be asserted. The helpers
 * pickNineThirty and row are shared with the older-screen test: one answers the latest dialog, the
 * other reads a view inside a bound row.
 */
package com.app.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.app.BaseApplication;
import com.app.Host;
import com.app.R;
import com.bm.ui.order.OrderTest;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.Store;

/** Tab 2's settings: the weekly phone schedule (both versions), the consultation price, the visiting times. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Before
    public void seed() {
        // each test starts from the seed (the stand-in lives as long as the JVM)
        Store.seed();
    }

    /** Picks 09:30 in the time dialog the screen shows and confirms it. */
    static void pickNineThirty() {
        // Takes whatever dialog was shown last, so it must run right after the click that opens
        // the time picker; otherwise an earlier dialog would be read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePicker picker = (TimePicker) dialog.findViewById(R.id.timePicker);
        picker.setCurrentHour(9);
        picker.setCurrentMinute(30);
        dialog.findViewById(R.id.dialog_btn_yes).performClick();
        // Gives the save started by the confirm time to finish before callers read the timeparts
        // table.
        Host.idle(2000);
    }

    /**
     * The holder is null for a row that is not laid out, which makes this throw, so only rows
     * currently bound can be read.
     */
    static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void slotIsAddedToADayAndDeleted() {
        Activity schedule = Robolectric.buildActivity(ReserveSetupActivityNew_.class,
                OrderTest.fromTab2(R.id.rl_order_reserve_setup)).setup().get();
        Host.idle(2000);
        RecyclerView list = (RecyclerView) schedule.findViewById(2131558837);
        // the coming week, today first
        assertEquals(7, list.getAdapter().getItemCount());
        // Row 1 is tomorrow; its right button opens the time dialog that pickNineThirty answers.
        row(list, 1, R.id.right_button).performClick();
        pickNineThirty();
        // The slot's start is the day's title text plus the picked time with zero seconds: 09:30
        // on the row titled with tomorrow's date gives that date followed by 09:30:00.
        Object start = Store.table("timeparts").get(0).get("vis_startdatetime");
        String tomorrow = ((TextView) row(list, 1, R.id.parent_title)).getText().toString();
        assertEquals(tomorrow + " 09:30:00", start);
        assertEquals("30", Store.table("timeparts").get(0).get("paypoint"));
        // the day opens on a tap and shows its slot
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.idle(300);
        // Expanding the day inserts its single slot as a child row just below it, at position 2,
        // so the count goes from 7 to 8.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("09:30", ((TextView) row(list, 2, R.id.list_item_title)).getText().toString());
        // The slot row's left button deletes it; the server table empties and the day collapses
        // back to the seven day rows.
        row(list, 2, R.id.left_button).performClick();
        Host.idle(2000);
        assertEquals(0, Store.table("timeparts").size());
        assertEquals(7, list.getAdapter().getItemCount());
        // The header's right button leads on to the price screen, which is only checked here as
        // the next started activity.
        schedule.findViewById(R.id.header_right_btn).performClick();
        assertEquals(DoctorPriceActivity_.class.getName(), shadowOf(schedule).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customPriceIsSaved() {
        Activity schedule = Robolectric.buildActivity(ReserveSetupActivityNew_.class,
                OrderTest.fromTab2(R.id.rl_order_reserve_setup)).setup().get();
        schedule.findViewById(R.id.header_right_btn).performClick();
        // The price screen is built from the intent the schedule recorded, as the app would launch
        // it.
        Activity prices = Robolectric.buildActivity(DoctorPriceActivity_.class, shadowOf(schedule).getNextStartedActivity()).setup().get();
        Host.idle(1000);
        RecyclerView list = (RecyclerView) prices.findViewById(R.id.rv_price);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("10元/15分钟", ((TextView) row(list, 1, R.id.date_listtext)).getText().toString());
        // Two custom prices go in turn through the same dialog, a decimal first and then a whole
        // number, each confirmed with the positive button.
        for (String input : new String[] {"12.5", "45"}) {
            prices.findViewById(R.id.custom_price).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) ((FrameLayout) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(input);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Host.idle(100);
        }
        // only digits are taken: 12.5 left the price as it was
        assertEquals("45元/15分钟", ((TextView) prices.findViewById(R.id.tv_custom_price)).getText().toString());
        // Confirming saves the price both to the account row in Store and to the cached doctor
        // info, which are checked separately below.
        prices.findViewById(R.id.btn_ok).performClick();
        Host.idle(2000);
        assertEquals("45", BaseApplication.getInstance().getDoctorInfo().getVirtualMoney());
        assertEquals("45", Store.account(Host.PHONE).get("m_virtualmoney"));
    }

    @Test
    public void visitingTimesAreSaved() {
        Activity times = Robolectric.buildActivity(SetupVisitTimesActivity_.class,
                OrderTest.fromTab2(R.id.rl_order_visit_times)).setup().get();
        Host.idle(1500);
        RecyclerView list = (RecyclerView) times.findViewById(2131558837);
        assertEquals(7, list.getAdapter().getItemCount());
        // Row 0 with its first button gives mo_a and row 2 with its second gives we_b; the saved
        // value joins them with a comma in row order.
        row(list, 0, R.id.first_button).performClick();
        row(list, 2, R.id.second_button).performClick();
        // Saving from the header writes the value to the server account and to the in-memory
        // doctor info.
        times.findViewById(R.id.header_right_btn).performClick();
        Host.idle(2000);
        assertEquals("mo_a,we_b", Store.account(Host.PHONE).get("m_visitingTime"));
        assertEquals("mo_a,we_b", BaseApplication.getInstance().getDoctorInfo().getVisitingTime());

        // with the server out of reach the user is told that the save failed
        ProxySelector network = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Every URI goes through an HTTP proxy on loopback port 1, a port nothing in the
                // test opens, so the connection fails and the screen takes its error path.
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            times.findViewById(R.id.header_right_btn).performClick();
            // The failure is awaited by polling the latest toast text for up to 5 seconds rather
            // than idling for a fixed time.
            Host.waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
        } finally {
            ProxySelector.setDefault(network);
        }
    }

    @Test
    public void olderScheduleKeepsItsSlotsLocally() {
        // The older screen is started directly, so the session is set up by signing in first
        // rather than through the tab intent.
        Host.signIn();
        // as the revenue screens start it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReserveSetupActivity_.class);
        Activity schedule = Robolectric.buildActivity(ReserveSetupActivity_.class, intent).setup().get();
        ViewGroup days = (ViewGroup) schedule.findViewById(R.id.reserve_setup_container);
        // The older screen lays out one child view per day of the week in a plain container
        // instead of a list.
        assertEquals(7, days.getChildCount());
        days.getChildAt(1).findViewById(R.id.add).performClick();
        pickNineThirty();
        assertEquals(1, Store.table("timeparts").size());
        // the same slot picked again on that day is refused
        days.getChildAt(1).findViewById(R.id.add).performClick();
        pickNineThirty();
        assertEquals("您已添加过这个时段", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Store.table("timeparts").size());
        // opened again, the screen lists the slot from its local store
        Activity again = Robolectric.buildActivity(ReserveSetupActivity_.class, intent).setup().get();
        // findViewById returns the first match, which is the day's only slot here.
        View slot = again.findViewById(R.id.reserve_setup_container).findViewById(R.id.select_button);
        assertEquals("09:30", ((TextView) again.findViewById(R.id.clock_label_view)).getText().toString());
        // Tapping the listed slot also removes it on the server, leaving timeparts empty.
        slot.performClick();
        Host.idle(2000);
        assertEquals(0, Store.table("timeparts").size());
    }
}
