/*
 * Wraps DoctorDetailActivity_.showUploadProgress in a Runnable so the call can be posted and run
 * later.
 */
package com.bm.ui.docinfo;

class DoctorDetailRunnable5700 implements Runnable {
   final DoctorDetailActivity_ activity;

   DoctorDetailRunnable5700(DoctorDetailActivity_ activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.showUploadProgress();
   }
}
