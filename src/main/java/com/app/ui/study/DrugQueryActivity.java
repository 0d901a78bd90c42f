/*
 * Lists drug categories from a single, unpaged request. onViewsReady sets up the header and
 * adapter and starts getCount2 in the background. getCount2 fetches the categories, reports empty,
 * error-marked or unparseable replies through showError and passes parsed items to showDrugs on
 * the UI thread. Only a pull from the start reloads, and it replaces the whole list.
 */
package com.app.ui.study;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.R;
import com.bm.data.entity.Drug;
import com.bm.data.entity.Drug.DrugItem;
import com.bm.data.typetoken.DrugResponseParser;
import com.bm.presentation.adapter.DrugAdapter;
import com.app.ui.ListBaseActivity;
import com.bm.util.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class DrugQueryActivity extends ListBaseActivity<Drug> implements View.OnClickListener {
    public DrugAdapter adapter;

    @Override
    public void onViewsReady() {
        header.setHeaderTitle("药品查询");
        header.setBackOnClickLinstener(this);
        header.showBackButton();
        adapter = new DrugAdapter(this);
        listView.setAdapter(adapter);
        setStatusText("暂无数据");
        setPendingLoad(true);
        showStatus();
        getCount2();
        super.onViewsReady();
    }

    @Background
    protected void getCount2() {
        showLoading();
        String bytes = sessionManager.getCategories();
        // Refresh completion is posted before the reply is checked, so the pull indicator also
        // stops on error.
        initJoinPoints();
        // An empty reply, or one containing the fixed server-error text, counts as a network error
        // and is not parsed.
        if (AppUtils.isEmptyOrNull(bytes) || bytes.contains("服务器连接错误，请稍候重试")) {
            showError(getString(R.string.error_network));
        } else {
            DrugResponseParser parser = new DrugResponseParser();
            Drug drug = parser.parseObject(bytes, true);
            if (drug == null) {
                showError(getString(R.string.error_network));
            } else {
                List<DrugItem> items = drug.getItems();
                showDrugs(listView, items);
            }
        }
    }

    @UiThread
    protected void showDrugs(ListView view, List<DrugItem> items) {
        if (pullToRefreshList.isRefreshing()) {
            pullToRefreshList.onRefreshComplete();
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        // The status view comes back with its empty text when the new list has no rows.
        if (adapter.getCount() > 0) {
            hideStatus();
        } else {
            setStatusText("暂无数据");
            showStatus();
        }
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        DrugItem drug = adapter.getItem(position);
        Bundle bundle = new Bundle();
        // These keys have the same string values as DrugListActivity.DRUG_ID and DRUG_NAME; the
        // row's id and title are sent to DrugDetailActivity_.
        bundle.putString("drug_id", drug.getId());
        bundle.putString("drug_name", drug.getTitle());
        launch(DrugDetailActivity_.class, bundle);
    }

    @Override
    protected boolean onListItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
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

    @UiThread
    protected void initJoinPoints() {
        pullToRefreshList.onRefreshComplete();
    }

    @UiThread
    protected void showLoading() {

    }

    @UiThread
    protected void showError(String errorText) {
        setStatusText(errorText);
        showStatus();
    }

    @Override
    protected void loadData(Mode mode) {
        // Other modes, such as pull-from-end, start no request.
        if (Mode.PULL_FROM_START.equals(mode)) {
            getCount2();
        }
    }
}
