/*
 * Intent builder for FreeTrialPeriodActivity_, made from either a Context or a Fragment, with
 * startForResult choosing how to launch.
 */
package com.app.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class FreeTrialPeriodActivityBuilder extends ActivityIntentBuilder<FreeTrialPeriodActivityBuilder> {

  private Fragment fragment_;

  public FreeTrialPeriodActivityBuilder(Context context) {
    super(context, FreeTrialPeriodActivity_.class);
  }

  public FreeTrialPeriodActivityBuilder(Fragment fragment) {
    super(fragment.getActivity(), FreeTrialPeriodActivity_.class);
    fragment_ = fragment;
  }

  @Override
  public void startForResult(int requestCode) {
    // A stored fragment receives the result; otherwise an Activity context launches with the
    // stored options, and a plain Context starts the activity without a result.
    if (fragment_ != null) {
      fragment_.startActivityForResult(intent, requestCode);
    } else if (context instanceof Activity) {
      ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent);
    }
  }

}
