/*
 * Shows one expert appointment order passed in through intent extras, and lets the user confirm it
 * while its status is 0. start() or ExpertOrderDetailActivityBuilder packs the order, type, status
 * and status text. After the views are bound, fillOrderData copies the order fields into the text
 * views and sets up the confirm button. A click on the view with id btn_action runs confirmOrder,
 * which sends the order id to the service behind a progress dialog. On code 601 it toasts success,
 * posts a RefreshOrderListEvent carrying this screen's type and status, and finishes. The request
 * callbacks change views only through the @UiThread methods.
 */
package com.bm.ui.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.bm.api.service.FileApi;
import com.bm.data.remote.OrderService;
import com.bm.presentation.model.IOrderModel;
import com.app.ui.BaseActivity;
import com.bm.data.entity.events.RefreshOrderListEvent;
import com.bm.util.AppUtils;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.actiivty_order_detail)
public class ExpertOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 订单
     */
    private static final String EXTRA_DATA = "data";

    /**
     * 订单类型 1义诊订单 2特诊订单
     */
    private static final String EXTRA_TYPE = "type";
    /**
     * Used when the type extra is absent. Since 0 is neither 1 nor 2, the price is not replaced by
     * the free label, and the button gets the default, type-1 suffix.
     */
    private static final int DEFAULT_TYPE = 0;

    /**
     * 预约状态文字
     */
    private static final String EXTRA_STATUS_TEXT = "status_text";

    /**
     * Key for the order status; 0 is the only value that leaves the confirm button enabled.
     */
    private static final String EXTRA_STATUS = "status";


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
     * Bound by its field name. Its current text is reused as the prefix of both the success toast
     * and the failure toast.
     */
    @ViewById
    protected Button confirmButton;

    /**
     * 订单数据
     */
    @Extra(EXTRA_DATA)
    protected IOrderModel order;

    /**
     * 预约状态文字
     */
    @Extra(EXTRA_STATUS_TEXT)
    protected String statusText;

    /**
     * Stays DEFAULT_TYPE unless the extra is supplied. It is sent back in RefreshOrderListEvent,
     * so only a list with the same type reloads.
     */
    @Extra(EXTRA_TYPE)
    protected int type = DEFAULT_TYPE;

    /**
     * 0 means the order can still be confirmed, and any other value disables the button. It is
     * posted together with type after a successful confirmation.
     */
    @Extra(EXTRA_STATUS)
    protected int status = 0;

    @Bean(OrderService.class)
    protected FileApi orderService;

    /**
     * Set by showProgress and closed by dismissProgress; it is null until the first request.
     */
    private ProgressDialog progressDialog;

    public static void start(Context from, IOrderModel order, int status, int type, String title) {
        AppUtils.checkNotNull(from, "The parameter context is null");
        AppUtils.checkNotNull(order, "The parameter model is null");
        AppUtils.checkNotNull(title, "The parameter title is null");

        Intent intent = new Intent(from, ExpertOrderDetailActivity_.class);
        intent.putExtra(EXTRA_DATA, order);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_STATUS_TEXT, title);
        intent.putExtra(EXTRA_STATUS, status);
        from.startActivity(intent);
    }

    /**
     * Runs once the layout views are bound, so fillOrderData can write to them. The activity
     * itself is the back button's listener.
     */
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
                // Shown as the raw string. Any exception from the order getters is printed, and
                // the time view keeps its layout text.
                appointmentTimeView.setText(order.appointmentTime().get());
            } catch (Exception e) {
                e.printStackTrace();
            }
            doctorNameView.setText(AppUtils.emptyIfNull(order.orderId().get()));
            String price = order.price().get();
            // Type 1 always shows the free label, whatever the price. For other types an empty or
            // null price becomes "0"; for example, type 2 with price "" shows moneyHint formatted
            // with "0".
            if (type == 1) {
                price = "免费";
            } else if (AppUtils.isEmptyOrNull(price)) {
                price = "0";
            }

            priceView.setText(String.format(getString(R.string.moneyHint), price));
            patientNameView.setText(AppUtils.emptyIfNull(order.patientName().get()));
            phoneView.setText(AppUtils.emptyIfNull(order.phone().get()));
            remarkView.setText(AppUtils.emptyIfNull(order.remark().get()));
            // The button starts with statusText; updateConfirmButton then relabels it.
            confirmButton.setText(statusText);
            updateConfirmButton();
        }
    }

    @UiThread
    protected void updateConfirmButton() {
        // Example: status 0 with type 2 gives an enabled button with the type-2 suffix. Status 3
        // gives a disabled button that shows statusText and has no listener.
        if (status == 0) {
            String label = "义诊";
            if (type == 2) {
                label = "特诊";
            }
            confirmButton.setText("确认"+ label);
            confirmButton.setOnClickListener(this);
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setText(statusText);
            // The listener is removed as well as the button being disabled, so a non-zero status
            // cannot start confirmOrder from this button.
            confirmButton.setOnClickListener(null);
            confirmButton.setEnabled(false);
        }
    }


    /**
     * The header back button finishes; the confirm button sends the confirmation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn: {
                finish();
                break;
            }
            case R.id.btn_action: {
                confirmOrder();
                break;
            }
        }
    }

    /**
     * Marks the order confirmed on the server (d_check 20); code 601 is success.
     */
    protected void confirmOrder() {
        // The dialog is shown before subscribing, so both the result path and the error path can
        // dismiss it.
        showProgress();
        AppUtils.applyIoSchedulers(orderService.deleteFile(order.orderId().get()))
                .subscribe(result -> {
                    dismissProgress();
                    // A null result or any code other than 601 counts as failure; the toast starts
                    // with the current button label.
                    if (result != null && result.code == 601) {
                        onSubmitSuccess();
                    } else {
                        showMessage(confirmButton.getText() + "失败");
                    }
                }, error -> {
                    // Any error emitted by the request lands here, and the progress dialog is
                    // closed before the network-error toast.
                    dismissProgress();
                    showMessageRes(R.string.network_error);
                });
    }

    @UiThread
    protected void onSubmitSuccess() {
        showToast(confirmButton.getText() + "成功");
        // Every OrderListFragment2 whose type and status equal these fields reloads its first page
        // when this event arrives.
        EventBus.getDefault().post(new RefreshOrderListEvent(this.type, this.status));
        finish();
    }

    @UiThread
    protected void dismissProgress() {
        // Guards against dismissProgress running before showProgress has ever created a dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @UiThread
    protected void showProgress() {
        // Keeps the returned dialog so dismissProgress can close it; a later call replaces the
        // reference.
        progressDialog = AppUtils.showProgressDialog(this, "请求发送中，请稍候...", new int[0]);
    }

    @UiThread
    protected void showMessage(String msg) {
        showToast(msg);
    }

    @UiThread
    protected void showMessageRes(int resId) {
        showToast(getString(resId));
    }
}
