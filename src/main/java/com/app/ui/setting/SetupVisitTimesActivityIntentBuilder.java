package com.app.ui.setting;

import android.app.Activity;

/**
 * Intent builder for SetupVisitTimesActivity_; the fragment form keeps the fragment so a result
 * returns to it rather than to its host activity.
 */
public class SetupVisitTimesActivityIntentBuilder
    extends
    org.androidannotations.api.builder.ActivityIntentBuilder<SetupVisitTimesActivityIntentBuilder> {

  private android.support.v4.app.Fragment fragment;

  public SetupVisitTimesActivityIntentBuilder(
      android.content.Context context) {
    super(context, com.app.ui.setting.SetupVisitTimesActivity_.class
        );
  }

  public SetupVisitTimesActivityIntentBuilder(
      android.support.v4.app.Fragment fragment) {
    super(fragment.getActivity(), com.app.ui.setting.SetupVisitTimesActivity_.class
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
        // A context that is not an activity cannot receive a result, so requestCode is dropped
        // here.
        context.startActivity(intent);
      }
    }
  }

}
