/*
 * Builds intents that open DoctorCircleDetailActivity_, starting either from a Context or from a
 * support Fragment. startForResult chooses how to launch depending on which of the two was given.
 */
package com.bm.ui.circle;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class DoctorCircleDetailIntentBuilder extends ActivityIntentBuilder<DoctorCircleDetailIntentBuilder>
{
  private Fragment fragment;

  public DoctorCircleDetailIntentBuilder(Context context)
  {
    super(context, DoctorCircleDetailActivity_.class);
  }

  public DoctorCircleDetailIntentBuilder(Fragment fragment)
  {
    super(fragment.getActivity(), DoctorCircleDetailActivity_.class);

    this.fragment = fragment;
  }

  @Override
  public void startForResult(int requestCode)
  {
    // Launching through the fragment delivers the result to that fragment. Otherwise an Activity
    // context starts for a result with the last options. Any other context starts the activity
    // plainly, so no result comes back and requestCode is unused.
    if (this.fragment != null)
    {
      this.fragment.startActivityForResult(this.intent, requestCode);
    }
    else if ((this.context instanceof Activity))
    {
      ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
    }
    else
    {
      this.context.startActivity(this.intent);
    }
  }
}
