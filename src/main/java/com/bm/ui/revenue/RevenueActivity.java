/*
 * Builds the income overview screen. initViews sets up the header, fonts and "0" placeholders, and
 * registers this activity as click listener on the header, the cards and the rows. Each onResume
 * starts loadRevenueTotal on a background thread unless a load is running. That method parses the
 * response, stores the first RevenueTotal and passes it to showRevenueTotal on the UI thread,
 * which parses every amount as an integer and sums seven of them into the total. onClick routes by
 * view id to detail screens. The card, consult and task rows depend on revenueTotal having loaded.
 */
package com.bm.ui.revenue;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.data.typetoken.RevenueTotalTypes;
import com.bm.data.entity.RevenueTotal;
import com.bm.data.entity.UniResult;
import com.app.ui.BaseActivity;
import com.bm.ui.account.ExchangeMoneyActivity_;
import com.bm.ui.account.SettlementRecordActivity_;
import com.bm.ui.components.TitleContentView;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 收入概览Activity
 */

@EActivity(R.layout.layout_act_revenue)
public class RevenueActivity extends BaseActivity implements View.OnClickListener {

    @ViewById
    protected TitleContentView totalIncomeCard;

    @ViewById
    protected TitleContentView withdrawnTotalCard;

    @ViewById
    protected View withdrawRow;

    @ViewById
    protected View exchangeRow;

    @ViewById
    protected View settlementRow;


    @ViewById
    protected View cardRow;

    @ViewById
    protected View consultRow;

    @ViewById
    protected View taskRow;

    @ViewById
    protected View otherRow;

    @ViewById
    protected TextView cardIncomeText;

    @ViewById
    protected TextView telephoneIncomeText;

    @ViewById
    protected TextView behaviorIncentiveText;

    @ViewById
    protected TextView scanCodeIncomeText;

    @ViewById
    protected TextView tzIncomeText;

    @ViewById
    protected TextView vipCommissionText;

    @ViewById
    protected TextView mallCommissionText;

    @ViewById
    protected TextView totalIntegralText;

    @ViewById
    protected TextView frozenFbText;

    /**
     * Null until a load succeeds. It is written on the background thread and read in onClick on
     * the UI thread. Until it is set, the card, consult and task rows ignore clicks.
     */
    private RevenueTotal revenueTotal;

