/*
 * Runs DoctorDetailActivity_.uploadAvatar on the AndroidAnnotations background executor. The two
 * strings are captured at construction and passed in the same order.
 */
package com.bm.ui.docinfo;

import org.androidannotations.api.BackgroundExecutor;

class DoctorDetailTwoStringTask5500 extends BackgroundExecutor.Task {
   final DoctorDetailActivity_ activity;
   final String first;
   final String second;

   DoctorDetailTwoStringTask5500(DoctorDetailActivity_ activity, String id, int delay, String serial, String first, String second) {
      super(id, delay, serial);
      this.activity = activity;
      this.first = first;
      this.second = second;
   }

   @Override
   public void execute() {
      try {
         this.activity.uploadAvatar(this.first, this.second);
      } catch (Throwable e) {
         // A Throwable from the upload is passed to the default uncaught-exception handler,
         // together with the current thread.
         Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      }

   }
}
