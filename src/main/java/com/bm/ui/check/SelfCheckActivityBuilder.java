/*
 * Builds the intent for SelfCheckActivity_ from a context or a fragment. startForResult picks the
 * route the source allows: a fragment receives the result itself, and an Activity context goes
 * through ActivityCompat with the builder's lastOptions.
 */
package com.bm.ui.check;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SelfCheckActivityBuilder extends ActivityIntentBuilder<SelfCheckActivityBuilder> {

  private Fragment fragment;

  public SelfCheckActivityBuilder(Context context) {
    super(context, SelfCheckActivity_.class);
  }

  /**
   * The context comes from fragment.getActivity(), which is null when the fragment is not
   * attached.
   */
  public SelfCheckActivityBuilder(Fragment fragment) {
    super(fragment.getActivity(), SelfCheckActivity_.class);
    this.fragment = fragment;
  }

  @Override
  public void startForResult(int requestCode) {
    if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode);
    } else {
      if (context instanceof Activity) {
        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
      } else {
        // Any other context cannot receive a result, so requestCode is dropped and the activity
        // starts plainly.
        context.startActivity(intent);
      }
    }
  }
}
