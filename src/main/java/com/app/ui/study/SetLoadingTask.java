/*
 * Background task that calls the fragment's superclass loadInterviewItems with the isActive flag
 * fixed at construction; a Throwable from that call goes to the default uncaught exception handler
 * together with the current worker thread.
 */
package com.app.ui.study;

import org.androidannotations.api.BackgroundExecutor;

@SuppressWarnings("all")
class SetLoadingTask extends BackgroundExecutor.Task {

  SetLoadingTask(InterviewFirstFragmentImpl ownerRef, java.lang.String id,int delay,java.lang.String serial, boolean isActive) {
    super(id,delay,serial);
    this.owner = ownerRef;
    this.isActive = isActive;
  }

  @Override
  public void execute() {
    try {
      owner.superLoadInterviewItems(isActive);
    } catch (Throwable throwable) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }

  private final InterviewFirstFragmentImpl owner;
  private final boolean isActive;
}
