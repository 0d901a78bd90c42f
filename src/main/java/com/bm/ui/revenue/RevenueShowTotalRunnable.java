/*
 * Holds a RevenueTotal so it can be shown on a RevenueActivity_ when run.
 */
package com.bm.ui.revenue;

import com.bm.data.entity.RevenueTotal;

class RevenueShowTotalRunnable implements Runnable {
   final RevenueActivity_ activity;
   final RevenueTotal total;

   RevenueShowTotalRunnable(RevenueActivity_ activity, RevenueTotal total) {
      this.activity = activity;
      this.total = total;
   }

   /**
    * Shows the total captured at construction, even if a later load has since replaced
    * revenueTotal.
    */
   public void run() {
      RevenueActivity_.invokeSuperShowRevenueTotal(this.activity, this.total);
   }
}
