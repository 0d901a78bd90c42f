/*
 * Captures a max and a current value and passes them to DoctorDetailActivity_.updateProgress when
 * run, so a progress update can be posted as a Runnable.
 */
package com.bm.ui.docinfo;

class DoctorDetailLongRangeRunnable4100 implements Runnable {
   final DoctorDetailActivity_ activity;
   final long max;
   final long value;

   DoctorDetailLongRangeRunnable4100(DoctorDetailActivity_ activity, long max, long value) {
      this.activity = activity;
      this.max = max;
      this.value = value;
   }

   @Override
   public void run() {
      this.activity.updateProgress(this.max, this.value);
   }
}
