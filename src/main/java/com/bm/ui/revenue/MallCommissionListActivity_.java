/*
 * Binds a recycler list, a refresh layout and an empty view, and creates the presenter before the
 * superclass onCreate runs. onCreate sets no layout itself; whichever setContentView overload is
 * called later fires onViewChanged, which binds the views and runs setupViews and then initViews.
 * hideEmptyView and showEmptyView post the superclass versions to the main thread instead of
 * calling them directly. The package-level static helpers reach those superclass versions without
 * the handler.
 */
package com.bm.ui.revenue;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.R;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.presentation.commission.paging.ContextMallCommissionPresenter;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MallCommissionListActivity_ extends MallCommissionListActivity implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so anything posted here runs on the UI thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The listener registered next goes to viewNotifier, and the previous notifier is put back
    // after the superclass onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    registerListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void registerListener(Bundle bundle) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The presenter is created here so it is already set when the superclass onCreate runs.
    presenter = ContextMallCommissionPresenter.create(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewNotifier.notifyViewChanged(this);
  }

  public static MallCommissionListActivityBuilder intent(Context context) {
    return new MallCommissionListActivityBuilder(context);
  }

  public static MallCommissionListActivityBuilder intent(Fragment fragment) {
    return new MallCommissionListActivityBuilder(fragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if ((SdkVersionHelper.getSdkInt()< 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    recyclerView = (RecyclerView) hasViews.findViewById(R.id.recyclerView);
    refreshLayout = (CircleRefreshLayout) hasViews.findViewById(R.id.refreshLayout);
    emptyView = (View) hasViews.findViewById(R.id.emptyView);
    // setupViews runs before initViews, and both run only after all three view fields are
    // assigned.
    setupViews();
    initViews();
  }

  @Override
  public void hideEmptyView() {
    // The call returns at once, and the superclass method runs later on the main thread, even when
    // the caller is already on that thread.
    handler.post(new Runnable() {


      @Override
      public void run() {
        MallCommissionListActivity_.super.hideEmptyView();
      }
    }
    );
  }

  @Override
  public void showEmptyView() {
    handler.post(new Runnable() {


      @Override
      public void run() {
        MallCommissionListActivity_.super.showEmptyView();
      }
    }
    );
  }

  // Let the helper runnables reach the superclass implementations.
  static void invokeSuperHideEmptyView(MallCommissionListActivity_ activity) {
    // Runs the superclass method right away on the caller's thread, skipping the handler post.
    activity.superHideEmptyView();
  }

  static void invokeSuperShowEmptyView(MallCommissionListActivity_ activity) {
    activity.superShowEmptyView();
  }

  /**
   * A private bridge is needed because a static method cannot use super.
   */
  private void superHideEmptyView() {
    super.hideEmptyView();
  }

  private void superShowEmptyView() {
    super.showEmptyView();
  }
}
