/*
 * Runnable that calls ModifyPasswordActivity_.showProgress, so the busy state can be turned on
 * from a posted task.
 */
package com.bm.ui.docinfo;

class ModifyPasswordRunnable3600 implements Runnable {
   final ModifyPasswordActivity_ activity;

   ModifyPasswordRunnable3600(ModifyPasswordActivity_ activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.showProgress();
   }
}
