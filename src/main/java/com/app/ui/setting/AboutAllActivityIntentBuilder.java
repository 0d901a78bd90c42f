package com.app.ui.setting;

import android.app.Activity;

/**
 * Intent builder for AboutAllActivity_; the fragment form keeps the fragment so a result returns
 * to it, not its host activity.
 */
public class AboutAllActivityIntentBuilder
    extends
    org.androidannotations.api.builder.ActivityIntentBuilder<AboutAllActivityIntentBuilder> {

  private android.support.v4.app.Fragment fragment;

  public AboutAllActivityIntentBuilder(
      android.content.Context context) {
    super(context, com.app.ui.setting.AboutAllActivity_.class
        );
  }

  public AboutAllActivityIntentBuilder(
      android.support.v4.app.Fragment fragment) {
    super(fragment.getActivity(), com.app.ui.setting.AboutAllActivity_.class
        );
    this.fragment = fragment;
  }

  /**
   * Starts the activity for a result through the fragment if this builder was
   * created with one, otherwise through the context when it is an activity;
   * any other context only starts the activity.
   */
  @Override
  public void startForResult(int requestCode) {
    if(fragment != null) {
      fragment.startActivityForResult(intent, requestCode);
    } else {
      if (context instanceof Activity) {
        android.support.v4.app.ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
      } else {
        // A context that is not an activity cannot receive a result, so requestCode is dropped.
        context.startActivity(intent);
      }
    }
  }

}
