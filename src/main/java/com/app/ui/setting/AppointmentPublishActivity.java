/*
 * Collects an appointment's service type, participant limit, start and end time and optional price
 * through popup pickers, then submits it to the server. Pickers write their choices into the
 * package-visible fields, some through separate listener classes, and -1 in any of them means
 * nothing is chosen yet. The publish button runs validateForm and, only when that passes,
 * publishAppointment on a background thread, which posts every UI change back through the
 * @UiThread helpers.
 */
package com.app.ui.setting;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.UniResult;
import com.bm.data.typetoken.ObjectResponseParser;
import com.app.ui.BaseActivity;
import com.bm.ui.components.OptionPickerPopup;
import com.bm.ui.components.WheelDatePicker;
import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_appointment_pulish)
public class AppointmentPublishActivity extends BaseActivity {

    @ViewById(R.id.service_type)
    protected TextView serviceTypeText;
    @ViewById(R.id.limit)
    protected TextView limitText;
    @ViewById(R.id.start_time)
    protected TextView startTimeText;
    @ViewById(R.id.end_time)
    protected TextView endTimeText;
    @ViewById(R.id.price_content)
    protected View priceContainer;
    @ViewById(R.id.price_extra_content)
    protected View priceExtraContainer;
    @ViewById
    protected EditText priceInput;

    /**
     * -1 is the unselected sentinel that checkIntSelected and checkLongSelected test for.
     */
    int serviceType = -1;
    int limitCount = -1;
    /**
     * Used only for service type 2; validateForm resets it to 0 for every other type.
     */
    private int servicePrice = 0;
    /**
     * Epoch milliseconds, later passed to new Date when publishing; package-private so
     * AppointmentPickerClickListener can write it.
     */
    long startTime = -1;
    long endTime = -1;

    private ProgressDialog progressDialog;

    @AfterViews
    protected void setUpViews() {
        header.setHeaderTitle("门诊预约发布");
        header.showBackButton();
    }

