/*
 * AndroidAnnotations executor task that calls superResetPassword on the given RetrieveActivity_.
 * Its id, delay and serial go to Task, and any throwable is sent to the default uncaught exception
 * handler.
 */
package com.app.ui.register;

import org.androidannotations.api.BackgroundExecutor.Task;

class RetrieveBackgroundTask extends Task {
  private final RetrieveActivity_ activity;

  RetrieveBackgroundTask(RetrieveActivity_ activity, String id, int delay, String serial) {
    super(id, delay, serial);
    this.activity = activity;
  }

  @Override
  public void execute() {
    try {
      activity.superResetPassword();
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
