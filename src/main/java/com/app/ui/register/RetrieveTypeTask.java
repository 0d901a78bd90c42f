/*
 * AndroidAnnotations executor task that carries a VerifyCodeType and passes it to
 * superSendVerifyCode on the given RetrieveActivity_. Its id, delay and serial go to Task, and any
 * throwable is sent to the default uncaught exception handler.
 */
package com.app.ui.register;

import org.androidannotations.api.BackgroundExecutor.Task;

class RetrieveTypeTask extends Task {
  private final RetrieveActivity_ activity;
  private final VerifyCodeType type;

  RetrieveTypeTask(RetrieveActivity_ activity, String id, int delay, String serial,
      VerifyCodeType type) {
    super(id, delay, serial);
    this.activity = activity;
    this.type = type;
  }

  @Override
  public void execute() {
    try {
      activity.superSendVerifyCode(type);
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
