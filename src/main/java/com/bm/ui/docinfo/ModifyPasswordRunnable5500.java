/*
 * Runnable that calls ModifyPasswordActivity_.restartApp, so the logout and relaunch can be posted
 * as one task.
 */
package com.bm.ui.docinfo;

class ModifyPasswordRunnable5500 implements Runnable {
   final ModifyPasswordActivity_ activity;

   ModifyPasswordRunnable5500(ModifyPasswordActivity_ activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.restartApp();
   }
}
