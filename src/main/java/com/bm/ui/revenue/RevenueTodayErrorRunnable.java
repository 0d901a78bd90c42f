/*
 * Carries an error message so it can be shown on a RevenueTodayActivity_ when run.
 */
package com.bm.ui.revenue;

class RevenueTodayErrorRunnable implements Runnable {
   final RevenueTodayActivity_ activity;
   final String message;

   RevenueTodayErrorRunnable(RevenueTodayActivity_ activity, String message) {
      this.activity = activity;
      this.message = message;
   }

   /**
    * Shows the toast and status view through the activity's showError.
    */
   public void run() {
      RevenueTodayActivity_.invokeSuperShowError(this.activity, this.message);
   }
}
