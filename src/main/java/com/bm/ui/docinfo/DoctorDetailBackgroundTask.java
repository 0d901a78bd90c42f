/*
 * Runs DoctorDetailActivity_.saveInfo on the AndroidAnnotations background executor, using the id,
 * delay and serial key given to the superclass.
 */
package com.bm.ui.docinfo;

import org.androidannotations.api.BackgroundExecutor;

class DoctorDetailBackgroundTask extends BackgroundExecutor.Task {
   final DoctorDetailActivity_ activity;

   DoctorDetailBackgroundTask(DoctorDetailActivity_ activity, String id, int delay, String serial) {
      super(id, delay, serial);
      this.activity = activity;
   }

   @Override
   public void execute() {
      try {
         this.activity.saveInfo();
      } catch (Throwable e) {
         // Any Throwable from saveInfo goes to the default uncaught-exception handler, together
         // with the current thread.
         Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      }

   }
}
