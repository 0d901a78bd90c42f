/*
 * Shows one ordinary appointment order from the intent extras, and asks the server for its current
 * state while its status is "0". start() or OrderDetailActivityBuilder supplies the order. After
 * the views are bound, fillOrderData shows a formatted date, weekday and time and labels the
 * status button. If the network is available, it then calls refreshOrderStatus. The reply reaches
 * handleRefreshResult through OrderStatusCallback, and errors are printed by StackTraceAction. The
 * reply may relabel the status button or toast a failure, and only the header back button is
 * handled.
 */
package com.bm.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.bm.api.service.FileApi;
import com.bm.presentation.model.IOrderModel;
import com.app.ui.BaseActivity;
import com.bm.data.entity.UniResult;
import com.bm.data.remote.OrderService;
import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.actiivty_order_detail)
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 订单
     */
    private static final String EXTRA_DATA = "data";

    /**
     * 预约状态文字
     */
    private static final String EXTRA_STATUS_TEXT = "status_text";

    @ViewById(R.id.doctor_name_tv)
    protected TextView doctorNameView;

    @ViewById(R.id.service_type_tv)
    protected TextView serviceTypeView;

    @ViewById(R.id.appointment_time_tv)
    protected TextView appointmentTimeView;

    @ViewById(R.id.appointment_price_tv)
    protected TextView priceView;

    @ViewById(R.id.patient_name_tv)
    protected TextView patientNameView;

    @ViewById(R.id.appointment_phone_tv)
    protected TextView phoneView;

    @ViewById(R.id.remark_tv)
    protected TextView remarkView;

    /**
     * Bound by its field name. Its label comes from the order status, and handleRefreshResult may
     * replace it.
     */
    @ViewById
    protected Button statusButton;

    /**
     * 订单数据
     */
    @Extra(EXTRA_DATA)
    protected IOrderModel order;

    @Bean(OrderService.class)
    protected FileApi orderService;

    /**
     * The parsed appointment time. It keeps its previous value, initially null, when parsing
     * throws.
     */
    private Date appointmentDate;

    /**
     * Unlike ExpertOrderDetailActivity.start, this does not check its arguments for null.
     */
    public static void start(Context from, IOrderModel order, String statusText) {
        Intent intent = new Intent(from, OrderDetailActivity_.class);
        intent.putExtra(EXTRA_DATA, order);
        intent.putExtra(EXTRA_STATUS_TEXT, statusText);
        from.startActivity(intent);
    }

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle("预约详情");
        header.setBackButtonText("");
        header.showBackButton();
        header.setBackOnClickLinstener(this);
        fillOrderData();
    }

    private void fillOrderData() {
        if (order != null) {
            serviceTypeView.setText(AppUtils.emptyIfNull(order.serviceType().get()));
            try {
                // Any exception from parsing or formatting is printed, and the time view keeps its
                // layout text. A parsable value shows the date, weekday name and time joined by
                // spaces.
                appointmentDate = DateUtils2.parseDateTime(order.appointmentTime().get());
                appointmentTimeView.setText(DateUtils2.formatDate(appointmentDate) + " "
                        + DateUtils2.getWeekdayName(this, appointmentDate) + " " + DateUtils2.formatTime(appointmentDate));
            } catch (Exception e) {
                e.printStackTrace();
            }
            doctorNameView.setText(AppUtils.emptyIfNull(order.orderId().get()));
            String price = order.price().get();
            // An empty or null price shows as "0" in the moneyHint format.
            if(TextUtils.isEmpty(price)) {
                price = "0";
            }
            priceView.setText(String.format(getString(R.string.moneyHint), price));
            patientNameView.setText(AppUtils.emptyIfNull(order.patientName().get()));
            phoneView.setText(AppUtils.emptyIfNull(order.phone().get()));
            remarkView.setText(AppUtils.emptyIfNull(order.remark().get()));
            // The label comes from the local status first, so the button has text before the
            // server reply, which may overwrite it.
            updateStatusButton();
            // Only orders with status "0" are refreshed, and only when
            // AppUtils.ensureNetworkAvailable returns true.
            if("0".equals(order.status().get())) {
                if(AppUtils.ensureNetworkAvailable(this)) {
                    refreshOrderStatus();
                }
            }
        }
    }

    @UiThread
    protected void updateStatusButton() {
        if(order != null) {
            try {
                // A non-numeric status throws here and the exception is printed. Values other than
                // 0, 1 and 2 leave the button text unchanged.
                int statusValue = Integer.parseInt(order.status().get());
                switch (statusValue) {
                    case 0:{
                        statusButton.setText("待通话");
                        break;
                    }
                    case 1: {
                        statusButton.setText("服务完成");
                        break;
                    }case 2: {
                        statusButton.setText("订单已过期");
                        break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Sends the order id to getFile. The result goes to handleRefreshResult through
     * OrderStatusCallback, and errors are only printed.
     */
    protected void refreshOrderStatus() {
        AppUtils.applyIoSchedulers(
                orderService.getFile(order.orderId().get()))
                .subscribe(OrderStatusCallback.create(this), StackTraceAction.getInstance());
    }

    /**
     * Example: code 603 or 605 each set a fixed label and return, and 601 keeps the current label.
     * A null result or any other code falls through to the failure toast.
     */
    void handleRefreshResult(UniResult result) {
        if(result != null) {
            if(result.code == 601) {
                return;
            } else if (result.code == 603) {
                statusButton.setText("未到预约时间");
                return;
            } else if (result.code == 605) {
                statusButton.setText("订单已过期");
                return;
            }
        }

        showMessage("刷新订单状态失败，请稍候重试...");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn: {
                finish();
                break;
            }
        }
    }

    @UiThread
    protected void showMessage(String message) {
        // Called from handleRefreshResult; the @UiThread mark covers calls made from the request
        // callback.
        showToast(message);
    }

    @UiThread
    protected void showMessageRes(int resId) {
        showToast(getString(resId));
    }
}
