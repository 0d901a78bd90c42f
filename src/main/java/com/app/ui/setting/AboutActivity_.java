/*
 * Shows the version screen. onCreate runs the base setup with this activity's notifier swapped in
 * and then sets the layout. Every setContentView overload fires onViewChanged, which looks up the
 * version text, check button and loading container, and only then calls initViews.
 */
package com.app.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of VersionCheckActivity: sets activity_version_check and binds its views.
 */
public final class AboutActivity_ extends VersionCheckActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the current notifier, which is restored right after super.onCreate,
    // so listeners registered during base setup go only to this activity's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_version_check);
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
    // An id missing from the layout gives null here, and initViews runs again whenever
    // setContentView is called again.
    versionText = (TextView) hasViews.findViewById(R.id.about_version_text);
    checkButton = (Button) hasViews.findViewById(R.id.check_version_button);
    loadingView = hasViews.findViewById(R.id.loading_container);
    initViews();
  }
}
