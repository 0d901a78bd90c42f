/*
 * Shows the about page. After base setup the layout is set, which fires onViewChanged through the
 * notifier; that binds the introduction, feedback, about and protocol entries before setUpViews
 * runs.
 */
package com.app.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of AboutUsActivity: sets activity_about_us and binds its four entries.
 */
public final class AboutAllActivity_ extends AboutUsActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in only around super.onCreate, so a listener registered there is
    // notified by this activity's setContentView and not by another screen's.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_about_us);
  }

  @Override
  public void setContentView(int layoutResID) {
    // The notification comes after the base call, so the views already exist when they are looked
    // up.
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
    // These fields take plain views, so no cast is needed; each one is null if its id is absent
    // from the layout.
    introductionButton = hasViews.findViewById(R.id.introductory);
    feedbackButton = hasViews.findViewById(R.id.suggest);
    aboutButton = hasViews.findViewById(R.id.about_advice);
    protocolButton = hasViews.findViewById(R.id.user_protocol);
    setUpViews();
  }
}