    /**
     * Volatile because onResume reads it on the UI thread while loadRevenueTotal writes it on a
     * background thread.
     */
    private volatile boolean loading = false;

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle(R.string.title_revenue);
        // The back button reaches onClick as header_back_btn, and the right button as
        // header_right_btn.
        header.setBackOnClickLinstener(this);
        header.setRightButtonText("我要提现");
        header.setRightButtonTextColor(Color.parseColor("#FFFFFF"));
        // A right padding of 10dp is converted to pixels for this screen's density.
        header.setRightButtonPadding(0,0,AppUtils.dipToPx(this, 10), 0);
        header.setRightBtnOnClicklistener(this);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "avenirnextregular.ttf");
        totalIntegralText.setTypeface(typeface);
        frozenFbText.setTypeface(typeface);

        // The "0" contents stay visible until showRevenueTotal replaces them.
        totalIncomeCard.setTitle("总收入：");
        totalIncomeCard.setContent("0");
        totalIncomeCard.setContentTypeface(typeface);
        withdrawnTotalCard.setTitle("历史提现总额：");
        withdrawnTotalCard.setContent("0");
        withdrawnTotalCard.setContentTypeface(typeface);
        totalIncomeCard.setTitleTextSize(14.0F);
        totalIncomeCard.setContentTextSize(20.0F);
        withdrawnTotalCard.setTitleTextSize(14.0F);
        withdrawnTotalCard.setContentTextSize(20.0F);

        totalIncomeCard.setOnClickListener(this);
        withdrawnTotalCard.setOnClickListener(this);

        withdrawRow.setOnClickListener(this);
        exchangeRow.setOnClickListener(this);
        settlementRow.setOnClickListener(this);
        cardRow.setOnClickListener(this);
        consultRow.setOnClickListener(this);
        taskRow.setOnClickListener(this);
        otherRow.setOnClickListener(this);
        // These four rows have no @ViewById field, so they are found by id. Each id has its own
        // case in onClick.
        getWindow().findViewById(R.id.scan_code_income_row).setOnClickListener(this);
        getWindow().findViewById(R.id.tuozhan_row).setOnClickListener(this);
        getWindow().findViewById(R.id.vip_commission_row).setOnClickListener(this);
        getWindow().findViewById(R.id.mall_commission_row).setOnClickListener(this);


        cardIncomeText.setTypeface(typeface);
        telephoneIncomeText.setTypeface(typeface);
        behaviorIncentiveText.setTypeface(typeface);
    }

    @Override
    protected void onResume() {
        if (!loading) {
            // The flag is set before the asynchronous call, so a quick second onResume does not
            // start a parallel load.
            loading = true;
            loadRevenueTotal();
        }
        super.onResume();
    }

    @Background
    protected void loadRevenueTotal() {
        // Also set here so a direct call marks the load as running.
        loading = true;
        String response = null;
        try {
            response = sessionManager.getIncomeCenter(getCurrentUserId());
            if (AppUtils.isEmptyOrNull(response)) {
                // An empty response clears the flag before the early return, because the reset at
                // the end of the method is skipped by return.
                loading = false;
                return ;
            }
            RevenueTotalTypes types = new RevenueTotalTypes();
            UniResult<RevenueTotal> uniResult = types.parseUniResult(response);
            // 601 is treated as success. If data is empty, get(0) throws, and the catch only
            // prints the stack trace.
            if ((uniResult != null) && (uniResult.code == 601)) {
                revenueTotal = uniResult.getData().get(0);
                showRevenueTotal(revenueTotal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after success, after a non-601 result and after a caught Exception, so the next
        // onResume can load again.
        loading = false;
    }

    @UiThread
    protected void showRevenueTotal(RevenueTotal revenueTotal) {
        // A null total leaves every view at its previous text.
        if (revenueTotal != null) {
            int cardIncome;
            int telephoneIncome;
            int behaviorIncentive;
            int scanCodeIncome;
            int tzIncome;
            int vipCommission;
            int mallCommission;
            // Frozen, withdrawn and integral amounts are displayed only. They are not part of the
            // total below.
            frozenFbText.setText(parseAmount(revenueTotal.getFreeze_fb()) + "");
            withdrawnTotalCard.setContent(parseAmount(revenueTotal.getWithdraw_ok_fb()) + "");
            totalIntegralText.setText(parseAmount(revenueTotal.getTotal_integral()) + "");
            cardIncome = parseAmount(revenueTotal.getCard_income());
            telephoneIncome = parseAmount(revenueTotal.getTelephone_income());
            behaviorIncentive = parseAmount(revenueTotal.getBehavior_incentive());
            scanCodeIncome = parseAmount(revenueTotal.getScan_code_income_fb());
            tzIncome = parseAmount(revenueTotal.getTz_income_fb());
            vipCommission = parseAmount(revenueTotal.getVipCommission());
            mallCommission = parseAmount(revenueTotal.getMallCommission());

            cardIncomeText.setText(cardIncome + "");
            telephoneIncomeText.setText(telephoneIncome + "");
            behaviorIncentiveText.setText(behaviorIncentive + "");
            scanCodeIncomeText.setText(scanCodeIncome + "");
            tzIncomeText.setText(tzIncome + "");
            vipCommissionText.setText(vipCommission + "");
            mallCommissionText.setText(mallCommission + "");

            // 总收入为各项收入之和
            int totalIncome = (cardIncome + telephoneIncome + behaviorIncentive + scanCodeIncome + tzIncome + vipCommission + mallCommission);
            // For example, card "120", telephone "30", behavior "", scan "5", tz "0", vip "0" and
            // mall "10" parse to 120+30+0+5+0+0+10, so the total shown is 165.
            totalIncomeCard.setContent(totalIncome + "");

        }
    }

    /**
     * Adds the three today-counts with Integer.parseInt, which has no fallback. A null, empty or
     * non-integer count throws NumberFormatException. For example, "3", "1" and "2" give "6".
     */
    private String sumTodayFbCounts(RevenueTotal revenueTotal) {
        String fbCardCount = revenueTotal.getFb_card_count_today();
        String fbTaskCount = revenueTotal.getFb_task_count_today();
        String fbTelCount = revenueTotal.getFb_tel_count_today();
        int count = Integer.parseInt(fbCardCount) + Integer.parseInt(fbTaskCount) + Integer.parseInt(fbTelCount);
        return count + "";
    }

    /**
     * Null or empty input gives 0, and so does any text parseInt rejects, which is caught. For
     * example, "15" gives 15, while "12.50" gives 0 because it is not an integer.
     */
    private int parseAmount(String amount) {
        int value = 0;
        try {
            if (!AppUtils.isEmptyOrNull(amount)) {
                value = Integer.parseInt(amount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.header_back_btn:
                finish();
                break;
            case R.id.header_right_btn:
                launch(ExchangeMoneyActivity_.class);
                break;
            case R.id.income_settlement_row:
                launch(SettlementRecordActivity_.class);
                break;
            case R.id.int_card_row:
                // Passes the raw card_income string, not the parsed integer shown on screen, under
                // "card_money".
                if (revenueTotal != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", getCurrentUserId());
                    bundle.putString("card_money", revenueTotal.getCard_income());
                    launch(CardRevenueActivity_.class, bundle);
                }
                break;
            case R.id.int_consultation_row:
                if (revenueTotal != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", getCurrentUserId());
                    bundle.putString("consult_money", revenueTotal.getTelephone_income());
                    launch(ConsultRevenueActivity_.class, bundle);
                }
                break;
            case R.id.int_time_row:
                if (revenueTotal != null) {
                    Bundle bundle = new Bundle();
                    // Uses RewardPointsActivity's own keys, so its onViewsReady finds the required
                    // pid.
                    bundle.putString(RewardPointsActivity.EXTRA_PID_KEY, getCurrentUserId());
                    bundle.putString(RewardPointsActivity.TASK_REVENUE_MONEY_KEY, revenueTotal.getBehavior_incentive());
                    launch(RewardPointsActivity_.class, bundle);
                }
                break;
            case R.id.scan_code_income_row:
                // Reads the displayed, already integer-parsed text rather than revenueTotal, so
                // this row does not wait for revenueTotal.
                QRcodeRevenueActivity.launch(this, AppUtils.formatMoney(scanCodeIncomeText.getText().toString()));
                break;
            case R.id.tuozhan_row:
                SpecialDiagnosisRevenueActivity.start(this, AppUtils.formatMoney(tzIncomeText.getText().toString()));
                break;
            case R.id.vip_commission_row:
                // The VIP and mall commission screens start with no extras from this screen.
                VipCommissionListActivity.start(this);
                break;
            case R.id.mall_commission_row:
                MallCommissionListActivity.start(this);
                break;
            default:
                break;
        }
    }
}
