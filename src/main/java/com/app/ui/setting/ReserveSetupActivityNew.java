/*
 * Shows reservation time slots as a two-level tree, with one group per CredentialModel and
 * ItemDetailModel rows under it, and adds or deletes slots through ReserveSetupPresenter. Loads
 * and refreshes both call loadSchedule(false), and the presenter answers through the DataView
 * callbacks. showGroups rebuilds the whole tree, showEntryFor appends a row under a group, and
 * showEntry removes a row. When the adapter's parent listener fires for a group, a time picker
 * opens seeded with that group's date, and the chosen time becomes a 15-minute range sent to
 * addReserve with the doctor's virtual money value. The child listener goes straight to
 * deleteReserve.
 */
package com.app.ui.setting;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import com.bm.common.Debugger;
import com.bm.presentation.model.CredentialModel;
import com.bm.presentation.model.ItemDetailModel;
import com.bm.presentation.presenter.account.ReserveSetupPresenter;
import com.bm.presentation.view.DataView;
import com.bm.presentation.adapter.RecyclerBaseAdapter;
import com.bm.presentation.adapter.ReserveSetupAdapter;
import com.bm.presentation.adapter.TreeNode;
import com.bm.presentation.adapter.listener.SpacingItemDecoration;
import com.app.ui.BindableActivity;
import com.bm.ui.components.RefreshMode;
import com.bm.ui.components.TimeSelectDialog;
import com.bm.ui.util.TimePickerCallback;
import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity
public class ReserveSetupActivityNew  extends BindableActivity<TreeNode> implements DataView {

    private static final String TAG = ReserveSetupActivityNew.class.getSimpleName();

    @Bean
    protected ReserveSetupPresenter presenter;

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle("电话预约设置");
        header.setRightButtonText("");
        header.setRightButtonBackgroud(R.drawable.ic_header_add);
        // Sizes the add button to 45 by 45 dp, converted to pixels for this screen's density.
        header.setRightButtonSize(AppUtils.dipToPx(this, 45), AppUtils.dipToPx(this, 45));

        // Separates list rows by 1 dp.
        recyclerView.addItemDecoration(new SpacingItemDecoration(AppUtils.dipToPx(this, 1)));

