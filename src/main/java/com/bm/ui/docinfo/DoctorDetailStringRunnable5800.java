/*
 * Holds a message and, when run, hands it to DoctorDetailActivity_.showSaveFailure, so a failure
 * notice can be posted as a Runnable.
 */
package com.bm.ui.docinfo;

class DoctorDetailStringRunnable5800 implements Runnable {
   final DoctorDetailActivity_ activity;
   final String message;

   DoctorDetailStringRunnable5800(DoctorDetailActivity_ activity, String message) {
      this.activity = activity;
      this.message = message;
   }

   @Override
   public void run() {
      this.activity.showSaveFailure(this.message);
   }
}
