/*
 * Shows the task-income list for a user. onViewsReady requires "pid", shows the optional task
 * money in an inflated header, installs a RevenueAdapter and starts the first getCount2. getCount2
 * runs on a background thread: it marks loading through showLoading, fetches by pid, calls
 * initJoinPoints to end the refresh and clear the flag, then parses. A 601 result goes to
 * showTasks, and any failure goes to showError as a toast. Pull to refresh calls getCount2 through
 * loadData only when not loading, and a row click opens the details screen with that item under
 * "task_data".
 */
package com.bm.ui.revenue;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.R;
import com.bm.data.typetoken.OneTimeRevenueResponseParser;
import com.bm.data.entity.OneTimeRevenue;
import com.bm.data.entity.UniResult;
import com.bm.presentation.adapter.RevenueAdapter;
import com.app.ui.ListBaseActivity;
import com.bm.util.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * 任务收入
 */

@EActivity
public class RewardPointsActivity extends ListBaseActivity<OneTimeRevenue> implements View.OnClickListener {

    /**
     * Required extra. RevenueActivity fills it with the current user id.
     */
    public static final String EXTRA_PID_KEY = "pid";


    /**
     * Optional extra. A missing or empty value shows "0" in the header.
     */
    public static final String TASK_REVENUE_MONEY_KEY = "task_revenue_money";

    protected TextView headerAmountText;

    protected View headerView;

    protected RevenueAdapter rewardAdapter;

    private String pid;

    private String taskRevenueMoney;

    private boolean loading = false;


    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        OneTimeRevenue taskItem = rewardAdapter.getItem(position);
        // Positions with no item give null, and the click is then ignored.
        if (taskItem != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("task_data", taskItem);
            launch(RewardPointsDetailsActivity_.class, bundle);
        }
    }

    @Override
    protected boolean onListItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    protected void loadData(PullToRefreshBase.Mode mode) {
        if (!loading) {
            getCount2();
        }
    }

    @Override
    protected void onViewsReady() {
        Bundle bundle = getIntent().getExtras();
        // A missing bundle or pid throws before any view is set up.
        if ((bundle == null) || (!bundle.containsKey(EXTRA_PID_KEY))) {
            throw new RuntimeException("需要传递收入表ID");
        }
        pid = bundle.getString(EXTRA_PID_KEY);
        taskRevenueMoney = bundle.getString(TASK_REVENUE_MONEY_KEY);
        header.setHeaderTitle(R.string.title_reward_points);
        header.setBackOnClickLinstener(this);
        header.setDefaultStyle();

        headerView = View.inflate(this, R.layout.list_header_rewardpoints, null);
        headerAmountText = (TextView)headerView.findViewById(R.id.amount_text);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "avenirnextregular.ttf");
        headerAmountText.setTypeface(typeface);
        // The amount is shown as an integer through parseAmount. For example, "15" shows "15",
        // while "15.5" shows "0".
        headerAmountText.setText(AppUtils.isEmptyOrNull(taskRevenueMoney) ? "0" : (parseAmount(taskRevenueMoney) + ""));
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        listView.addHeaderView(headerView);
        listView.setSelector(android.R.color.transparent);

        rewardAdapter = new RevenueAdapter(this);
        listView.setAdapter(rewardAdapter);
        // The first load is started here. The status view is hidden while it runs.
        getCount2();
        hideStatus();
        super.onViewsReady();
    }

    /**
     * Null, empty or non-integer text gives 0. The parse error is caught and printed.
     */
    private int parseAmount(String amount) {
        int value = 0;
        try {
            if (!AppUtils.isEmptyOrNull(amount)) {
                value = Integer.parseInt(amount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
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


    @Background
    protected void getCount2() {
        // This is posted to the UI thread, so the flag is set asynchronously while the fetch
        // continues here.
        showLoading();
        // A blocking call, which is why this method runs on a background thread.
        String response = sessionManager.getDisposableTaskDetail(pid);
        // Called before parsing so the refresh indicator stops and the flag clears whatever the
        // outcome.
        initJoinPoints();
        try {
            // An empty response, or one containing the fixed connection-error text, is reported as
            // load_failed.
            if (AppUtils.isEmptyOrNull(response) || response.contains("服务器连接错误，请稍候重试")) {
                showError(RewardPointsActivity.this.getString(R.string.load_failed));
                return ;
            }
            OneTimeRevenueResponseParser revenueResponseParser = new OneTimeRevenueResponseParser();
            UniResult<OneTimeRevenue> myJoinedPointsUniResult =
                    revenueResponseParser.parseUniResult(response);
            if (myJoinedPointsUniResult == null) {
                showError(getString(R.string.load_failed));
            } else if (myJoinedPointsUniResult.code == 601) {
                List<OneTimeRevenue> adapterItems = myJoinedPointsUniResult.getData();
                showTasks(adapterItems);
            } else {
                showError(myJoinedPointsUniResult.message);
            }
        } catch(Exception e) {
            // Parsing failures end as the generic load_failed toast.
            e.printStackTrace();
            showError(getString(R.string.load_failed));
        }
    }

    @UiThread
    protected void showTasks(List<OneTimeRevenue> adapterItems) {
        // A null list keeps the current rows.
        if (adapterItems != null) {
            rewardAdapter.setItems(adapterItems);
            rewardAdapter.notifyDataSetChanged();
        }
    }

    @UiThread
    protected void initJoinPoints() {
        loading = false;
        pullToRefreshList.onRefreshComplete();
    }

    @UiThread
    protected void showLoading() {
            loading = true;
    }

    /**
     * Failure only toasts. Rows from an earlier load stay on screen.
     */
    @UiThread
    protected void showError(String error) {
            showToast(error);
    }
}
