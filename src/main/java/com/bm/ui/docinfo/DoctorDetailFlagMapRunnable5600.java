/*
 * Captures a success flag and a parameter map now and hands them to
 * DoctorDetailActivity_.onSaveFinished when run, so that call can be queued as a Runnable.
 */
package com.bm.ui.docinfo;

import java.util.Map;

class DoctorDetailFlagMapRunnable5600 implements Runnable {
   final DoctorDetailActivity_ activity;
   final boolean flag;
   final Map params;

   DoctorDetailFlagMapRunnable5600(DoctorDetailActivity_ activity, boolean flag, Map params) {
      this.activity = activity;
      this.flag = flag;
      this.params = params;
   }

   @Override
   public void run() {
      this.activity.onSaveFinished(this.flag, this.params);
   }
}
