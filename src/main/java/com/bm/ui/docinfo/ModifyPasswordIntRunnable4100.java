/*
 * Holds a string resource id and, when run, shows it through
 * ModifyPasswordActivity_.showMessageRes4, so the call can be posted as a Runnable.
 */
package com.bm.ui.docinfo;

class ModifyPasswordIntRunnable4100 implements Runnable {
   final ModifyPasswordActivity_ activity;
   final int resId;

   ModifyPasswordIntRunnable4100(ModifyPasswordActivity_ activity, int resId) {
      this.activity = activity;
      this.resId = resId;
   }

   @Override
   public void run() {
      this.activity.showMessageRes4(this.resId);
   }
}
