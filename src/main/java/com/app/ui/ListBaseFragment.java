/*
 * Base fragment that shows a list inside a pull-to-refresh container and routes pulls, item clicks
 * and taps to subclass hooks. onCreateView inflates the layout once and keeps it in rootView, so
 * bindHeader and setupContent run only on the first call, while later calls just detach the cached
 * view from its old parent. Pulling from either end calls loadData with the matching Mode, and
 * onPullEvent hides or shows the empty view depending on whether the list holds data rows. The
 * empty view and an unparented footer view swap places in the hierarchy, steered by reloadPending.
 */
package com.app.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.util.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshBase.State;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public abstract class ListBaseFragment<T> extends BaseFragment implements View.OnTouchListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, OnPullEventListener<ListView>,
        OnRefreshListener2<ListView> {

    // ~ Member variables

    protected List<T> items = new ArrayList<T>();
    protected PullToRefreshListView refreshListView;
    /**
     * The inner ListView taken from refreshListView; click, long click and touch listeners attach
     * here, not to the wrapper.
     */
    protected ListView listView;

    protected View emptyView;
    protected View footerView;
    protected View rootView;

    /**
     * When true, the next showEmptyView puts footerView where the empty view was; showEmptyView
     * then clears the flag, so each setReloadPending(true) affects one call.
     */
    protected boolean reloadPending = false;
    /**
     * Previous pull state, kept so the RESET case can tell whether it came straight after
     * RELEASE_TO_REFRESH.
     */
    private State lastState = State.RESET;

    // ~ Methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, so listView, emptyView and the listeners are bound once
        // per fragment instance and reused when the view is recreated.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            bindHeader(rootView);
        }
        // the cached root view may still be attached to a previous container
        ViewParent parent = rootView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) parent;
            vp.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Wires the list and empty views in a fixed order: listView must be fetched before listeners
     * attach, footerView must exist before showEmptyView may swap it in, and setupContent runs
     * last so subclasses find every field set.
     */
    @SuppressLint("InflateParams")
    private void bindHeader(View rootView) {
        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.listView_refresh);

        refreshListView.setOnRefreshListener((OnRefreshListener2<ListView>) this);
        refreshListView.setOnPullEventListener((OnPullEventListener<ListView>) this);
        Debugger.verbose("初始化ListView=================");
        listView = refreshListView.getRefreshableView();

        // isTouchEnabled is read only here, so an override must already return its final value
        // when the view is first created.
        if (isTouchEnabled()) {
            listView.setOnTouchListener(this);
        }

        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        // Must be a TextView, since the next line casts it without a check.
        emptyView = rootView.findViewById(R.id.tv_empty_view);
        ((TextView) emptyView).setText(R.string.text_load_data);
        // Inflated with no parent. It enters the hierarchy only when showEmptyView swaps it in for
        // the empty view while a reload is pending.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.simple_edittext, null);
        showEmptyView();

        setupContent();
    }

    /**
     * The layout must contain a PullToRefreshListView with id listView_refresh and a TextView with
     * id tv_empty_view, because bindHeader casts both.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_base_listview_pulltorefrsh;
    }

    /**
     * Called once from bindHeader; the list needs an adapter before any pull or click, since
     * onPullEvent and countDataItems read its count.
     */
    protected abstract void setupContent();

    /**
     * override it to return false to disable touch event on listView
     */
    protected boolean isTouchEnabled() {
        return true;
    }

    /**
     * Sets the text of the empty view and clears its background.
     *
     * @param aText
     */
    protected void setEmptyText(String aText) {
        // Null or empty text is ignored, so this cannot clear the text; the transparent background
        // undoes one set by setEmptyBackground.
        if (!TextUtils.isEmpty(aText)) {
            if (emptyView instanceof TextView) {
                ((TextView) emptyView).setText(aText);
                emptyView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Sets the margins of the empty view.
     */
    protected void setEmptyMargins(int left, int top, int right, int bottom) {
        // The cast requires RelativeLayout params, that is a RelativeLayout parent; when no params
        // are set yet, wrap_content ones are created so the margins still apply.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) emptyView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.setMargins(left, top, right, bottom);
        emptyView.setLayoutParams(layoutParams);
    }

    /**
     * Clears the text of the empty view and sets its background resource.
     */
    protected void setEmptyBackground(int aId) {
        // Sets the empty string directly rather than through setEmptyText, which skips empty text.
        if (emptyView instanceof TextView) {
            ((TextView) emptyView).setText("");
        }
        emptyView.setBackgroundResource(aId);
    }

    /**
     * Sets the text of the empty view from a string resource.
     *
     * @param aTextResId
     */
    protected void setEmptyTextById(int aTextResId) {
        String text;
        // getString throws for an unknown id or when the fragment is not attached; the exception
        // is printed and the empty text stays as it was.
        try {
            text = getString(aTextResId);
            setEmptyText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
        // Stamps the loading layout with the current date and time in abbreviated form before
        // asking the subclass for data.
        String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        loadData(Mode.PULL_FROM_START);
    }

    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {

        // Same label as pull-down; the only difference is that loadData receives
        // Mode.PULL_FROM_END.
        String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // Do work to refresh the list here.
        loadData(Mode.PULL_FROM_END);
    }

    @Override
    public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {

        // Only PULL_TO_REFRESH and RESET change the empty view; every other state just updates
        // lastState below.
        switch (state) {
            case PULL_TO_REFRESH:
                System.out.println("mListView.getAdapter().getCount():" + listView.getAdapter().getCount());
                logAdapter(listView.getAdapter());
                if (countDataItems(listView) <= 0) {
                    hideEmptyView();
                }
                break;
            case RESET:
                // After a pull ends, the empty view returns only if there are still no data rows
                // and the previous state was not RELEASE_TO_REFRESH. Example: a pull abandoned
                // while in PULL_TO_REFRESH with 0 rows goes to RESET and shows it again.
                if (lastState != State.RELEASE_TO_REFRESH && countDataItems(listView) <= 0) {
                    showEmptyView();
                }
                break;
        }
        // Recorded after the switch so the RESET check sees the state before this one.
        lastState = state;
    }

    /**
     * Prints the adapter and then one line per position, header and footer positions included, to
     * standard output.
     */
    private void logAdapter(ListAdapter adapter) {
        System.out.println("adapter:" + adapter);
        for (int i = 0, N = adapter.getCount(); i < N; i++) {
            Object object = adapter.getItem(i);
            System.out.println("object:" + object);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Converts a list position into a data index by dropping header rows. Example: with 1
        // header, 1 footer and 10 data rows the adapter reports 12; position 0 gives -1 and
        // position 11 gives 10, both rejected, so positions 1 to 10 reach onListItemClick as 0 to
        // 9.
        int adapter_pos = position - (listView.getHeaderViewsCount());

        if (adapter_pos >= 0 && adapter_pos < countDataItems(listView)) {
            onListItemClick(parent, view, adapter_pos, id);
        }
    }

    private int countDataItems(ListView listView) {
        // A ListView with headers or footers wraps its adapter, so the count includes those rows;
        // subtracting both leaves the data rows.
        return (listView.getAdapter().getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount());
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Same filtering as onItemClick; a header or footer returns false, leaving the long click
        // unconsumed.
        int adapter_pos = position - (listView.getHeaderViewsCount());

        if (adapter_pos >= 0 && adapter_pos < countDataItems(listView)) {
            return onListItemLongClick(parent, view, adapter_pos, id);
        }
        return false;
    }

    protected void onBeforeRefresh() {
    }

    protected void onAfterRefresh() {
    }

    protected abstract void onListItemClick(AdapterView<?> parent, View view, int position, long id);

    protected abstract boolean onListItemLongClick(AdapterView<?> parent, View view, int position, long id);

    /**
     * Receives PULL_FROM_START for a pull-down and PULL_FROM_END for a pull-up.
     */
    protected abstract void loadData(Mode mode);

    public void setReloadPending(boolean reloadPending) {
        this.reloadPending = reloadPending;
    }

    protected void hideEmptyView() {
        // If showEmptyView swapped the empty view out, it is put back in place of footerView
        // before hiding, so later calls find it attached.
        if (emptyView.getParent() == null) {
            AppUtils.replaceView(footerView, emptyView, false);
        }
        emptyView.setVisibility(View.GONE);
    }

    protected void showEmptyView() {
        // Visibility is set first, so the view is already visible whenever it is later swapped
        // back in.
        emptyView.setVisibility(View.VISIBLE);
        if (reloadPending) {
            AppUtils.replaceView(emptyView, footerView, true);
            reloadPending = false;
        } else {
            if (emptyView.getParent() == null) {
                AppUtils.replaceView(footerView, emptyView, false);
            }
        }
    }

    // rapid tap detection: time of the last counted tap and the number of taps so far
    long lastClickTime = 0;
    int clickCount = 0;

    /**
     * Counts ACTION_UP events only. Example: taps at 0, 300 and 600 ms count 1, 2, 3; a tap 800 ms
     * later resets both fields and is not counted itself, so the next tap starts again at 1. The
     * twentieth counted tap resets the count and calls onRapidTapDetected. Returning false leaves
     * every event to the list for scrolling and clicks.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long current = System.currentTimeMillis();
            if (lastClickTime == 0) {
                lastClickTime = current;
            }
            // taps less than 500 ms apart keep counting, a slower one resets the count
            if (current - lastClickTime < 500) {
                ++clickCount;
                lastClickTime = current;
            } else {
                clickCount = 0;
                lastClickTime = 0;
            }

            if (clickCount >= 20) {
                clickCount = 0;
                lastClickTime = 0;
                onRapidTapDetected();
            }
        }
        return false;
    }

    /**
     * Default only logs; override to react to twenty quick taps.
     */
    protected void onRapidTapDetected() {
        Debugger.verbose("do somthing");
    }
}
