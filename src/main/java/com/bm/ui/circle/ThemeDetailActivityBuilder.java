/*
 * Builds and launches an intent for ThemeDetailActivity_, from a Context or a support Fragment,
 * and can carry the topic model as the "data" extra that ThemeDetailActivity reads into its model
 * field.
 */
package com.bm.ui.circle;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.bm.presentation.model.IDoctorCircleModel;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ThemeDetailActivityBuilder
  extends ActivityIntentBuilder<ThemeDetailActivityBuilder>
{
  private Fragment fragment_;
  
  public ThemeDetailActivityBuilder(Context context)
  {
    super(context, ThemeDetailActivity_.class);
  }
  
  public ThemeDetailActivityBuilder(Fragment fragment)
  {
    super(fragment.getActivity(), ThemeDetailActivity_.class);
    fragment_ = fragment;
  }
  
  @Override
  public void startForResult(int requestCode)
  {
    // A fragment receives the result itself; otherwise an Activity context starts for result with
    // the last options set, and a plain context starts with no result.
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
    context.startActivity(intent);
  }
  
  public ThemeDetailActivityBuilder withModel(IDoctorCircleModel model)
  {
    return (ThemeDetailActivityBuilder)super.extra("data", model);
  }
}
