/*
 * Binds five text views from activity_detail_consult_revenue2 and then runs the inherited
 * initViews. onCreate makes its own notifier current, registers itself as listener, runs the
 * superclass onCreate, restores the previous notifier and only then sets the layout. Each
 * setContentView overload fires onViewChanged, which looks up the views. Static intent methods
 * return a builder started from a Context or a Fragment.
 */
package com.bm.ui.revenue;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConsultRevenuePhoneDetailsActivtiy_ extends ConsultRevenueDetailActivity implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The listener registered inside registerListener goes to whichever notifier is current, so
    // viewNotifier must be installed first and the old one restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    registerListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after the superclass onCreate, so the view lookup and initViews run only
    // once that onCreate has finished.
    setContentView(R.layout.activity_detail_consult_revenue2);
  }

  private void registerListener(Bundle bundle) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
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

  public static ConsultRevenuePhoneDetailsIntentBuilder intent(Context context) {
    return new ConsultRevenuePhoneDetailsIntentBuilder(context);
  }

  public static ConsultRevenuePhoneDetailsIntentBuilder intent(Fragment fragment) {
    return new ConsultRevenuePhoneDetailsIntentBuilder(fragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Below SDK 5, the first press of the back key calls onBackPressed, and the event still
    // reaches the superclass afterwards.
    if ((SdkVersionHelper.getSdkInt()< 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // All five fields are assigned before initViews, which relies on them being set.
    firstTextView = (TextView) hasViews.findViewById(R.id.tv_phone_name);
    secondTextView = (TextView) hasViews.findViewById(R.id.tv_telephone);
    thirdTextView = (TextView) hasViews.findViewById(R.id.tv_frequency);
    fourthTextView = (TextView) hasViews.findViewById(R.id.tv_total_time);
    fifthTextView = (TextView) hasViews.findViewById(R.id.tv_remark);
    initViews();
  }
}
