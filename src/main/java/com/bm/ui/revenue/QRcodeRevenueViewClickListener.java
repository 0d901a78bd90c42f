/*
 * Forwards view clicks to QRcodeRevenueActivity_.onBackClick.
 */
package com.bm.ui.revenue;

import android.view.View;

class QRcodeRevenueViewClickListener implements View.OnClickListener {
   final QRcodeRevenueActivity_ activity;

   QRcodeRevenueViewClickListener(QRcodeRevenueActivity_ activity) {
      this.activity = activity;
   }

   /**
    * The clicked view's id decides whether onBackClick finishes the activity.
    */
   public void onClick(View view) {
      this.activity.onBackClick(view);
   }
}
