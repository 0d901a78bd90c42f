/*
 * Builds an abstract pull-to-refresh list screen whose first list header is an auto-advancing
 * image carousel with dot indicators and a title line. initLayout runs once the views are
 * injected. It wires the refresh listeners, adds the carousel as a header, installs the subclass
 * adapter and starts a tick loop that CarouselTickRunnable and CarouselHandler keep alive every
 * four seconds until onDestroyView clears it. Banner data arrives through showHeaders and is
 * stored in headers, the same list HeaderImagePagerAdapter and CarouselHandler read, while
 * onPageSelected keeps currentPage, the dots and the title in step with the pager. Subclasses
 * supply the adapter, progress display, page loading and item taps.
 */
package com.app.ui.study;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.StudyViewpagerHeader;
import com.bm.presentation.adapter.BaseListAdapter;
import com.app.ui.BaseFragment;
import com.bm.ui.components.HorizontalScrollViewPager;
import com.bm.util.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 左右滚动，可上拉刷新，头部实现轮播
 */
@EFragment
public abstract class BaseStudyFragment<T> extends BaseFragment
        implements AdapterView.OnItemClickListener, PullToRefreshBase.OnPullEventListener<ListView>,
        PullToRefreshBase.OnRefreshListener2<ListView>, ViewPager.OnPageChangeListener {

    /**
     * The inner ListView of listView, set in initLayout; it holds the carousel header, the adapter
     * and the item-click listener, so it stays null until initLayout has run.
     */
    protected ListView refreshableList;
    @ViewById(R.id.base_study_content_listview)
    protected PullToRefreshListView listView;
    @ViewById(R.id.base_study_content_loading)
    protected ProgressBar loadingBar;
    @SystemService
    protected WindowManager windowManager;

    //滚动轮播：
    protected HorizontalScrollViewPager bannerPager;
    protected TextView titleText;
    protected LinearLayout dotsContainer;
    /**
     * Banner entries shared with HeaderImagePagerAdapter and CarouselHandler; setHeaders replaces
     * this list only when it is given a non-empty one.
     */
    protected List<StudyViewpagerHeader> headers = new ArrayList();
    protected HeaderImagePagerAdapter bannerAdapter;
    /**
     * Index of the banner whose dot is enabled; onPageSelected reads the old value to disable that
     * dot before storing the new position.
     */
    protected int currentPage = 0;
    protected int page;
    /**
     * Handed to each banner image when the adapter instantiates it, with the StudyViewpagerHeader
     * as the view's tag; images created earlier keep the listener they were given, so set it
     * before banners are shown.
     */
    protected View.OnClickListener itemClickListener;

    //依赖注入后：
    @AfterViews
    @SuppressLint("InflateParams")
    protected void initLayout() {
        header.setVisibility(View.GONE);
        listView.setOnRefreshListener(this);
        listView.setOnPullEventListener(this);
        refreshableList = listView.getRefreshableView();//getRefreshableView()就是LISTVIEW
        View localView = inflater.inflate(R.layout.cpt_fragment_carousel, null);
        // Width -1 is MATCH_PARENT; the header needs AbsListView params because it was inflated
        // with a null root and the list becomes its parent.
        localView.setLayoutParams(new AbsListView.LayoutParams(-1, bannerHeight()));//加到refreshableList之前

        // The header is added before setAdapter, since on older platform versions ListView rejects
        // addHeaderView once an adapter is set.
        refreshableList.addHeaderView(localView);
        refreshableList.setAdapter(createAdapter());// 具体是通过adater来实现的
        refreshableList.setOnItemClickListener(this);

        this.bannerPager = ((HorizontalScrollViewPager) localView.findViewById(R.id.cpt_view_pager));
        this.titleText = ((TextView) localView.findViewById(R.id.cpt_view_pager_title_small));
        this.dotsContainer = ((LinearLayout) localView.findViewById(R.id.cpt_dots));
        this.bannerAdapter = new HeaderImagePagerAdapter(this);
        this.bannerPager.setAdapter(this.bannerAdapter);
        this.bannerPager.setOnPageChangeListener(this);
        // Calls the subclass hook before any data arrives so it can show its loading state.
        showProgress();
        this.carouselHandler = new CarouselHandler(this);
        // Starts the carousel loop: after 4000 ms the runnable sends a message to carouselHandler,
        // which advances the pager and schedules the next tick.
        this.carouselHandler.postDelayed(new CarouselTickRunnable(this), 4000L);
    }

    // 轮播高度按屏幕宽度 16:9 计算
    private int bannerHeight() {
        // Integer division truncates before scaling: a 1080-pixel-wide display gives 1080 / 16 =
        // 67, then 67 * 9 = 603 pixels rather than 607.5.
        return this.windowManager.getDefaultDisplay().getWidth() / 16 * 9;
    }

    @UiThread
    protected void showLoading() {
        this.loadingBar.setVisibility(View.VISIBLE);
    }

    @UiThread
    protected void hideLoading() {
        this.loadingBar.setVisibility(View.GONE);
    }

    @UiThread
    protected void showError(String paramString) {
        showToast(paramString);
    }

    @UiThread
    protected void showErrorRes(int paramInt) {
        showMessageRes(paramInt);
    }

    @UiThread
    protected void showHeaders(List<StudyViewpagerHeader> paramList) {
        setHeaders(paramList);
        // Makes the pager re-read getCount, which returns headers.size(); without it the pager
        // keeps the old banner count.
        this.bannerAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds one 16 by 16 pixel dot per header, each 10 pixels right of the previous except the
     * first, then enables the first dot and shows the first title so the indicator restarts at
     * page 0.
     */
    private void buildDots() {
        this.dotsContainer.removeAllViews();
        for (int i = 0; i < this.headers.size(); i++) {
            View localView = new View(this.activity);// 轮播指示圆点
            localView.setBackgroundResource(R.drawable.selector_cpt_dot);
            // Disabled is the unselected state; only the dot of the shown page is enabled.
            localView.setEnabled(false);
            LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(16, 16);
            if (i != 0)
                localLayoutParams.leftMargin = 10;
            localView.setLayoutParams(localLayoutParams);
            dotsContainer.addView(localView);
            this.currentPage = 0;
            dotsContainer.getChildAt(currentPage).setEnabled(true);
            titleText.setText(((StudyViewpagerHeader) this.headers.get(this.currentPage)).getTitle());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_fragment_viewpagetb_list;
    }

    @Override
    protected String getAnalyticsName() {
        return "";
    }

    public void setHeaders(List<StudyViewpagerHeader> headers) {
        // Null or empty lists are ignored, leaving the previous banners and dots in place.
        if (!AppUtils.isCollectionEmpty(headers)) {
            this.headers = headers;
            buildDots();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Enables the dot of the newly shown page; the null checks cover positions with no dot,
        // such as before any dots are built.
        View oldView = dotsContainer.getChildAt(position);
        if (oldView != null) {
            oldView.setEnabled(true);
        }
        // Then disables the dot of the page being left, read from currentPage before it is
        // overwritten below.
        View curView = dotsContainer.getChildAt(currentPage);
        if (curView != null) {
            curView.setEnabled(false);
        }
        // The pager count comes from headers.size(), so position indexes this list within range.
        StudyViewpagerHeader headTitle = headers.get(position);
        if (headTitle != null) {
            titleText.setText(headTitle.getTitle());
        }
        currentPage = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    //上拉刷新功能:

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Shows the current date and time, abbreviated, as the last-updated label before asking
        // the subclass for data.
        String s = DateUtils.formatDateTime(activity
                        .getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(s);
        // loadPage receives the pull direction so the subclass can tell a pull at the top apart
        // from a pull at the end.
        loadPage(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        String s = DateUtils.formatDateTime(activity
                        .getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(s);
        loadPage(PullToRefreshBase.Mode.PULL_FROM_END);
    }

    @Override
    public void onPullEvent(PullToRefreshBase<ListView> refreshView,
                            PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
        if (state == PullToRefreshBase.State.PULL_TO_REFRESH) {
        }
    }

    public void setItemClickListener(View.OnClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count header views; with the one carousel header, position 0 is the
        // carousel and gives -1, which is dropped, and position 1 becomes item 0.
        int i = position - this.refreshableList.getHeaderViewsCount();// 减去列表头部的数量
        if ((i >= 0) && (i < this.refreshableList.getAdapter().getCount()))
            onListItemSelected(parent, view, i, id);
    }
    @Override
    public void onDestroyView() {
        if (this.carouselHandler != null) {
            // Removes every pending tick and message so the carousel loop stops and no longer
            // touches the pager once its views are gone.
            this.carouselHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    //子类实现的模板方法：
    protected abstract void showProgress();

    /**
     * Receives the item index with header views already subtracted.
     */
    protected abstract void onListItemSelected(AdapterView<?> parent, View view, int postion, long id);

    protected abstract void loadPage(PullToRefreshBase.Mode mode);

    /**
     * Called once in initLayout; the returned adapter backs the list below the carousel header.
     */
    protected abstract BaseListAdapter<T> createAdapter();

    /**
     * Created in initLayout and used by CarouselTickRunnable to deliver each tick; package-private
     * so the carousel classes in this package can reach it.
     */
    CarouselHandler carouselHandler;

}
