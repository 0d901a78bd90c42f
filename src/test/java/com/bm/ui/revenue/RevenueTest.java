/*
 * Tests the revenue screens reached from the me tab against the records Store seeds. openRevenue
 * signs in, selects the me tab and clicks the revenue row. next checks the class of the next
 * started screen, builds it and idles so its loads finish. The view, text, click and clickFirstRow
 * helpers are public and static for reuse. The tests check that the overview total equals the sum
 * of its seven rows and that frozen funds equal pending withdrawals, then follow each row through
 * its list and detail screens. reseed runs after each test to undo the records two tests insert.
 */
package com.bm.ui.revenue;

import static com.app.Host.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.Host;
import com.app.R;
import com.app.ui.main.MainActivity_;
import com.app.ui.setting.ReserveSetupActivity_;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.Store;

/** The revenue screens, from the me tab's revenue row, against the server stand-in's seeded records. */
@RunWith(RobolectricTestRunner.class)
public class RevenueTest {

    @After
    public void reseed() {
        // Two tests insert reward records that raise totals; reseeding keeps those records from
        // reaching other tests.
        Store.seed();
    }

    /** Signs the seeded doctor in, opens the me tab and clicks its revenue row. */
    public static RevenueActivity_ openRevenue() {
        MainActivity_ main = Host.signIn();
        ((RadioGroup) main.findViewById(2131558935)).check(2131558940);
        idle(300);
        main.findViewById(R.id.revenue_view).performClick();
        return next(main, RevenueActivity_.class);
    }
    /** Builds the screen the activity started last (checking its class) and lets its loads run. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so repeated calls on one
        // activity walk its started screens in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs the whole create, start and resume sequence before the idle lets the loads
        // finish.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(1500);
        return activity;
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> V view(Activity activity, int id) {
        // The cast is unchecked; a wrong view type fails with ClassCastException where the caller
        // assigns the result.
        return (V) activity.findViewById(id);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Clicks the list's first data row (below its header rows). */
    public static void clickFirstRow(ListView list) {
        // Data rows start after the header rows, so with one header the first data row is position
        // 1.
        shadowOf(list).performItemClick(list.getHeaderViewsCount());
    }

    @Test
    public void overviewShowsTotalsAndIncomeRows() {
        RevenueActivity_ revenue = openRevenue();
        // Seeded values for the card, phone, first-VIP and mall rows.
        assertEquals("10", text(revenue, R.id.int_card_income_text));
        assertEquals("60", text(revenue, R.id.income_phone_text));
        assertEquals("10", text(revenue, R.id.int_first_vip_text));
        assertEquals("3", text(revenue, R.id.int_mall_first_text));
        int rows = 0;
        for (int id : new int[] {R.id.int_card_income_text, R.id.income_phone_text, R.id.int_act_text, R.id.income_scan_text,
                R.id.int_tz_text, R.id.int_first_vip_text, R.id.int_mall_first_text}) {
            // The total must equal the sum of all seven rows; the four rows checked above already
            // give 10 + 60 + 10 + 3 = 83 before the other three are added.
            rows += Integer.parseInt(text(revenue, id));
        }
        assertEquals(String.valueOf(rows), ((TextView) revenue.totalIncomeCard.findViewById(R.id.content_button)).getText().toString());
        int pending = 0;
        // Frozen funds are the wc_points of account 101's withdrawals whose wc_state is not "1".
        // Store.str makes each value text before it is compared or parsed, and a non-numeric value
        // would throw NumberFormatException.
        for (Map<String, Object> w : Store.find("withdrawals", w -> "101".equals(Store.str(w.get("u_id"))) && !"1".equals(Store.str(w.get("wc_state"))))) {
            pending += Integer.parseInt(Store.str(w.get("wc_points")));
        }
        assertEquals(String.valueOf(pending), text(revenue, R.id.frozen_fb_text));
    }

    @Test
    public void cardRevenueListsRecordsToTheirDetail() {
        RevenueActivity_ revenue = openRevenue();
        click(revenue, R.id.int_card_row);
        CardRevenueActivity_ card = next(revenue, CardRevenueActivity_.class);
        // Counts on the card screen, read by raw resource ids.
        assertEquals("2", text(card, 2131559053));
        assertEquals("1", text(card, 2131559055));
        click(card, R.id.header_right_btn);
        CardRevenueListActivity_ list = next(card, CardRevenueListActivity_.class);
        // The inner ListView of the pull-to-refresh wrapper holds the rows.
        clickFirstRow(list.pullToRefreshList.getRefreshableView());
        CardActivateDetailsActivity_ detail = next(list, CardActivateDetailsActivity_.class);
        assertEquals("C0002", text(detail, 2131558788));
        assertEquals("钱女士", text(detail, 2131558792));
    }

