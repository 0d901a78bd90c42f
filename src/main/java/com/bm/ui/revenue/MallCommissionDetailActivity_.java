/*
 * Fills model from the launching intent, then binds four text views from
 * activity_detail_mall_revenue before initViews runs. onCreate makes its own notifier current
 * while registering and reading the extra, runs the superclass onCreate, restores the previous
 * notifier and then sets the layout. Every setContentView overload fires onViewChanged, so binding
 * follows whichever layout call is made. setIntent reads the extra again.
 */
package com.bm.ui.revenue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.R;

import com.bm.presentation.model.IMallCommissionModel;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Reads the parcelable "ENTITY" extra into model and binds the four commission text views.
 */
public final class MallCommissionDetailActivity_ extends MallCommissionDetailActivity implements HasViews, OnViewChangedListener {

  /**
   * Key that readEntityFromIntent checks for in the intent extras.
   */
  public static final String EXTRA_ENTITY = "ENTITY";
  /**
   * Per-instance notifier; each setContentView overload notifies it after the layout is in place.
   */
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    // model is read in registerListener, before super.onCreate, so the superclass already sees
    // it.
    registerListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout last means initViews runs after model has been read and the superclass
    // onCreate has finished.
    setContentView(R.layout.activity_detail_mall_revenue);
  }

  private void registerListener(Bundle bundle) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readEntityFromIntent();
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

  public static MallCommissionDetailIntentBuilder intent(Context context) {
    return new MallCommissionDetailIntentBuilder(context);
  }

  public static MallCommissionDetailIntentBuilder intent(Fragment fragment) {
    return new MallCommissionDetailIntentBuilder(fragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Below SDK 5 the first, non-repeated back press calls onBackPressed, and the key still goes
    // on to the superclass.
    if ((SdkVersionHelper.getSdkInt()< 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The field names do not follow the ids: descriptionView holds the order number view and
    // amountView the number view.
    descriptionView = (TextView) hasViews.findViewById(R.id.tv_mall_orderNumber);
    amountView = (TextView) hasViews.findViewById(R.id.tv_mall_number);
    totalAmountView = (TextView) hasViews.findViewById(R.id.tv_mall_money);
    timeView = (TextView) hasViews.findViewById(R.id.tv_mall_time);
    // Called only after all four fields are assigned.
    initViews();
  }

  private void readEntityFromIntent() {
    // getExtras returns null for an intent with no extras, so the null check skips the lookup and
    // model keeps its value.
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(EXTRA_ENTITY)) {
        // If the parcelable under "ENTITY" is not an IMallCommissionModel, this cast throws. A
        // missing key leaves model unchanged.
        model = ((IMallCommissionModel) extras_.getParcelable(EXTRA_ENTITY));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Only model is refreshed; views are neither rebound nor redrawn here.
    readEntityFromIntent();
  }
}
