/*
 * A BackgroundExecutor task whose execute calls RepeatCheckActivity_.access$3600 on the activity;
 * id, delay and serial go unchanged to the Task constructor.
 */
package com.bm.ui.check;

import org.androidannotations.api.BackgroundExecutor;

class RepeatCheckLoadTask extends BackgroundExecutor.Task {

  final RepeatCheckActivity_ activity;

  RepeatCheckLoadTask(RepeatCheckActivity_ activity, String id, int delay, String serial) {
    super(id, delay, serial);
    this.activity = activity;
  }

  public void execute() {
    try {
      RepeatCheckActivity_.access$3600(activity);
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
