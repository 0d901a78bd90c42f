/*
 * Tests tab 2's order screens against Store data. fromTab2 signs in, opens tab 2, clicks one row
 * and returns the started intent, which each test builds into OrderActivity_. The free-order test
 * checks the four status pages and the single pending order. It then confirms that order through
 * its detail screen, sees it leave the list, and pulls to refresh to show an inserted order. The
 * call-order test sees the detail's button turn to the expired text. The last test builds the list
 * fragment and the callless detail through their builders. seed runs before each test so the
 * counts start from known records.
 */
package com.bm.ui.order;

import static com.app.Host.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.Host;
import com.app.R;
import com.app.ui.main.MainActivity_;
import com.bm.data.entity.OrderEntity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.Store;

/** Tab 2's orders: the status tabs, the lists from the server, the details and the confirm action. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void seed() {
        // each test starts from the seed (the stand-in lives as long as the JVM)
        Store.seed();
    }

    /** Signs in, opens the main screen's tab 2 and clicks the row with this id; returns the screen it starts. */
    public static Intent fromTab2(int id) {
        // Each call signs in anew, so every test starts from a fresh main screen.
        MainActivity_ main = Host.signIn();
        main.findViewById(R.id.main_tab_item2).performClick();
        // Lets the tab switch settle before its row is looked up and clicked.
        idle(300);
        main.findViewById(id).performClick();
        // Returns the started intent, not an activity; callers build it themselves.
        return Host.waitForNextActivity(main, 5000);
    }

    static RecyclerView firstList(Activity orders) {
        // The list is looked up by a raw resource id, which depends on the generated resource
        // table.
        return (RecyclerView) orders.findViewById(2131558837);
    }

    static String text(RecyclerView list, int position, int id) {
        // Works only for a laid-out row; otherwise findViewHolderForAdapterPosition returns null
        // and this throws NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void freeOrderIsConfirmedAndLeavesItsTab() {
        Activity orders = Robolectric.buildActivity(OrderActivity_.class, fromTab2(R.id.ll_order_free)).setup().get();
        // Gives the order lists time to load from the server before they are read.
        idle(2000);
        ViewPager pager = (ViewPager) orders.findViewById(R.id.viewpager);
        // Four status pages, the first being the pending free-consultation tab.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("待义诊", pager.getAdapter().getPageTitle(0));
        RecyclerView list = firstList(orders);
        // the seed's one free order waiting for the doctor (d_check 0)
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("赵女士", text(list, 0, R.id.order_username));
        // The row joins the start date and time with the end time, seconds dropped, as in this
        // expected text.
        assertEquals("2016-06-05 14:00-14:30", text(list, 0, R.id.order_time));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Host.waitForNextActivity(orders, 3000);
        assertEquals(ExpertOrderDetailActivity_.class.getName(), next.getComponent().getClassName());
        // The detail is built from the captured intent so its own loads run.
        Activity detail = Robolectric.buildActivity(ExpertOrderDetailActivity_.class, next).setup().get();
        idle(300);
        TextView confirm = (TextView) detail.findViewById(R.id.btn_action);
        // A pending free order offers the confirm action.
        assertEquals("确认义诊", confirm.getText().toString());
        confirm.performClick();
        idle(2000);
        // Confirming finishes the detail screen once the server answers.
        assertEquals(true, detail.isFinishing());
        // Confirming sets the doctor's check field to "20" in Store; Store.str turns the stored
        // value into text for the comparison.
        assertEquals("20", Store.str(Store.first("subscribeorders", o -> "601".equals(o.get("order_id"))).get("d_check")));
        // the confirmed order's tab reloads without it
        assertEquals(0, list.getAdapter().getItemCount());

        // a new appointment shows after a pull to refresh
        Map<String, Object> order = new HashMap<>();
        order.put("order_id", "699");
        order.put("u_id", "101");
        order.put("accoutrname", "周女士");
        order.put("d_check", "0");
        order.put("u_check", "0");
        order.put("a_check", "20");
        order.put("dtp_class", "1");
        order.put("vis_startdatetime", "2016-07-01 09:00:00");
        order.put("vis_enddatetime", "2016-07-01 09:30:00");
        order.put("createdatetime", "2016-06-20 12:00:00");
        // d_check "0" puts the new order in the pending tab, like the seeded order before its
        // confirmation.
        Store.insert("subscribeorders", order);
        // The refresh layout is looked up by a raw resource id.
        View refresh = orders.findViewById(2131558932);
        long t = SystemClock.uptimeMillis();
        // A synthetic pull: down at y 10, then moves at y 50, 170, 290 and 410 stamped t+y, then
        // up at 410 at t+500. That is a 400 pixel downward drag that triggers the refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 410; y += 120) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 410, 0));
        idle(2000);
        // After the refresh only the inserted order is pending, since the seeded one was confirmed
        // above.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("周女士", text(list, 0, R.id.order_username));
    }

    @Test
    public void callOrderDetailAsksTheServerWhetherTheCallCanStart() {
        Activity orders = Robolectric.buildActivity(OrderActivity_.class, fromTab2(R.id.ll_order_call)).setup().get();
        idle(2000);
        RecyclerView list = firstList(orders);
        // the seed's call order not yet called (is_orderstatus 0)
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("孙女士", text(list, 0, R.id.order_username));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Host.waitForNextActivity(orders, 3000);
        assertEquals(OrderDetailActivity_.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(OrderDetailActivity_.class, next).setup().get();
        // The detail asks the server whether the call can start; this idle lets that answer
        // arrive.
        idle(1500);
        // its time part is over, so the server refuses the call (605)
        assertEquals("订单已过期", ((TextView) detail.findViewById(R.id.bottom_btn)).getText().toString());
    }

    @Test
    public void otherVersionsShowTheirOrders() {
        // The sign-in gives the fragment's requests a session.
        Host.signIn();
        // the older list fragment, built by its builder, in the order screen's content
        FragmentActivity host = Robolectric.buildActivity(OrderActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity_.class)).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.content_layout,
                OrderListFragment3.builder().withOrderType(1).withStatus(0).withStatusText("待义诊").create()).commitNow();
        idle(2000);
        // Looked up through the activity, so this reads the first row's username view the fragment
        // laid out.
        assertEquals("赵女士", ((TextView) host.findViewById(R.id.order_username)).getText().toString());

        // the call order detail without the call, by its intent builder
        OrderEntity order = new OrderEntity();
        order.ID = "503";
        order.Price = "30";
        order.ReserveTime = "2016-06-09 10:00:00";
        Activity detail = Robolectric.buildActivity(CalllessOrderDetailActivity_.class,
                CalllessOrderDetailActivity_.intentFor(host).withOrder(order).get()).setup().get();
        // The header shows the order ID.
        assertEquals("503", ((TextView) detail.findViewById(R.id.txt_header)).getText().toString());
        // ReserveTime is shown as its date, the weekday name and hour:minute, with seconds
        // dropped.
        assertEquals("2016-06-09 星期四 10:00", ((TextView) detail.findViewById(R.id.txt_remind_time)).getText().toString());
    }
}
