/*
 * Runs ModifyPasswordActivity_.submitPasswordChange on the AndroidAnnotations background executor,
 * using the id, delay and serial key given to the superclass.
 */
package com.bm.ui.docinfo;

import org.androidannotations.api.BackgroundExecutor;

class ModifyPasswordBackgroundTask extends BackgroundExecutor.Task {
   final ModifyPasswordActivity_ activity;

   ModifyPasswordBackgroundTask(ModifyPasswordActivity_ activity, String id, int delay, String serial) {
      super(id, delay, serial);
      this.activity = activity;
   }

   @Override
   public void execute() {
      try {
         this.activity.submitPasswordChange();
      } catch (Throwable e) {
         // Any Throwable from the password change goes to the default uncaught-exception handler.
         Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      }

   }
}
