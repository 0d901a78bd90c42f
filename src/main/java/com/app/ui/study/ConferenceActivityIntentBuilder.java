/*
 * Builds an intent for ConferenceActivity_ from either a Context or a Fragment, and starts it for
 * a result through whichever of the two it was built with.
 */
package com.app.ui.study;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ConferenceActivityIntentBuilder extends ActivityIntentBuilder<ConferenceActivityIntentBuilder>
{
  private Fragment fragment;

  public ConferenceActivityIntentBuilder(Context paramContext)
  {
    super(paramContext, ConferenceActivity_.class);
  }

  public ConferenceActivityIntentBuilder(Fragment paramFragment)
  {
    super(paramFragment.getActivity(), ConferenceActivity_.class);
    this.fragment = paramFragment;
  }

  public void startForResult(int paramInt)
  {
    // A fragment start routes the result to that fragment's onActivityResult; an Activity context
    // uses ActivityCompat with the stored options; any other context starts plainly, so no result
    // comes back.
    if (this.fragment != null)
      this.fragment.startActivityForResult(this.intent, paramInt);
    else if ((this.context instanceof Activity))
      ActivityCompat.startActivityForResult((Activity)this.context, this.intent, paramInt, this.lastOptions);
    else
      this.context.startActivity(this.intent);
  }
}
