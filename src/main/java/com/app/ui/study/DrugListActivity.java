/*
 * Shows a paged list of drug articles for one drug id passed in the launching intent. onViewsReady
 * wires up the adapter and header, then loadPage fetches the first page in the background.
 * showPage runs on the UI thread, replaces or appends items and sets which pull directions the
 * list allows. Pull gestures come back through loadData: pulling from the start reloads page one,
 * and pulling from the end appends the next page. Failures reach the status view through
 * showError.
 */
package com.app.ui.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.callback.CountProvider;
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
public class DrugListActivity extends ListBaseActivity<Drug> implements View.OnClickListener, CountProvider {
    /**
     * Intent extra keys; the caller must put the drug id and display name under these before
     * launching.
     */
    public static final String DRUG_ID = "drug_id";
    public static final String DRUG_NAME = "drug_name";
    public DrugAdapter adapter;
    /**
     * Items per request; showPage also uses it as the threshold for deciding whether more pages
     * may exist.
     */
    private static final int PAGE_SIZE = 10;
    private String drugId;
    private String drugName;

    @Override
    public void onViewsReady() {
        adapter = new DrugAdapter(this);
        // The adapter reads getCount through this provider.
        adapter.setTextSizeProvider(this);
        listView.setAdapter(adapter);
        Intent intent = getIntent();
        drugId = intent.getStringExtra(DRUG_ID);
        drugName = intent.getStringExtra(DRUG_NAME);
        header.setHeaderTitle(drugName);
        header.setBackOnClickLinstener(this);
        header.showBackButton();
        setStatusText("暂无数据");
        setPendingLoad(true);
        showStatus();
        loadPage(false);
        super.onViewsReady();
    }

    @Background
    protected void loadPage(boolean appendable) {
        int page = 1;
        showLoading();
        // When appending, the page number comes from the items already held: 20 items give 20/10+1
        // = 3, and 25 items give 2+1, plus 1 for the remainder, = 4.
        if (appendable) {
            page = adapter.getCount() / PAGE_SIZE + page;
            if (adapter.getCount() % PAGE_SIZE > 0) {
                page = page + 1;
            }
        }
        String bytes = sessionManager.getArticleList(drugId, page, PAGE_SIZE);
        // Refresh completion is posted before the reply is examined, so the pull indicator stops
        // on every outcome, including errors.
        initJoinPoints();
        try {
            // An empty reply, or one containing the fixed server-error text, is treated as a
            // network failure and is not parsed.
            if (AppUtils.isEmptyOrNull(bytes) || bytes.contains("服务器连接错误，请稍候重试")) {
                showError(getString(R.string.error_network));
            } else {
                DrugResponseParser parser = new DrugResponseParser();
                Drug knowledge = parser.parseObject(bytes, true);
                if (knowledge == null) {
                    showError(getString(R.string.error_network));
                } else {
                    List<DrugItem> items = knowledge.getItems();
                    showPage(items, appendable);
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and shown as a network error. The adapter keeps its previous state.
            e.printStackTrace();
            showError(getString(R.string.error_network));
        }
    }

    @UiThread
    protected void showPage(List<DrugItem> items, boolean appendable) {
        if (pullToRefreshList.isRefreshing()) {
            pullToRefreshList.onRefreshComplete();
        }
        // A short or empty page disables further loading, so only pull-from-start stays on; a full
        // page of 10 also allows pulling from the end.
        if (AppUtils.isCollectionEmpty(items) || items.size() < PAGE_SIZE) {
            pullToRefreshList.setMode(Mode.PULL_FROM_START);
        } else {
            pullToRefreshList.setMode(Mode.BOTH);
        }
        // Null items leave the adapter's contents unchanged; a first load replaces them and an
        // append adds to the end.
        if (null != items) {
            if (!appendable) {
                adapter.setItems(items);
            } else {
                adapter.addItems(items);
            }
            adapter.notifyDataSetChanged();
        }
        // The adapter's total decides the empty state, so an empty appended page still leaves
        // earlier rows visible.
        if (adapter.getCount() > 0) {
            hideStatus();
        } else {
            setStatusText("暂无数据");
            showStatus();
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
        switch (mode) {
            case PULL_FROM_START:
                Debugger.verbose("PULL_FROM_START");
                loadPage(false);
                break;

            case PULL_FROM_END:
                Debugger.verbose("PULL_FROM_END");
                loadPage(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows without an item are ignored; other rows open the detail screen with the row's url
        // under the key "url".
        DrugItem item = adapter.getItem(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", item.getUrl());
            launch(StudyDetailActivity_.class, bundle);
        }
    }

    @Override
    protected boolean onListItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    /**
     * Returns the fixed value 14 whatever the list holds.
     */
    @Override
    public int getCount() {
        return 14;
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
