/*
 * Shows a paged, pull-to-refresh list of conference items for one category and opens a detail
 * screen with the tapped item's url. setupContent wires the list callbacks and requests the first
 * page; pull gestures reach the same loader through loadData(Mode). loadData fetches and parses a
 * page off the main thread, then showItems replaces or appends the adapter contents on the UI
 * thread and decides whether pulling from the end stays enabled. categoryId is read on every
 * request, so it must be set before setupContent to affect the first load.
 */
package com.app.ui.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.bm.common.Debugger;
import com.bm.data.entity.Conference;
import com.bm.data.entity.ConferenceItem;
import com.bm.data.typetoken.ConferenceTypes;
import com.bm.presentation.adapter.ConferenceAdapter;
import com.app.ui.ListBaseFragment;
import com.bm.util.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

@EFragment
public class ConferenceListFragment extends ListBaseFragment<ConferenceItem> {

    /**
     * Page length sent with each request; showItems also compares the returned count against it to
     * judge whether more pages may follow.
     */
    private static final int PAGE_SIZE = 10;

    private ConferenceAdapter adapter;

    /**
     * Defaults to "0" until setCategoryId changes it; a change only takes effect on the next load.
     */
    private String categoryId = "0";

    @Override
    protected void setupContent() {
        header.setVisibility(View.GONE);
        adapter = new ConferenceAdapter(activity);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        refreshListView.setOnPullEventListener(this);
        refreshListView.setOnRefreshListener(this);

        setEmptyText("暂无数据");
        setReloadPending(true);

        hideEmptyView();
        loadData(false);
    }

    @Background
    protected void loadData(boolean _loadMoreAction) {
        showProgress3();

        int pageIndex = 1;

        if (_loadMoreAction) {
            // The next page is derived from what is already shown: 20 loaded items give 20/10+1 =
            // 3, and a partial page adds one more, so 25 gives 4.
            pageIndex = (adapter.getCount() / PAGE_SIZE) + 1;
            if (adapter.getCount() % PAGE_SIZE > 0) {
                pageIndex++;
            }
        }

        String string = sessionManager.getArticlesAny(categoryId, pageIndex, PAGE_SIZE);
        completeRefresh();
        Conference collection;
        List<ConferenceItem> items = null;
        // items stays null when the response is empty or does not parse, and showItems then leaves
        // the adapter untouched.
        if (!TextUtils.isEmpty(string) && ((collection = new ConferenceTypes().parseObject(string,
                true)) != null)) {
            items = collection.getItems();
        }

        showItems(items, _loadMoreAction);
    }

    @UiThread
    protected void showItems(List<ConferenceItem> items, boolean _loadMoreAction) {
        if (refreshListView.isRefreshing()) {
            refreshListView.onRefreshComplete();
        }

        // A short or empty page leaves only pull-from-start refresh; a full page keeps
        // pull-from-end so the next page can be requested.
        if (AppUtils.isCollectionEmpty(items) || items.size() < PAGE_SIZE) {
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }

        if (items != null) {
            if (!_loadMoreAction) {
                adapter.setItems(items);
            } else {
                adapter.addItems(items);
            }

            adapter.notifyDataSetChanged();
        }

        if (adapter.getCount() > 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    @UiThread
    protected void showProgress3() {

    }

    @UiThread
    protected void completeRefresh() {
        refreshListView.onRefreshComplete();
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        ConferenceItem item = adapter.getItem(position);
        if (item != null) {
            Bundle extras = new Bundle();
            extras.putString("url", item.getUrl());
            launch(StudyDetailActivity_.class, extras);
        }
    }

    @Override
    protected boolean onListItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    protected void loadData(PullToRefreshBase.Mode mode) {
        // Modes other than the two ends request nothing.
        switch (mode) {
            case PULL_FROM_START:
                Debugger.verbose("PULL_FROM_START");
                loadData(false);
                break;
            case PULL_FROM_END:
                Debugger.verbose("PULL_FROM_END");
                loadData(true);
                break;
        }
    }

    @Override
    protected String getAnalyticsName() {
        return "conference";
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
