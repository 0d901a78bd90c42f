/*
 * Builds intents that open DoctorCircleDetailActivityNew_, starting from a Context or a support
 * Fragment. The intent carries a doctor model under the extra "data" and an int under "type".
 * startForResult launches through the fragment if one was given, otherwise for a result from an
 * Activity context, and otherwise as a plain start with no result.
 */
package com.bm.ui.circle;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.bm.presentation.model.IDoctorInfoModel;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class DoctorCircleDetailNewIntentBuilder extends ActivityIntentBuilder<DoctorCircleDetailNewIntentBuilder>
{
  private Fragment fragment;

  public DoctorCircleDetailNewIntentBuilder(Context paramContext)
  {
    super(paramContext, DoctorCircleDetailActivityNew_.class);
  }

  public DoctorCircleDetailNewIntentBuilder(Fragment paramFragment)
  {
    super(paramFragment.getActivity(), DoctorCircleDetailActivityNew_.class);
    this.fragment = paramFragment;
  }

  @Override
  public void startForResult(int paramInt)
  {
    // The fragment branch comes first, so a builder made from a fragment always reports its result
    // to that fragment.
    if (this.fragment != null)
      this.fragment.startActivityForResult(this.intent, paramInt);
    else if ((this.context instanceof Activity))
      ActivityCompat.startActivityForResult((Activity)this.context, this.intent, paramInt, this.lastOptions);
    else
      this.context.startActivity(this.intent);
  }

  /**
   * Puts the model into the intent under the key "data" and returns the builder that extra
   * returns, so calls can be chained.
   */
  public DoctorCircleDetailNewIntentBuilder withData(IDoctorInfoModel paramIDoctorInfoModel)
  {
    return (DoctorCircleDetailNewIntentBuilder)super.extra("data", paramIDoctorInfoModel);
  }

  /**
   * Puts the int into the intent under the key "type". The receiving screen must read the same
   * key.
   */
  public DoctorCircleDetailNewIntentBuilder withType(int paramInt)
  {
    return (DoctorCircleDetailNewIntentBuilder)super.extra("type", paramInt);
  }
}
