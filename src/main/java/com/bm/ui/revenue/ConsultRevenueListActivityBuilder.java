/*
 * Builds the intent that opens ConsultRevenueListActivity_ from a context or a support fragment,
 * and starts it for a result where the caller can take one.
 */
package com.bm.ui.revenue;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ConsultRevenueListActivityBuilder extends ActivityIntentBuilder<ConsultRevenueListActivityBuilder> {
   private android.support.v4.app.Fragment fragment_;

   public ConsultRevenueListActivityBuilder(Context context) {
      super(context, ConsultRevenueListActivity_.class);
   }

   public ConsultRevenueListActivityBuilder(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), ConsultRevenueListActivity_.class);
      this.fragment_ = fragment;
   }

   public void startForResult(int requestCode) {
      // A fragment starts it itself so that the result comes back to that fragment; a context that
      // is not an activity can only start it plainly, so no result returns.
      if(this.fragment_ != null) {
         this.fragment_.startActivityForResult(this.intent, requestCode);
      } else if(this.context instanceof Activity) {
         ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      } else {
         this.context.startActivity(this.intent);
      }

   }
}
