/*
 * Holds a message and, when run, shows it through ModifyPasswordActivity_.showMessage, so a toast
 * can be posted as a Runnable.
 */
package com.bm.ui.docinfo;

class ModifyPasswordStringRunnable4700 implements Runnable {
   final ModifyPasswordActivity_ activity;
   final String message;

   ModifyPasswordStringRunnable4700(ModifyPasswordActivity_ activity, String message) {
      this.activity = activity;
      this.message = message;
   }

   @Override
   public void run() {
      this.activity.showMessage(this.message);
   }
}
