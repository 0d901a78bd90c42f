/*
 * Drives doctor withdrawals from the revenue screen. openWithdrawal sets doctor 101's
 * certification flag in the Store, signs in and opens the exchange form through the revenue
 * screen's header button. Each test fills fields with type, moves on with click, and follows the
 * started screen with next, using waitFor first when a server round trip comes between. Assertions
 * then read the result screen's text and the last row of the Store's withdrawals table.
 * restoreStore runs after every test and removes the flag and all of 101's withdrawal and
 * rewarding-task rows.
 */
package com.bm.ui.account;

import static com.bm.ui.revenue.RevenueTest.click;
import static com.bm.ui.revenue.RevenueTest.clickFirstRow;
import static com.app.Host.idle;
import static com.bm.ui.revenue.RevenueTest.next;
import static com.bm.ui.revenue.RevenueTest.openRevenue;
import static com.bm.ui.revenue.RevenueTest.text;
import static com.bm.ui.revenue.RevenueTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.app.Host;
import com.app.R;
import com.app.ui.setting.IdentifyActivity_;
import com.bm.ui.revenue.RevenueActivity_;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import appserver.Store;

/** Withdrawals, from the revenue screen's "我要提现" to the server stand-in's withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /** Sets the seeded doctor's certification in the store, signs in and opens the withdrawal form. */
    static ExchangeMoneyActivity_ openWithdrawal(boolean certified) {
        Host.start();
        // "1" marks the doctor certified and "0" uncertified. restoreStore removes the key again
        // instead of writing "0".
        Store.account("101").put("m_type", certified ? "1" : "0");
        RevenueActivity_ revenue = openRevenue();
        click(revenue, R.id.header_right_btn);
        // next reads the intent the revenue screen started and builds the exchange form from it.
        return next(revenue, ExchangeMoneyActivity_.class);
    }

    /** Leaves the seeded doctor as seeded for the tests that follow in this JVM: uncertified, unrewarded, no withdrawals. */
    @After
    public void restoreStore() {
        Store.account("101").remove("m_type");
        Store.remove("withdrawals", w -> "101".equals(Store.str(w.get("u_id"))));
        Store.remove("rewardingtask", r -> "101".equals(Store.str(r.get("u_id"))));
    }

    /**
     * setText fires the field's text watchers synchronously. That is why tests can assert the
     * form's alert and button state right after typing.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    /**
     * Takes the row inserted last. It throws IndexOutOfBoundsException when the table is empty.
     */
    static Map<String, Object> lastWithdrawal() {
        return Store.table("withdrawals").get(Store.table("withdrawals").size() - 1);
    }

    @Test
    public void bankWithdrawalIsStoredAndListed() {
        ExchangeMoneyActivity_ exchange = openWithdrawal(true);
        type(exchange, R.id.et_money, "20");
        click(exchange, R.id.btn_next);
        AddBankActivity_ bank = next(exchange, AddBankActivity_.class);
        // The bank form arrives with the signed-in doctor's phone, Host.PHONE, already filled in.
        assertEquals(Host.PHONE, text(bank, R.id.et_phone));
        type(bank, R.id.et_bank_name, "工商银行");
        type(bank, R.id.et_bank_number, "6222000011112222");
        type(bank, R.id.et_doctor_name, "王医生");
        click(bank, R.id.btn_commit);
        // The commit waits on a server reply, so waitFor polls until the result screen has been
        // started before next reads its intent.
        SettlementResultActivity_ result = next(waitFor(bank), SettlementResultActivity_.class);
        assertEquals("提交成功", text(result, R.id.result_text));
        assertEquals("6222000011112222", Store.str(lastWithdrawal().get("bcard_id")));

        // The exchange form is still alive behind the result screen, and its header button opens
        // the withdrawal records.
        click(exchange, R.id.header_right_btn);
        SettlementRecordActivity_ records = next(exchange, SettlementRecordActivity_.class);
        clickFirstRow(records.pullToRefreshList.getRefreshableView());
        SettlementDetailActivity_ detail = next(records, SettlementDetailActivity_.class);
        // The 20 typed into the form (an amount in 福币, as the minimum alert words it) is expected
        // to read "2元" in the record's detail.
        assertEquals("2元", text(detail, R.id.money));
        assertEquals("工商银行", text(detail, R.id.type_name));
    }

    @Test
    public void alipayWithdrawalIsStored() {
        ExchangeMoneyActivity_ exchange = openWithdrawal(true);
        type(exchange, R.id.et_money, "10");
        ((RadioGroup) view(exchange, R.id.group_way)).check(R.id.radio_zhifubao);
        click(exchange, R.id.btn_next);
        AddZhifubaoActivity_ alipay = next(exchange, AddZhifubaoActivity_.class);
        type(alipay, R.id.et_name, "王医生");
        type(alipay, R.id.et_account, "wang@example.com");
        click(alipay, R.id.btn_next);
        SettlementResultActivity_ result = next(waitFor(alipay), SettlementResultActivity_.class);
        assertEquals("提交成功", text(result, R.id.result_text));
        assertEquals("wang@example.com", Store.str(lastWithdrawal().get("netpay_id")));
        // The Alipay withdrawal is stored with wc_class "1", and its account goes to netpay_id
        // instead of bcard_id.
        assertEquals("1", Store.str(lastWithdrawal().get("wc_class")));
    }

    /** Waits until the activity starts its next screen, and leaves that intent to be read by next(). */
    static Activity waitFor(Activity activity) {
        // Polls at most 100 times with idle(50) between checks. peekNextStartedActivity does not
        // consume the intent, so next can still take it. The activity is returned even if nothing
        // started, and next then fails on the missing intent.
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            idle(50);
        }
        return activity;
    }

    @Test
    public void amountsOutsideTheBalanceAreRefused() {
        ExchangeMoneyActivity_ exchange = openWithdrawal(true);
        type(exchange, R.id.et_money, "100000");
        // 100000 is over the balance. 12345678901 is beyond the int range and must get the same
        // alert rather than break the form.
        assertEquals("超出申请提现额度", text(exchange, R.id.alert));
        assertFalse(view(exchange, R.id.btn_next).isEnabled());
        type(exchange, R.id.et_money, "12345678901");
        assertEquals("超出申请提现额度", text(exchange, R.id.alert));
        // 9 is one under the minimum of 10, so the alert changes and the button stays disabled.
        type(exchange, R.id.et_money, "9");
        assertEquals("提现额度不能低于10福币", text(exchange, R.id.alert));
        assertFalse(view(exchange, R.id.btn_next).isEnabled());

        // the balance the form showed is spent meanwhile: the server refuses, the result says so
        type(exchange, R.id.et_money, "10");
        click(exchange, R.id.btn_next);
        AddBankActivity_ bank = next(exchange, AddBankActivity_.class);
        // Inserted after the bank form is open: a withdrawal row for 101 with 100000 points and
        // wc_state "1", which uses up the balance the form had shown, so the commit below is
        // refused.
        Store.insert("withdrawals", new java.util.HashMap<>(Map.of("u_id", "101", "wc_points", "100000", "wc_state", "1")));
        type(bank, R.id.et_bank_name, "工商银行");
        type(bank, R.id.et_bank_number, "6222000011112222");
        type(bank, R.id.et_doctor_name, "王医生");
        click(bank, R.id.btn_commit);
        SettlementResultActivity_ result = next(waitFor(bank), SettlementResultActivity_.class);
        assertEquals("提交失败", text(result, R.id.result_text));
    }

    @Test
    public void uncertifiedDoctorIsSentToCertify() {
        ExchangeMoneyActivity_ exchange = openWithdrawal(false);
        // The tip screen is taken with next here, so the later getNextStartedActivity sees only
        // what the dialog starts.
        click(exchange, R.id.tip);
        next(exchange, ExchangeTipActivity_.class);
        type(exchange, R.id.et_money, "10");
        // For an uncertified doctor the next button raises a confirm dialog instead of starting
        // the bank form.
        click(exchange, R.id.btn_next);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("为确保提现成功，请您先认证医师资质！", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the positive button's click time to start the certification screen before the
        // assertion reads it.
        idle(100);
        assertEquals(IdentifyActivity_.class.getName(), shadowOf(exchange).getNextStartedActivity().getComponent().getClassName());
    }
}
