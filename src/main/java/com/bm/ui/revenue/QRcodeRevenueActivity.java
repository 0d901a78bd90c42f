/*
 * Shows the QR-code revenue amount passed in by the caller, plus the number of activated cards
 * fetched from the server. launch puts the money under "card_money", which @Extra injects into
 * cardMoney before initViews draws it. On each onResume, unless a load is already running,
 * loadCardStatus runs on a background thread and hands the first parsed CardStatus to
 * showCardStatus on the UI thread.
 */
package com.bm.ui.revenue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.data.typetoken.CardStatusTypes;
import com.bm.data.entity.CardStatus;
import com.bm.data.entity.UniResult;
import com.app.ui.BaseActivity;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_revenue_qrc)
public class QRcodeRevenueActivity extends BaseActivity {

    private static final String CARD_MONEY_KEY = "card_money";


    @ViewById
    protected TextView amountText;

    @ViewById
    protected TextView cardActivatedText;


    @Extra(CARD_MONEY_KEY)
    protected String cardMoney;



    /**
     * Volatile because onResume reads it on the UI thread while loadCardStatus clears it on a
     * background thread. It stops a second load from starting while one is still running.
     */
    private volatile boolean loading = false;

    /**
     * Both arguments must be non-null. RevenueActivity calls this with the formatted scan-code
     * income.
     */
    public static void launch(Context context, String money) {
        AppUtils.requireNotNull(context, "参数Context不可为空");
        AppUtils.requireNotNull(money, "参数money不可为空");
        Intent intent = new Intent(context, QRcodeRevenueActivity_.class);
        intent.putExtra(CARD_MONEY_KEY, money);
        context.startActivity(intent);
    }

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle(R.string.title_qr_revenue);
        header.setRightButtonText("明细");
        header.setDefaultStyle();

        Typeface typeface = Typeface.createFromAsset(getAssets(), "avenirnextregular.ttf");
        amountText.setTypeface(typeface);
        // A missing or empty extra shows "0" instead of a blank amount.
        amountText.setText(AppUtils.isEmptyOrNull(cardMoney) ? "0" : cardMoney);

    }


    @Override
    protected void onResume() {
        if (!loading) {
            // The flag is set before the call returns, because the load itself runs later on
            // another thread.
            loading = true;
            loadCardStatus();
        }
        super.onResume();
    }

    @Background
    protected void loadCardStatus() {
        // Also set here so that direct calls, not only those from onResume, mark a load as
        // running.
        this.loading = true;
        String response = null;
        try {
            response = sessionManager.getCarStatistics(getCurrentUserId());
            if (AppUtils.isEmptyOrNull(response)) {
                // An empty response leaves the count view unchanged. The finally block still
                // clears the flag.
                return ;
            }
            CardStatusTypes cardStatusTypes = new CardStatusTypes();
            UniResult<CardStatus> uniResult = cardStatusTypes.parseUniResult(response);
            // 601 is treated as success. An empty data list throws IndexOutOfBoundsException,
            // which the catch below only logs.
            if ((uniResult != null) && (uniResult.code == 601)) {
                CardStatus cardStatus = uniResult.data.get(0);
                showCardStatus(cardStatus);
            }
        } catch (Exception e) {
            Log.w("QRcodeRevenueActivity", "loadCardStatus failed", e);
        } finally {
            this.loading = false;
        }
    }

    @UiThread
    protected void showCardStatus(CardStatus cardStatus) {
         if (cardStatus != null) {
                // Appending "" turns the value into a CharSequence, so the setText(int)
                // resource-id overload is never chosen.
                cardActivatedText.setText(cardStatus.getCard_activted() + "");
            }
    }

    /**
     * Both header buttons are routed here, but only the back button acts (it finishes the
     * activity).
     */
    @Click({R.id.header_back_btn, R.id.header_right_btn})
    protected void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.header_back_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
