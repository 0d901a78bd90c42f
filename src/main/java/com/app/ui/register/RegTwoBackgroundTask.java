/*
 * AndroidAnnotations executor task that calls superSendCode on the given RegTwoActivity_. Its id,
 * delay and serial go to Task, and any throwable is sent to the default uncaught exception
 * handler.
 */
package com.app.ui.register;

import org.androidannotations.api.BackgroundExecutor.Task;

class RegTwoBackgroundTask extends Task {
  private final RegTwoActivity_ activity;

  RegTwoBackgroundTask(RegTwoActivity_ activity, String id, int delay, String serial) {
    super(id, delay, serial);
    this.activity = activity;
  }

  @Override
  public void execute() {
    try {
      activity.superSendCode();
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
