/*
 * Builds and launches an intent for SearchDoctorActivity_, created from either a Context or a
 * support Fragment.
 */
package com.bm.ui.circle;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SearchDoctorActivityBuilder
  extends ActivityIntentBuilder<SearchDoctorActivityBuilder>
{
  /**
   * Non-null only when built from a fragment; startForResult then launches through the fragment so
   * the fragment gets the result.
   */
  private Fragment fragment_;
  
  public SearchDoctorActivityBuilder(Context context)
  {
    super(context, SearchDoctorActivity_.class);
  }
  
  public SearchDoctorActivityBuilder(Fragment fragment)
  {
    super(fragment.getActivity(), SearchDoctorActivity_.class);
    fragment_ = fragment;
  }
  
  @Override
  public void startForResult(int requestCode)
  {
    if (fragment_ != null)
    {
      fragment_.startActivityForResult(intent, requestCode);
      return;
    }
    if ((context instanceof Activity))
    {
      ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
      return;
    }
    // Neither a fragment nor an Activity: the activity starts but requestCode is dropped, so no
    // result comes back.
    context.startActivity(intent);
  }
}
