/*
 * AndroidAnnotations executor task that calls superLoadData on the given SelectAreaActivity_. Its
 * id, delay and serial go to Task, and any throwable is sent to the default uncaught exception
 * handler.
 */
package com.app.ui.register;

import org.androidannotations.api.BackgroundExecutor.Task;

class SelectAreaBackgroundTask extends Task {
  private final SelectAreaActivity_ activity;

  SelectAreaBackgroundTask(SelectAreaActivity_ activity, String id, int delay, String serial) {
    super(id, delay, serial);
    this.activity = activity;
  }

  @Override
  public void execute() {
    try {
      activity.superLoadData();
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
