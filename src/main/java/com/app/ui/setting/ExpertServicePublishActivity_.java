/*
 * Runs the appointment publish form. onCreate does base setup with its notifier swapped in and
 * then sets the layout; onViewChanged binds the service type, limit, time and price views,
 * attaches six click listeners and calls setUpViews. The progress, success and toast methods post
 * their base versions to the main looper, and publishAppointment hands the request to the
 * background executor. None of these blocks the caller, and the UI work always lands on the UI
 * thread.
 */
package com.app.ui.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of AppointmentPublishActivity: binds activity_appointment_pulish, routes the
 * six clickable views to handleClick, posts the @UiThread methods to the main looper and runs the
 * publish request on the background executor.
 */
public final class ExpertServicePublishActivity_ extends AppointmentPublishActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  /**
   * Posts run on the UI thread in posting order, so a progress dialog that is shown before a hide
   * is also shown before it.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Restoring the previous notifier after super.onCreate keeps listeners registered during base
    // setup tied to this activity only.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_appointment_pulish);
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
    serviceTypeText = (TextView) hasViews.findViewById(R.id.service_type);
    limitText = (TextView) hasViews.findViewById(R.id.limit);
    startTimeText = (TextView) hasViews.findViewById(R.id.start_time);
    endTimeText = (TextView) hasViews.findViewById(R.id.end_time);
    // The two price containers are bound without a cast, as plain views.
    priceContainer = hasViews.findViewById(R.id.price_content);
    priceExtraContainer = hasViews.findViewById(R.id.price_extra_content);
    priceInput = (EditText) hasViews.findViewById(R.id.priceInput);
    View view = hasViews.findViewById(R.id.service_type_content);
    // Each listener is set only if its view exists in the layout.
    if (view != null) view.setOnClickListener(new ExpertServicePublishClickListener(this));
    view = hasViews.findViewById(R.id.limit_content);
    if (view != null) view.setOnClickListener(new ExpertServicePublishClickListener2(this));
    view = hasViews.findViewById(R.id.start_time_content);
    if (view != null) view.setOnClickListener(new ExpertServicePublishClickListener3(this));
    view = hasViews.findViewById(R.id.end_time_content);
    if (view != null) view.setOnClickListener(new ExpertServicePublishClickListener4(this));
    view = hasViews.findViewById(R.id.btn_publish);
    if (view != null) view.setOnClickListener(new ExpertServicePublishClickListener5(this));
    view = hasViews.findViewById(R.id.header_back_btn);
    if (view != null) view.setOnClickListener(new PublishClickListener(this));
    // setUpViews runs last, after every field above is bound.
    setUpViews();
  }

  @Override
  public void showProgressDialog() {
    handler.post(new ExpertServicePublishRunnable(this));
  }

  @Override
  public void hideProgressDialog() {
    handler.post(new ExpertServiceListRunnable(this));
  }

  @Override
  public void onPublishSuccess() {
    // Success handling is posted as well, so it runs on the UI thread whichever thread calls it.
    handler.post(new ExpertServiceRefreshRunnable(this));
  }

  @Override
  public void showToastRes(int res) {
    // The resource id here, and the message below, are captured in the posted task, so the value
    // at call time is the one shown.
    handler.post(new ExpertServicePublishIndexRunnable(this, res));
  }

  @Override
  public void showToastOnUiThread(String message) {
    handler.post(new ExpertServicePublishMessageRunnable(this, message));
  }

  @Override
  public void publishAppointment() {
    // The request runs on the background executor, so this returns before the request completes,
    // and the caller must not assume it has finished.
    BackgroundExecutor.execute(new ExpertServicePublishTask(this, "", 0, ""));
  }

  /**
   * The posted helper tasks reach the base methods through these, as they cannot use super.
   */
  void superShowProgressDialog() {
    super.showProgressDialog();
  }

  void superHideProgressDialog() {
    super.hideProgressDialog();
  }

  void superOnPublishSuccess() {
    super.onPublishSuccess();
  }

  void superShowToastRes(int res) {
    super.showToastRes(res);
  }

  void superShowToastOnUiThread(String message) {
    super.showToastOnUiThread(message);
  }

  void superPublishAppointment() {
    super.publishAppointment();
  }
}
