/*
 * Shows the special-consultation revenue screen. The money amount arrives as an intent extra, and
 * moneyView shows it as given in a custom asset font. amountView shows the same amount parsed to a
 * whole number. start builds the intent for the generated subclass, and handleClick closes the
 * screen or opens reserve setup. The header's right button gets a label but stays hidden.
 */
package com.bm.ui.revenue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.app.ui.BaseActivity;
import com.app.ui.setting.ReserveSetupActivity_;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_special_diagnosis_revenue)
public class SpecialDiagnosisRevenueActivity extends BaseActivity {

    @ViewById(R.id.money_view)
    protected TextView moneyView;

    @ViewById(R.id.amount_view)
    protected TextView amountView;

    @Extra(EXTRA_CONSULT_MONEY)
    protected String consultMoney;

    private static final String EXTRA_CONSULT_MONEY = "consult_money";

    private boolean loaded = false;

    public static void start(Context context, String consultMoney) {
        Intent intent = new Intent(context, SpecialDiagnosisRevenueActivity_.class);
        intent.putExtra(EXTRA_CONSULT_MONEY, consultMoney);
        context.startActivity(intent);
    }

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle(R.string.consult_special);
        header.setRightButtonText("明细");
        header.hideRightButton();

        Typeface face = Typeface.createFromAsset(getAssets(), "avenirnextregular.ttf");
        moneyView.setTypeface(face);
        // When AppUtils.isEmptyOrNull reports the extra empty, the view shows 0 instead of a
        // blank.
        moneyView.setText(AppUtils.isEmptyOrNull(consultMoney) ? "0" : consultMoney);

        showAmount(consultMoney);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @UiThread
    protected void showAmount(String amount) {
        if (null != amount) {
            // A null amount leaves the view untouched. Otherwise, for example, "1200" shows 1200,
            // while "12.5" cannot be parsed as an int, so parseAmount gives 0 and 0 is shown.
            amountView.setText(AppUtils.isEmptyOrNull(amount) ? "0" : ""
                    + parseAmount(amount));
        }
    }

    private int parseAmount(String amount) {
        // Starts at 0, so empty or non-integer input yields 0 instead of an exception.
        int temp = 0;
        try {
            if (!AppUtils.isEmptyOrNull(amount))
                temp = Integer.parseInt(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    @Click({R.id.header_back_btn, R.id.header_right_btn, R.id.diagnosis_btn})
    protected void handleClick(View v) {
        switch(v.getId()) {
            case R.id.header_back_btn:
                finish();
                break;
            case R.id.diagnosis_btn:
                // launch comes from BaseActivity and opens the reserve setup screen.
                launch(ReserveSetupActivity_.class);
                break;
        }
    }
}
