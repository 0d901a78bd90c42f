/*
 * Builds the Intent that opens DoctorDetailActivity_ and chooses how to launch it for a result.
 * When built from a Fragment, that Fragment starts it and receives the result; otherwise an
 * Activity context starts it through ActivityCompat, passing the last options.
 */
package com.bm.ui.docinfo;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class DoctorDetailActivityIntentBuilder extends ActivityIntentBuilder<DoctorDetailActivityIntentBuilder> {
   private Fragment fragment_;

   public DoctorDetailActivityIntentBuilder(Context context) {
      super(context, DoctorDetailActivity_.class);
   }

   public DoctorDetailActivityIntentBuilder(Fragment fragment) {
      super(fragment.getActivity(), DoctorDetailActivity_.class);
      this.fragment_ = fragment;
   }

   @Override
   public void startForResult(int requestCode) {
      if (this.fragment_ != null) {
         this.fragment_.startActivityForResult(this.intent, requestCode);
      } else if (this.context instanceof Activity) {
         ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      } else {
         // A Context that is not an Activity cannot receive a result, so the request code is
         // dropped and the activity is only started.
         this.context.startActivity(this.intent);
      }
   }
}
