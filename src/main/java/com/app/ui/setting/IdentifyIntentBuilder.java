/*
 * Builds the intent that opens IdentifyActivity_ from a context or a fragment, optionally carrying
 * the state extra, and starts it.
 */
package com.app.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class IdentifyIntentBuilder
  extends ActivityIntentBuilder<IdentifyIntentBuilder>
{
  private Fragment fragment_;
  
  public IdentifyIntentBuilder(Context context)
  {
    super(context, IdentifyActivity_.class);
  }
  
  public IdentifyIntentBuilder(Fragment fragment)
  {
    super(fragment.getActivity(), IdentifyActivity_.class);
    this.fragment_ = fragment;
  }
  
  @Override
  public void startForResult(int requestCode)
  {
    // A given fragment receives the result; an Activity context uses ActivityCompat with the
    // stored options; any other context starts the activity without a result.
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
  
  /**
   * Puts the value under "state", the key IdentifyActivity reads into its state field.
   */
  public IdentifyIntentBuilder withState(int state)
  {
    return super.extra("state", state);
  }
}
