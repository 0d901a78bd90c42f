/*
 * Shows the details of a reserved order. After the annotated views are bound, initViews sets the
 * header title, blanks the back button text, and lets bindOrder copy the order's fields into the
 * text views. A null order leaves every view as it was inflated.
 */
package com.bm.ui.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.OrderEntity;
import com.app.ui.BaseActivity;
import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_reserve_detail)
public class OrderDetailBaseActivity
        extends BaseActivity
{

    public final static String EXTRA_DATA = "data";
    @ViewById(R.id.doctor_name)
    protected TextView orderIdView;
    @ViewById(R.id.service_type)
    protected TextView createTimeView;
    @ViewById(R.id.appointment_time)
    protected TextView reserveTimeView;
    @ViewById(R.id.price)
    protected TextView priceView;
    @ViewById(R.id.patietn_name)
    protected TextView phoneView;
    @ViewById(R.id.patietn_phone)
    protected TextView descriptionView;
    @ViewById(resName = "o")
    protected Button actionButton;
    @Extra(EXTRA_DATA)
    protected OrderEntity order;
    /**
     * Holds the parsed reservation time for the weekday lookup. It keeps its previous value, null
     * at first, when parsing throws.
     */
    private Date reserveDate;

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle("预约详情");
        header.setBackButtonText("");
        header.refresh();
        bindOrder();
    }

    private void bindOrder() {
        if (order != null) {
            createTimeView.setText(AppUtils.emptyIfNull(order.getCreateDate()));
            // Only the date handling sits inside the try. A bad reserve time therefore leaves the
            // reserve view unset, while the other fields are still filled.
            try {
                reserveDate = DateUtils2.parseDateTime(order.getReserveTime());
                // The text is the date, the weekday name and the time, separated by single spaces.
                reserveTimeView.setText(DateUtils2.formatDate(reserveDate)
                        + " "
                        + DateUtils2.getWeekdayName(this, reserveDate)
                        + " "
                        + DateUtils2.formatTime(reserveDate));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The order ID goes into orderIdView, which is bound to doctor_name. The creation date
            // went into createTimeView, which is bound to service_type.
            orderIdView.setText(AppUtils.emptyIfNull(order.getID()));
            String price = order.getPrice();
            // An empty or null price becomes "0" before formatting, so order_price always receives
            // a value.
            if (TextUtils.isEmpty(price)) {
                price = "0";
            }
            priceView.setText(String.format(getString(R.string.order_price), price));
            phoneView.setText(AppUtils.emptyIfNull(order.getReservePhone()));
            descriptionView.setText(AppUtils.emptyIfNull(order.getDescription()));
        }
    }

    @Click({R.id.btn_action, R.id.header_back_btn})
    protected void onClick(View view) {
        // Only baseheader_back finishes the screen. btn_action falls to the default branch and
        // does nothing.
        switch (view.getId()) {
            case R.id.header_back_btn:
                finish();
                break;
            default:
                break;
        }
    }

}
