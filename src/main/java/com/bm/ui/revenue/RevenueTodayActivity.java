/*
 * Lists today's revenue entries that the caller passes in the intent, without any server call.
 * loadData is empty. onViewsReady requires the list under REVENUE_TODAY_DATAS_KEY, installs a
 * RevenueRowAdapter, shows the "no income today" status and then calls showTodayRevenues. That
 * method hides the status only when the list has entries. showError toasts a message and restores
 * the status view.
 */
package com.bm.ui.revenue;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.app.R;
import com.bm.data.entity.ToDayRevenue;
import com.bm.presentation.adapter.RevenueRowAdapter;
import com.app.ui.ListBaseActivity;
import com.bm.util.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * 今日收入列表
 */
@EActivity
public class RevenueTodayActivity extends ListBaseActivity<ToDayRevenue> implements View.OnClickListener {

    public static final String REVENUE_TODAY_DATA_KEY = "revenue_today_data";

    /**
     * The key onViewsReady requires. Its value must be a Serializable List of ToDayRevenue.
     */
    public static final String REVENUE_TODAY_DATAS_KEY = "revenue_today_datas";


    private RevenueRowAdapter revenueAdapter;

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected boolean onListItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    /**
     * Empty because the data comes only from the intent, so a pull to refresh fetches nothing.
     */
    @Override
    protected void loadData(PullToRefreshBase.Mode mode) {
    }

    /**
     * Throws when the extras or REVENUE_TODAY_DATAS_KEY are missing.
     */
    @Override
    protected void onViewsReady() {
        Bundle bundle = getIntent().getExtras();
        if ((bundle == null) || (!bundle.containsKey(REVENUE_TODAY_DATAS_KEY))) {
            throw new RuntimeException("需要传递收入表ID");
        }
        // This is an unchecked cast. A value that is not a List throws ClassCastException here,
        // and a null value leaves items null, which showTodayRevenues treats as "no data".
        items = (List<ToDayRevenue>)bundle.getSerializable(REVENUE_TODAY_DATAS_KEY);
        header.setHeaderTitle(R.string.title_revenue_today);
        header.setBackOnClickLinstener(this);
        header.setDefaultStyle();
        revenueAdapter = new RevenueRowAdapter(this);
        listView.setAdapter(revenueAdapter);
        setStatusText("今日暂无收入");
        setPendingLoad(true);
        // The status is shown first, so it stays visible unless showTodayRevenues finds entries.
        showStatus();
        showTodayRevenues(items);
        super.onViewsReady();
    }

    @UiThread
    protected void showTodayRevenues(List<ToDayRevenue> adapterItems) {
        // A null list leaves the adapter untouched. An empty list still replaces the adapter's
        // items but keeps the status visible.
        if (adapterItems == null) {
            showStatus();
        } else {
            if (AppUtils.isCollectionEmpty(adapterItems)) {
                showStatus();
            } else {
                hideStatus();
            }
            revenueAdapter.setItems(adapterItems);
            revenueAdapter.notifyDataSetChanged();
        }
    }

    @UiThread
    protected void showError(String error) {
        showToast(error);
        showStatus();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
