/*
 * A BackgroundExecutor task whose execute calls SelfCheckActivity_.access$3600 on the activity;
 * id, delay and serial go unchanged to the Task constructor.
 */
package com.bm.ui.check;

import org.androidannotations.api.BackgroundExecutor;

class SelfCheckLoadTask extends BackgroundExecutor.Task {

  final SelfCheckActivity_ activity;

  SelfCheckLoadTask(SelfCheckActivity_ activity, String id, int delay, String serial) {
    super(id, delay, serial);
    this.activity = activity;
  }

  public void execute() {
    try {
      SelfCheckActivity_.access$3600(activity);
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
