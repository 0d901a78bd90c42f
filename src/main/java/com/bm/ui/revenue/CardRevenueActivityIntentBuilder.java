/*
 * Builds an intent aimed at CardRevenueActivity_ from a Context or a Fragment, and starts it for a
 * result through whichever caller it was given.
 */
package com.bm.ui.revenue;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CardRevenueActivityIntentBuilder extends ActivityIntentBuilder<CardRevenueActivityIntentBuilder>
{
  private Fragment fragment_;

  public CardRevenueActivityIntentBuilder(Context paramContext)
  {
    super(paramContext, CardRevenueActivity_.class);
  }

  public CardRevenueActivityIntentBuilder(Fragment paramFragment)
  {
    super(paramFragment.getActivity(), CardRevenueActivity_.class);
    this.fragment_ = paramFragment;
  }

  /**
   * A fragment caller gets the result back itself. An Activity context goes through ActivityCompat
   * with the stored options. Any other context only gets a plain start, so the request code is
   * dropped and no result comes back.
   */
  @Override
  public void startForResult(int paramInt)
  {
    if (this.fragment_ != null)
      this.fragment_.startActivityForResult(this.intent, paramInt);
    else if ((this.context instanceof Activity))
      ActivityCompat.startActivityForResult((Activity)this.context, this.intent, paramInt, this.lastOptions);
    else
      this.context.startActivity(this.intent);
  }
}
