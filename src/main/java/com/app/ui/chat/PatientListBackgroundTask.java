/*
 * Runs a patient search as a BackgroundExecutor task by handing the activity to
 * PatientListSearchActivity_.callSuperSearchPatients.
 */
package com.app.ui.chat;

import org.androidannotations.api.BackgroundExecutor;

class PatientListBackgroundTask extends BackgroundExecutor.Task {

    final PatientListSearchActivity_ activity;

    PatientListBackgroundTask(PatientListSearchActivity_ context, String id, int delay, String tag) {
        super(id, delay, tag);
        this.activity = context;
    }

    @Override
    public void execute() {
        try {
            PatientListSearchActivity_.callSuperSearchPatients(activity);
        } catch (Throwable throwable) {
            // Any Throwable from the search goes to the process-wide default uncaught exception
            // handler instead of being swallowed by the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

}
