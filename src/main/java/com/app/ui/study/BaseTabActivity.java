/*
 * Holds an abstract tabbed screen that pages between fragments. setupViews creates a
 * HeaderPagerAdapter, binds it to the ViewPager, attaches the TabPageIndicator and then calls
 * initJoinPoints so the subclass can finish setup. The @UiThread helpers let background work
 * toggle the progress bar and show messages.
 */
package com.app.ui.study;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import com.app.R;
import com.app.ui.BaseFragmentActivity;
import com.viewpagerindicator.TabPageIndicator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 含有【TABLAYOUT】时，容纳多个fragment的activity,可实现左右滚动
 */
@EActivity
public abstract class BaseTabActivity extends BaseFragmentActivity {

    @ViewById(R.id.activity_viewpager)
    protected ViewPager viewPager;
    @ViewById(R.id.activity_tabs)
    protected TabPageIndicator tabIndicator;
    @ViewById(R.id.activity_progress_bar)
    protected ProgressBar progressBar;


    protected HeaderPagerAdapter pagerAdapter;

    @AfterViews
    protected void setupViews() {
        pagerAdapter = new HeaderPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The indicator is attached only after the pager has its adapter, because TabPageIndicator
        // reads tab titles from that adapter and rejects a pager without one.
        tabIndicator.setViewPager(viewPager);
        initJoinPoints();
    }

    @UiThread
    protected void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @UiThread
    protected void hideProgress() {
        progressBar.setVisibility(View.GONE);

    }

    @UiThread
    protected void showMessage2(String message) {
        showMessage(message);
    }

    @UiThread
    protected void showMessageRes(int messageRes) {
        showMessage(messageRes);

    }


    /**
     * Runs last in setupViews, after the adapter and indicator are wired.
     */
    protected abstract void initJoinPoints();
}