    @Test
    public void consultRevenueListsCallsToTheirDetail() {
        RevenueActivity_ revenue = openRevenue();
        click(revenue, R.id.int_consultation_row);
        ConsultRevenueActivity_ consult = next(revenue, ConsultRevenueActivity_.class);
        assertEquals("60", text(consult, 2131559061));
        assertEquals("2", text(consult, 2131559063));
        click(consult, R.id.bt_publish);
        // Only the class of the started screen is checked; it is never built.
        assertEquals(ReserveSetupActivity_.class.getName(), shadowOf(consult).getNextStartedActivity().getComponent().getClassName());
        click(consult, R.id.header_right_btn);
        ConsultRevenueListActivity_ list = next(consult, ConsultRevenueListActivity_.class);
        clickFirstRow(list.pullToRefreshList.getRefreshableView());
        ConsultRevenuePhoneDetailsActivtiy_ detail = next(list, ConsultRevenuePhoneDetailsActivtiy_.class);
        assertEquals("2016-06-04 10:00:00", text(detail, R.id.tv_phone_name));
        assertEquals("30", text(detail, R.id.tv_frequency));
    }

    @Test
    public void rewardPointsShowTaskWithItsDescription() {
        RevenueActivity_ revenue = openRevenue();
        click(revenue, R.id.int_time_row);
        RewardPointsActivity_ tasks = next(revenue, RewardPointsActivity_.class);
        ListView list = tasks.pullToRefreshList.getRefreshableView();
        // The seed provides four reward tasks.
        assertEquals(4, tasks.rewardAdapter.getCount());
        clickFirstRow(list);
        RewardPointsDetailsActivity_ detail = next(tasks, RewardPointsDetailsActivity_.class);
        assertEquals("20", text(detail, R.id.task_revenue));
        // Only the start of the status text is checked, because the description follows it.
        assertTrue(text(detail, R.id.task_status_text).startsWith("通过医生身份认证"));
    }

    @Test
    public void qrCodeRevenueLoadsActivatedCards() {
        // Wrapped in a HashMap so the inserted record is mutable, which Map.of alone is not.
        // Adding 5 points lifts scan income to 13, so the seed alone gives 8.
        Store.insert("rewardingscan", new HashMap<>(Map.of("u_id", "101", "points", "5")));
        RevenueActivity_ revenue = openRevenue();
        assertEquals("13", text(revenue, R.id.income_scan_text));
        click(revenue, R.id.scan_code_income_row);
        QRcodeRevenueActivity_ qr = next(revenue, QRcodeRevenueActivity_.class);
        assertEquals("13", text(qr, R.id.tv_money_value));
        assertEquals("1", text(qr, R.id.tv_tip));
    }

    @Test
    public void specialDiagnosisRevenueLeadsToReserveSetup() {
        // Adding 20 points lifts the row to 70, so the seed alone gives 50.
        Store.insert("rewardingtz", new HashMap<>(Map.of("u_id", "101", "points", "20")));
        RevenueActivity_ revenue = openRevenue();
        assertEquals("70", text(revenue, R.id.int_tz_text));
        click(revenue, R.id.tuozhan_row);
        SpecialDiagnosisRevenueActivity_ special = next(revenue, SpecialDiagnosisRevenueActivity_.class);
        assertEquals("70", text(special, R.id.int_money_text));
        click(special, R.id.diagnosis_btn);
        assertEquals(ReserveSetupActivity_.class.getName(), shadowOf(special).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vipAndMallCommissionsOpenDetailAndDescription() {
        RevenueActivity_ revenue = openRevenue();
        click(revenue, R.id.vip_commission_row);
        VipCommissionListActivity_ vip = next(revenue, VipCommissionListActivity_.class);
        RecyclerView rows = view(vip, R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        // getChildAt(0) needs the row laid out, which the idle inside next has already allowed.
        rows.getChildAt(0).performClick();
        next(vip, VipCommissionDetailActivity_.class);
        // The queue of vip's started screens has already yielded the detail, so the next intent
        // taken is the description screen's.
        click(vip, R.id.header_right_btn);
        next(vip, VipDescriptionActivity_.class);

        // The revenue screen's queue already gave up the vip list, so the next intent taken from
        // it is the mall list's.
        click(revenue, R.id.mall_commission_row);
        MallCommissionListActivity_ mall = next(revenue, MallCommissionListActivity_.class);
        rows = view(mall, R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        next(mall, MallCommissionDetailActivity_.class);
        click(mall, R.id.header_right_btn);
        next(mall, DescriptionActivity_.class);
    }
}
