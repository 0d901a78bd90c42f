/*
 * Builds and starts an Intent for QRcodeRevenueActivity_, with a typed setter for the amount
 * extra.
 */
package com.bm.ui.revenue;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class QRcodeRevenueActivityBuilder extends ActivityIntentBuilder<QRcodeRevenueActivityBuilder> {
   private android.support.v4.app.Fragment fragment_;

   /**
    * Starting from a non-Activity context means startForResult falls back to startActivity and no
    * result returns.
    */
   public QRcodeRevenueActivityBuilder(Context context) {
      super(context, QRcodeRevenueActivity_.class);
   }

   /**
    * The fragment's activity supplies the context, and the fragment is remembered so results reach
    * the fragment.
    */
   public QRcodeRevenueActivityBuilder(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), QRcodeRevenueActivity_.class);
      this.fragment_ = fragment;
   }

   /**
    * The launcher is chosen in order: fragment, then Activity via ActivityCompat with lastOptions,
    * then plain startActivity, which ignores requestCode.
    */
   public void startForResult(int requestCode) {
      if(this.fragment_ != null) {
         this.fragment_.startActivityForResult(this.intent, requestCode);
      } else if(this.context instanceof Activity) {
         ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      } else {
         this.context.startActivity(this.intent);
      }

   }

   public QRcodeRevenueActivityBuilder cardMoney(String cardMoney) {
      return super.extra("card_money", cardMoney);
   }
}
