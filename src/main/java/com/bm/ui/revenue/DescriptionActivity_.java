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

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Reads the "text" extra into text and binds descriptionView once a layout is set.
 */
public final class DescriptionActivity_ extends DescriptionActivity implements HasViews, OnViewChangedListener {

  public static final String EXTRA_TEXT = "text";
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    // registerListener reads the extra here, so text is already filled when the superclass
    // onCreate runs.
    registerListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This call fires onViewChanged, which binds descriptionView and then calls getCount2.
    setContentView(R.layout.activity_description);
  }

  private void registerListener(Bundle bundle) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadTextFromIntent();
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

  public static DescriptionIntentBuilder intent(Context context) {
    return new DescriptionIntentBuilder(context);
  }

  public static DescriptionIntentBuilder intent(Fragment fragment) {
    return new DescriptionIntentBuilder(fragment);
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
    descriptionView = (TextView) hasViews.findViewById(R.id.act_mall_description_text);
    initViews();
  }

  /**
   * With no extras or no "text" key, text keeps its current value. A present key holding null
   * sets it to null.
   */
  private void loadTextFromIntent() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(EXTRA_TEXT)) {
        text = extras_.getString(EXTRA_TEXT);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // A replaced intent refreshes text, but the views are not rebound here.
    loadTextFromIntent();
  }
}
