/*
 * Builds the intent that opens ExpertServicePublishActivity_, starting from either a context or a
 * fragment, and starts it with a request code.
 */
package com.app.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ExpertServicePublishIntentBuilder
  extends ActivityIntentBuilder<ExpertServicePublishIntentBuilder>
{
  private Fragment fragment_;
  
  public ExpertServicePublishIntentBuilder(Context context)
  {
    super(context, ExpertServicePublishActivity_.class);
  }
  
  public ExpertServicePublishIntentBuilder(Fragment fragment)
  {
    super(fragment.getActivity(), ExpertServicePublishActivity_.class);
    this.fragment_ = fragment;
  }
  
  /**
   * A fragment passed to the constructor takes precedence, so the result returns to that fragment;
   * an Activity context gets it through ActivityCompat with the stored options; any other context
   * just starts the activity and the request code is dropped.
   */
  @Override
  public void startForResult(int requestCode)
  {
    if (this.fragment_ != null)
    {
      this.fragment_.startActivityForResult(this.intent, requestCode);
      return;
    }
    if ((this.context instanceof Activity))
    {
      ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      return;
    }
    this.context.startActivity(this.intent);
  }
}
