package com.app.ui.register;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds the intent that starts SelectAreaActivity_.
 */
public class SelectAreaIntentBuilder
    extends ActivityIntentBuilder<SelectAreaIntentBuilder> {

  private Fragment fragment;

  public SelectAreaIntentBuilder(Context context) {
    super(context, SelectAreaActivity_.class);
  }

  public SelectAreaIntentBuilder(android.support.v4.app.Fragment fragment) {
    super(fragment.getActivity(), SelectAreaActivity_.class);
    this.fragment = fragment;
  }

  /**
   * Starts the activity for a result, through the fragment if one was given,
   * otherwise through the activity context; a plain context just starts it.
   *
   * @param requestCode the request code passed on with the start
   */
  @Override
  public void startForResult(int requestCode) {
    if (this.fragment != null) {
      fragment.startActivityForResult(this.intent, requestCode);
    } else {
      if (context instanceof Activity) {
        ActivityCompat.startActivityForResult(
            ((Activity) context),
            this.intent,
            requestCode,
            lastOptions);
      } else {
        context.startActivity(intent);
      }
    }
  }
}
