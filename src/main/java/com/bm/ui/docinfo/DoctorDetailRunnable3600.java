/*
 * Wraps DoctorDetailActivity_.loadTitles in a Runnable so the call can be posted and run later.
 */
package com.bm.ui.docinfo;

class DoctorDetailRunnable3600 implements Runnable {
   final DoctorDetailActivity_ activity;

   DoctorDetailRunnable3600(DoctorDetailActivity_ activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.loadTitles();
   }
}
