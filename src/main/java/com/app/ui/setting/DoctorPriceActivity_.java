/*
 * Shows the doctor price list. onCreate creates the presenter, runs base setup and sets the
 * layout, and that layout's notification binds the price RecyclerView, attaches the back, confirm
 * and custom price listeners and then calls setUpViews. refresh and clear post their base work to
 * the main looper, so they may be called from any thread and return before that work runs.
 */
package com.app.ui.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.app.R;
import com.bm.presentation.presenter.account.ContextAccountPresenterImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of DoctorPriceActivity: creates the presenter, binds activity_doctor_price,
 * routes the three clickable views to handleClick and posts refresh and clear to the main looper.
 */
public final class DoctorPriceActivity_ extends DoctorPriceActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so posted work runs on the UI thread in the order it was posted.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The presenter is made before super.onCreate so that base setup can already use it.
    presenter = ContextAccountPresenterImpl.create(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_doctor_price);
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

  @Override
  public void onViewChanged(HasViews hasViews) {
    recyclerView = (RecyclerView) hasViews.findViewById(R.id.rv_price);
    View view = hasViews.findViewById(R.id.header_back_btn);
    // A view missing from the layout is skipped rather than failing, and a click on it then does
    // nothing.
    if (view != null) view.setOnClickListener(new DoctorPriceFirstClickListener(this));
    view = hasViews.findViewById(R.id.btn_ok);
    if (view != null) view.setOnClickListener(new DoctorPriceSecondClickListener(this));
    view = hasViews.findViewById(R.id.custom_price);
    if (view != null) view.setOnClickListener(new DoctorPriceThirdClickListener(this));
    setUpViews();
  }

  @Override
  public void refresh() {
    handler.post(new DoctorPriceRefreshRunnable(this));
  }

  @Override
  public void clear() {
    // A lambda may call super of this class directly, so clear needs no helper method, unlike
    // refresh.
    handler.post(() -> super.clear());
  }

  /**
   * The posted refresh reaches the base method through this, as it cannot use super.
   */
  void superRefresh() {
    super.refresh();
  }
}
