/*
 * Intent builder for StudyDetailActivity_, started from a fragment or a context.
 */
package com.app.ui.study;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class StudyDetailActivityBuilder extends ActivityIntentBuilder<StudyDetailActivityBuilder> {

  private Fragment fragment;

  public StudyDetailActivityBuilder(Context context) {
    super(context, StudyDetailActivity_.class);
  }

  public StudyDetailActivityBuilder(android.support.v4.app.Fragment fragment) {
    // The context comes from fragment.getActivity(), so the fragment must be attached at
    // construction.
    super(fragment.getActivity(), StudyDetailActivity_.class);
    this.fragment = fragment;
  }

  @Override
  public void startForResult(int requestCode) {
    // A fragment receives the result itself; an Activity context goes through ActivityCompat with
    // lastOptions; any other context starts plainly and requestCode is dropped.
    if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode);
    } else {
      if (context instanceof Activity) {
        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
      } else {
        context.startActivity(intent);
      }
    }
  }
}