        ReserveSetupAdapter reserveAdapter = (ReserveSetupAdapter) AppUtils.cast(adapter);
        reserveAdapter.setParentListener((node) -> {
            AppUtils.runSafely(() -> {
                showTimePicker(node);
            });
        });
        reserveAdapter.setChildListener(presenter::deleteReserve);
        presenter.setModel(this);
    }

    private void showTimePicker(TreeNode node) {
        // The group node's data must be a CredentialModel whose token yields a String date;
        // otherwise one of the casts fails.
        CredentialModel credential = (CredentialModel) node.data;
        String date = (String) credential.getToken().get();
        showTimePickerDialog(date, node);
    }

    @Click({R.id.header_back_btn, R.id.header_right_btn})
    protected void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.header_back_btn:
                onBackPressed();
                break;

            case R.id.header_right_btn:
                // The header's right button, drawn as the add icon in initViews, opens
                // DoctorPriceActivity instead of picking a slot here.
                DoctorPriceActivity.start(this);
                break;


        }
    }

    @Override
    protected RecyclerBaseAdapter<TreeNode, ? extends ViewHolder> createDataAdapter() {
        return new ReserveSetupAdapter(this);
    }

    @Override
    protected void onLoadStateApplied(RefreshMode mode) {
        presenter.loadSchedule(false);
    }

    @Override
    public void refresh() {
        presenter.loadSchedule(false);
    }

    @Override
    public String getAccountId() {
        return getApp().getCurrentUserId();
    }

    @Override
    public void showGroups(Map<CredentialModel, List<ItemDetailModel>> items, boolean fullData) {
        ReserveSetupAdapter reserveAdapter = (ReserveSetupAdapter) AppUtils.cast(adapter);
        // The adapter is emptied first, so each call replaces the tree rather than merging into
        // it.
        reserveAdapter.clearItems();
        Debugger.print(TAG, "数据量:" + items.size(), 6);

        // Groups appear in the map's key iteration order, and a key with a null or empty list
        // still gets an empty group.
        for (CredentialModel key : items.keySet()) {
            List<ItemDetailModel> item = items.get(key);
            TreeNode<CredentialModel> parent = reserveAdapter.addGroup(key);
            if (item != null && item.size() > 0) {
                reserveAdapter.addChildren(parent, item);
            }
        }

        Debugger.print(TAG, "adapter数据量:" + adapter.getDataCount(), 6);
    }

    @Override
    public String formatDate(Date date) {
        return DateUtils2.getWeekdayName(this, date);
    }

    private void requestReserve(Date start, Date end, TreeNode node) {
        String v = this.getVirtualMoney2();
        presenter.addReserve(start, end, v, node);
    }

    private String getVirtualMoney2() {
        // Assumes the app already holds doctor info, since getDoctorInfo is dereferenced without a
        // null check.
        return getApp().getDoctorInfo().getVirtualMoney();
    }

    @Override
    public void showEntryFor(Object target, ItemDetailModel data) {
        ReserveSetupAdapter adapter = (ReserveSetupAdapter) AppUtils.cast(this.adapter);
        // target must be a TreeNode of this adapter, because it is cast without a check.
        adapter.addChild((TreeNode)target, data);
    }

    private void showTimePickerDialog(String date, TreeNode node) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // If parseDate returns null for the group's date string, today is used instead.
        Date pre = DateUtils2.parseDate(date);

        if (pre == null)
            pre = new Date();

        calendar.setTime(pre);
        int srcYear = calendar.get(Calendar.YEAR);
        int srcMonth = calendar.get(Calendar.MONTH);
        int srcDate = calendar.get(Calendar.DATE);

        // keep the current time of day on the node's date
        calendar.setTime(new Date());
        calendar.set(Calendar.YEAR, srcYear);
        calendar.set(Calendar.MONTH, srcMonth);
        calendar.set(Calendar.DATE, srcDate);

        // The callback receives this same calendar, now holding the group's day with the current
        // time, and overwrites its hour and minute. For example, at 14:37 the dialog opens showing
        // 14:37.
        ReserveTimePickerCallback callback = new ReserveTimePickerCallback(this, calendar, node);

        TimeSelectDialog timeSelectDialog = new TimeSelectDialog(this);
        timeSelectDialog.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timeSelectDialog.setMinute(calendar.get(Calendar.MINUTE));
        timeSelectDialog.setOnTimeSetListener(callback);
        timeSelectDialog.show();
    }

    /**
     * The deleted entry's row at position leaves the list and its group.
     */
    @Override
    public void showEntry(ItemDetailModel entry, int position) {
        adapter.removeItem(position);
    }

    @Override
    public void showMessage(String text) {
        showToast(text);
    }

    /**
     * Carries the calendar and group node from one picker session to the chosen time. It is static
     * and keeps an explicit reference to the activity.
     */
    static class ReserveTimePickerCallback extends TimePickerCallback {

        final ReserveSetupActivityNew activity;
        final Calendar calendar;
        final TreeNode node;

        ReserveTimePickerCallback(ReserveSetupActivityNew activity, Calendar calendar, TreeNode node) {
            this.activity = activity;
            this.calendar = calendar;
            this.node = node;
        }

        @Override
        public void onTimeSelected(int hour, int minute) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            // Seconds are zeroed, so picking 9:30 gives a start of 09:30:00 and an end of
            // 09:45:00.
            calendar.set(Calendar.SECOND, 0);
            Date start = calendar.getTime();
            // each reservation slot lasts 15 minutes
            calendar.add(Calendar.MINUTE, 15);
            // The add rolls over midnight: picking 23:50 gives an end of 00:05 on the next day,
            // and the shared calendar stays on that next day.
            Date end = calendar.getTime();
            activity.requestReserve(start, end, node);

        }
    }

}
