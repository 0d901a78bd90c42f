/*
 * Shows a call order read from the launch intent and checks its state with the server on a
 * background thread. afterViews fills the texts, shows the appointment time and runs a refresh
 * that does not start the call; the action button disables itself and runs one that may. Each
 * refresh sets a status text, then re-enables the button on the UI thread and starts the duration
 * timer once the calling flag is set. order is set in afterViews and read by refreshOrder.
 */
package com.bm.ui.main;

import android.os.SystemClock;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import com.app.ui.BaseActivity;
import com.bm.data.entity.UniResult;
import com.bm.data.remote.OrderServiceContext;
import com.bm.presentation.model.IOrderModel;
import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * Call-order detail with a call timer: shows the order passed in the "data" extra, and asks the
 * server whether the call can start (codes as in com.bm.ui.order.OrderDetailActivity).
 */
@EActivity
public class OrderDetailBaseActivity extends BaseActivity {

    public static final String EXTRA_DATA = "data";

    protected TextView statusText;
    protected TextView priceText;
    protected TextView addressText;
    protected TextView timeText;
    protected Chronometer durationTimer;
    protected Button actionButton;
    protected TextView phoneText;
    protected TextView titleText;
    protected TextView dateText;

    protected IOrderModel order;

    private boolean calling;

    @AfterViews
    protected void afterViews() {
        header.setHeaderTitle("预约详情");
        order = getIntent().getParcelableExtra(EXTRA_DATA);
        // Without an order nothing is bound and no refresh runs, so refreshOrder is never reached
        // from here with a null order.
        if (order == null) {
            return;
        }
        titleText.setText(AppUtils.emptyIfNull(order.serviceType().get()));
        priceText.setText(AppUtils.emptyIfNull(order.price().get()));
        phoneText.setText(AppUtils.emptyIfNull(order.phone().get()));
        addressText.setText(AppUtils.emptyIfNull(order.remark().get()));
        // A time that fails to parse is only logged, and the date and time texts keep their layout
        // content.
        try {
            showTime(DateUtils2.parseDateTime(order.appointmentTime().get()), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        actionButton.setOnClickListener(v -> {
            // Stays disabled until onRefreshDone, so repeated taps cannot overlap requests.
            actionButton.setEnabled(false);
            refreshOrder(true);
        });
        refreshOrder(false);
    }

    @UiThread
    protected void showStatus(String text) {
        statusText.setText(text);
    }

    /**
     * Shows the appointment date and time; the timer counts on from the elapsed milliseconds.
     */
    @UiThread
    protected void showTime(Date time, long elapsed) {
        dateText.setText(DateUtils2.formatDate(time));
        timeText.setText(DateUtils2.formatTime(time));
        // Base is now minus elapsed, so elapsed 90000 ms makes the chronometer read 01:30; it is
        // not started here.
        durationTimer.setBase(SystemClock.elapsedRealtime() - elapsed);
    }

    /**
     * Asks the server for the order's state; with start set, 601 starts the call timer.
     */
    @Background
    protected void refreshOrder(boolean start) {
        UniResult result = null;
        try {
            // Blocks this background thread for the first emitted result; any exception leaves
            // result null.
            result = OrderServiceContext.create(this).getFile(order.orderId().get()).toBlocking().first();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null shows the retry text; codes other than 603, 605 and 601 leave the status as it was,
        // and the button is re-enabled in every case.
        if (result == null) {
            showStatus("刷新订单状态失败，请稍候重试...");
        } else if (result.code == 603) {
            showStatus("未到预约时间");
        } else if (result.code == 605) {
            showStatus("订单已过期");
        } else if (result.code == 601) {
            showStatus("待通话");
            if (start) {
                // calling is never reset, so every later refresh also starts the timer in
                // onRefreshDone; the date and time texts switch to the moment the call began.
                calling = true;
                showTime(new Date(), 0);
            }
        }
        onRefreshDone();
    }

    @UiThread
    protected void onRefreshDone() {
        actionButton.setEnabled(true);
        if (calling) {
            durationTimer.start();
        }
    }
}
