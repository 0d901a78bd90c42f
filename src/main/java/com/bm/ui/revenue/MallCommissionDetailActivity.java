/*
 * Shows the detail of a single mall commission entry, passed in as an IMallCommissionModel under
 * the "ENTITY" extra. The static start method checks the model and launches the screen. After the
 * views are bound, initViews sets the header and fills four text views from the model's accessors.
 */
package com.bm.ui.revenue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.presentation.model.IMallCommissionModel;
import com.app.ui.BaseActivity;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 商城佣金明细
 */
@EActivity(R.layout.activity_mall_commission_detail)
public class MallCommissionDetailActivity extends BaseActivity implements View.OnClickListener {

    @ViewById
    protected TextView totalAmountView;

    @ViewById
    protected TextView amountView;

    @ViewById
    protected TextView descriptionView;

    @ViewById
    protected TextView timeView;

    /**
     * Injected from the EXTRA_ENTITY key before initViews runs, so it holds the same model that
     * start put in.
     */
    @Extra(EXTRA_ENTITY)
    protected IMallCommissionModel model;

    @AfterViews
    protected void initViews() {
        header.setBackOnClickLinstener(this);
        header.setHeaderTitle("订单佣金明细");
        header.hideRightButton();

        // Amounts are formatted with %s, which uses the value's string form plus a suffix. For
        // example, an amount whose string is "12.5" shows "12.5福币".
        amountView.setText(String.format("%s福币", model.amount().get()));
        totalAmountView.setText(String.format("%s福币", model.totalAmount().get()));
        // The description and time values are cast to CharSequence, so a value of any other type
        // would throw a ClassCastException here.
        descriptionView.setText((CharSequence) model.description().get());
        timeView.setText((CharSequence) model.time().get());
    }

    private static final String EXTRA_ENTITY = "ENTITY";

    public static void start(Context context, IMallCommissionModel model) {
        // The model is checked before the intent is built, so initViews never dereferences a null
        // model when the screen is opened through start.
        AppUtils.requireNotNull(model, "商城佣金不可为空");
        Intent intent = new Intent(context, MallCommissionDetailActivity_.class);
        intent.putExtra(EXTRA_ENTITY, model);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back_btn:
                finish();
            break;
        }
    }
}