    @Click({R.id.service_type_content, R.id.limit_content, R.id.start_time_content, R.id.end_time_content, R.id.btn_publish, R.id.header_back_btn})
    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.header_back_btn:
                finish();
                break;
            case R.id.service_type_content:
                showServiceTypePicker();
                break;
            case R.id.limit_content:
                showLimitPicker();
                break;
            case R.id.start_time_content:
                showStartTimePicker();
                break;
            case R.id.end_time_content:
                showEndTimePicker();
                break;
            case R.id.btn_publish:
                if (validateForm()) publishAppointment();
                break;
        }
    }

    /**
     * Runs the checks in form order and stops at the first that throws, so only one message is
     * shown, as a toast of the exception's message. Example: a type is chosen but limitCount is
     * still -1, so the limit prompt appears and false is returned.
     */
    private boolean validateForm() {
        boolean b = false;
        try {
            checkIntSelected(serviceType, -1, "请选择服务类型");
            checkIntSelected(limitCount, -1, "请选择限定名额");
            checkLongSelected(startTime, -1, "请选择开始时间");
            checkLongSelected(endTime, -1, "请选择结束时间");
            if (2 == serviceType) parseServicePrice();
            else servicePrice = 0;
            b = true;
        } catch (Exception e) {
            showToast(e.getMessage());
        }
        return b;
    }

    /**
     * Example: "80" is stored as 80, while "80.5" makes parseInt throw, and that error is replaced
     * by the user-facing message.
     */
    private void parseServicePrice() throws Exception {
        String price = AppUtils.getTrimmedText(priceInput);
        if (AppUtils.isEmptyOrNull(price)) {
            throw new Exception("请输入服务价格");
        }
        try {
            this.servicePrice = Integer.parseInt(price);
        } catch (Exception e) {
            throw new Exception("请正确输入服务价格");
        }
    }

    private void checkIntSelected(int value, int unselected, String message) throws Exception {
        if (value == unselected) throw new Exception(message);
    }

    private void checkLongSelected(long value, long unselected, String message) throws Exception {
        if (value == unselected) throw new Exception(message);
    }

    @Background
    protected void publishAppointment() {
        showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("dtp_class", serviceType);
        params.put("paypoint", servicePrice);
        params.put("u_id", getCurrentUserId());
        params.put("is_status", 1);
        params.put("droctorname", getApp().getDoctorInfo().getDoctorname());
        params.put("doctorhospital", getApp().getDoctorInfo().getHospitalname());
        params.put("user_num", limitCount);
        params.put("vis_enddatetime", DateUtils2.formatDateTime(new Date(endTime)));
        params.put("vis_startdatetime", DateUtils2.formatDateTime(new Date(startTime)));
        String json = sessionManager.saveSubscribe(params);
        hideProgressDialog();
        System.out.println("json_publish======================:" + json);
        // An empty reply, or one containing the server-connection error text, counts as failure
        // without being parsed.
        if (AppUtils.isEmptyOrNull(json) || json.contains("服务器连接错误，请稍候重试")) {
            showToastRes(R.string.operate_failed);
            return;
        }
        try {
            ObjectResponseParser parser = new ObjectResponseParser();
            UniResult result = parser.parseUniResult(json);
            if (result != null) {
                // 601 means success: toast and close the screen. Any other code shows the server's
                // message and keeps the form open.
                switch (result.code) {
                    case 601:
                        showToastOnUiThread("发布成功");
                        onPublishSuccess();
                        return;
                    default:
                        showToastOnUiThread(result.message);
                        return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the parser returns null or throws.
        showToastRes(R.string.operate_failed);
    }

    @UiThread
    protected void onPublishSuccess() {
        finish();
    }

    @UiThread
    protected void showProgressDialog() {
        progressDialog = AppUtils.showProgressDialog(this, "服务发布中，请稍候...");
    }

    @UiThread
    protected void hideProgressDialog() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @UiThread
    protected void showToastOnUiThread(String message) {
        showToast(message);
    }

    @UiThread
    protected void showToastRes(@StringRes int res) {
        showMessageRes(res);
    }

    /**
     * Type 2 shows both price rows and any other value hides them, which matches validateForm
     * asking for a price only for type 2.
     */
    final void toggleExtraFields(final int serviceType) {
        if (serviceType == 2) showExtraFields();
        else hideExtraFields();
    }

    private void hideExtraFields() {
        priceContainer.setVisibility(View.GONE);
        priceExtraContainer.setVisibility(View.GONE);
    }

    private void showExtraFields() {
        priceContainer.setVisibility(View.VISIBLE);
        priceExtraContainer.setVisibility(View.VISIBLE);
    }

    private void showStartTimePicker() {
        new WheelDatePicker(this).useAnimation().setTextColor(Color.parseColor("#333333")).setTextSize(14)
                .setClickListener(new AppointmentPickerClickListener(this))
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showEndTimePicker() {
        // The end picker requires a start time and opens preset to it.
        if (startTime == -1) showToast("请先选择起始时间");
        else {
            new WheelDatePicker(this).useAnimation().setTextColor(Color.parseColor("#333333")).setTextSize(14)
                    .setSelectedDate(new Date(startTime))
                    .setClickListener(new TagLongClickListener(this))
                    .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void showLimitPicker() {
        new OptionPickerPopup(this).useAnimation().setOptions(buildLimitOptions())
                .setTextColor(Color.parseColor("#333333")).setTextSize(18)
                .setClickListener(new TagIntClickListener(this))
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showServiceTypePicker() {
        new OptionPickerPopup(this).useAnimation().setOptions(buildServiceTypeOptions())
                .setTextColor(Color.parseColor("#333333")).setTextSize(18)
                .setClickListener(new TagIntRefreshListener(this))
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Keys 1 to 10, each labelled with its number plus a unit character, e.g. key 3 is labelled
     * "3人".
     */
    private SparseArray<String> buildLimitOptions() {
        SparseArray<String> options = new SparseArray<>();
        for (int i = 1; i <= 10; i++) options.append(i, (i + "人"));
        return options;
    }

    private SparseArray<String> buildServiceTypeOptions() {
        SparseArray<String> options = new SparseArray<>();
        options.append(1, "专家义诊");
        options.append(2, "专家特诊");
        return options;
    }

}
