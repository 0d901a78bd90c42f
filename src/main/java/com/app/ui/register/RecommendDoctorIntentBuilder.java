/*
 * Builds an intent for RecommendDoctorActivity_ from either a context or a fragment, and starts it
 * so that the result returns to whoever built it.
 */
package com.app.ui.register;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RecommendDoctorIntentBuilder extends ActivityIntentBuilder<RecommendDoctorIntentBuilder> {

  private Fragment fragment;

  public RecommendDoctorIntentBuilder(Context context) {
    super(context, RecommendDoctorActivity_.class);
  }

  public RecommendDoctorIntentBuilder(Fragment fragment) {
    super(fragment.getActivity(), RecommendDoctorActivity_.class);
    this.fragment = fragment;
  }

  @Override
  public void startForResult(int requestCode) {
    // The fragment path comes first so that the result reaches the fragment. With a non-Activity
    // context the request code is dropped and no result comes back.
    if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode);
    } else {
      if (context instanceof Activity) {
        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
      } else {
        context.startActivity(intent);
      }
    }
  }

}
