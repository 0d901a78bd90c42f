/*
 * Carries a CardStatus so it can be shown on a QRcodeRevenueActivity_ when run.
 */
package com.bm.ui.revenue;

import com.bm.data.entity.CardStatus;

class QRcodeRevenueStatusRunnable implements Runnable {
   final QRcodeRevenueActivity_ activity;
   final CardStatus status;

   QRcodeRevenueStatusRunnable(QRcodeRevenueActivity_ activity, CardStatus status) {
      this.activity = activity;
      this.status = status;
   }

   /**
    * The activity and status are captured at construction, so run shows the status read by the
    * load that created this runnable.
    */
   public void run() {
      QRcodeRevenueActivity_.invokeSuperShowCardStatus(this.activity, this.status);
   }
}
