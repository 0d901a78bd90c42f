/*
 * Shows guide articles in a pull-to-refresh list, ten per page. Once its views are ready it sets
 * up the header and adapter, shows the status view and loads page 1 on a background thread. A pull
 * from the start reloads page 1 and replaces the rows; a pull from the end works out the next page
 * from the adapter's count and appends it. Each fetch ends the refresh on the UI thread, then
 * parses the reply and either shows the rows or a failure message. A short page switches off
 * pull-up loading, and the status view appears whenever the adapter is empty.
 */
package com.app.ui.study;

import com.app.R;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bm.data.typetoken.GuideResponseParser;
import com.bm.common.Debugger;
import com.bm.data.entity.Guide;
import com.bm.data.entity.GuideItem;
import com.bm.presentation.adapter.BaseListAdapter;
import com.bm.presentation.adapter.GuideAdapter;
import com.bm.util.AppUtils;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class GuideListActivity extends com.app.ui.ListBaseActivity<Guide>
    implements android.view.View.OnClickListener
{

    private static final int PAGE_SIZE = 10;
    /**
     * Holds every loaded guide item; its count decides both the next page number and whether the
     * status view is shown.
     */
    private BaseListAdapter<GuideItem> guideAdapter;

    public GuideListActivity()
    {
    }

    protected void onViewsReady()
    {
        header.setHeaderTitle("\u6307\u5357\u5171\u8BC6");
        header.setBackOnClickLinstener(this);
        header.initHeader();
        guideAdapter = new GuideAdapter(this);
        // BOTH allows pull-down refresh and pull-up loading until a short page arrives.
        pullToRefreshList.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        listView.setAdapter(guideAdapter);
        setStatusText("\u6682\u65E0\u6570\u636E");
        // The status view is shown as pending before the first background load of page 1 begins.
        setPendingLoad(true);
        showStatus();
        loadGuideItems(false);
        super.onViewsReady();
    }

    protected void onListItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Position i is used directly as the adapter index; a null item opens nothing.
        GuideItem guideitem = (GuideItem)guideAdapter.getItem(i);
        if(guideitem != null)
        {
            Bundle bundle = new Bundle();
            bundle.putString("url", guideitem.getUrl());
            launch(StudyDetailActivity_.class, new Bundle[] {
                bundle
            });
        }
    }

    protected boolean onListItemLongClick(AdapterView adapterview, View view, int i, long l)
    {
        return false;
    }

    protected void loadData(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode mode)
    {
        // PULL_FROM_START reloads page 1 and replaces the rows; PULL_FROM_END fetches the next
        // page and appends it; other modes do nothing.
        switch(mode)
        {
        case PULL_FROM_START:
            Debugger.verbose("PULL_FROM_START");
            loadGuideItems(false);
            break;
        case PULL_FROM_END:
            Debugger.verbose("PULL_FROM_END");
            loadGuideItems(true);
            break;
        default:
            break;
        }
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
        case com.app.R.id.header_back_btn:
            finish();
            break;
        default:
            break;
        }
    }

    @Background
    protected void loadGuideItems(boolean pullUp)
    {
        initJoinPoints();
        int page = 1;
        if(pullUp)
        {
            // next page after the items already shown
            page = 1 + guideAdapter.getCount() / 10;
            // For example, 20 items give 1 + 20/10 = 3 with no remainder, so page 3; 25 items also
            // give 3, and the remainder of 5 raises it to 4.
            if(guideAdapter.getCount() % 10 > 0)
                page++;
        }
        // This call runs on the background thread used by this method and asks for a page of 10
        // articles.
        String json = sessionManager.getDefaultArticles(page, 10);
        // The refresh is ended on the UI thread before the reply is checked, so the success, error
        // and exception paths all stop it.
        getCount2();
        try {
            // An empty reply, or one that contains "Err", is treated as a failure without being
            // parsed.
            if (AppUtils.isEmptyOrNull(json) || json.contains("Err")) {
                showErrorMessage(getString(R.string.load_failed));
            } else {

                GuideResponseParser parser = new GuideResponseParser();

                Guide guides = (Guide)parser.parseObject(json, Boolean.valueOf(true));

                if (guides == null) {
                    showErrorMessage(getString(R.string.load_failed));
                } else {
                    // The items and the pullUp flag go to the UI thread, where the choice between
                    // replacing and appending is made.
                    this.showGuideItems(guides.getItems(), pullUp);
                }
            }
        } catch (Exception e) {
            // A parse exception is printed and reported like any other failure. The spinner has
            // already been stopped.
            e.printStackTrace();
            showErrorMessage(getString(R.string.load_failed));
        }
    }

    @UiThread
    protected void getCount2()
    {
        pullToRefreshList.onRefreshComplete();
    }

    @UiThread
    protected void initJoinPoints()
    {
    }

    @UiThread
    protected void showErrorMessage(String message)
    {
        // A toast and the status view are shown, and the rows already in the list stay as they
        // were.
        showToast(message);
        showStatus();
    }

    @UiThread
    protected void showGuideItems(List<GuideItem> guides,boolean pullUp)
    {
        if(pullToRefreshList.isRefreshing())
            pullToRefreshList.onRefreshComplete();
        // A null, empty or short page (fewer than 10 items) turns pull-up loading off; a full page
        // of 10 keeps BOTH.
        if(AppUtils.isCollectionEmpty(guides) || guides.size() < 10)
            pullToRefreshList.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
        else
            pullToRefreshList.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        // A null list changes only the mode, and the adapter keeps its rows.
        if(guides != null)
        {
            if(!pullUp)
                guideAdapter.setItems(guides);
            else
                guideAdapter.addItems(guides);
            guideAdapter.notifyDataSetChanged();
        }
        // The status view shows whenever the adapter ends up empty, including after an empty first
        // page.
        if(guideAdapter.getCount() > 0)
            hideStatus();
        else
            showStatus();
    }
}
