/*
 * Shows the order-type menu and turns a tap on one of its rows into either an order screen for a
 * chosen order type or one of two settings screens. showProgress sets the header once the views
 * exist, and bindHeader maps the clicked view's id to the action.
 */
package com.app.ui.main;

import android.os.Bundle;
import android.view.View;

import com.app.R;
import com.app.ui.BaseFragment;
import com.bm.ui.order.OrderActivity_;
import com.bm.ui.order.OrderType;
import com.app.ui.setting.ReserveSetupActivityNew_;
import com.app.ui.setting.SetupVisitTimesActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@EFragment
public class OrderTypeFragmentBase extends BaseFragment {

    @AfterViews
    protected void showProgress() {
        header.hideLeftButton();
        header.hideRightButton();
        header.setHeaderTitle(R.string.menu_order_type);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_type;
    }

    @Override
    protected String getAnalyticsName() {
        return "orderType";
    }


    /**
     * Starts from FREE and its title, so ll_order_free and any id not listed below open the order
     * screen as FREE. The two settings rows launch their activity and return without building
     * params; the others pass the order type and title under the keys "type" and "title".
     */
    @Click({R.id.ll_order_free, R.id.ll_order_spec, R.id.ll_order_call, R.id.rl_order_reserve_setup,R.id.rl_order_visit_times})
    protected void bindHeader(View view) {

        OrderType type = OrderType.FREE;
        String title = "义诊预约";
        switch (view.getId()){
            case R.id.ll_order_spec:
                type = OrderType.SPEC;
                title = "特诊预约";
                break;
            case R.id.ll_order_call:
                type = OrderType.CALL;
                title = "电话预约";
                break;
            case R.id.rl_order_reserve_setup:// 预约设置
                OrderTypeFragmentBase.this.launch(ReserveSetupActivityNew_.class);
                return;
            case R.id.rl_order_visit_times:
                OrderTypeFragmentBase.this.launch(SetupVisitTimesActivity_.class);
                return;
        }
        Bundle params = new Bundle();
        params.putSerializable("type", type);
        params.putSerializable("title", title);
        launch(OrderActivity_.class, params);

    }

}
