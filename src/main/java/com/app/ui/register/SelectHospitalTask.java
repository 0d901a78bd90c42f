/*
 * Runs the hospital list load through callSuperLoadData on the background executor under the given
 * id, delay and tag.
 */
package com.app.ui.register;

import org.androidannotations.api.BackgroundExecutor;

class SelectHospitalTask extends BackgroundExecutor.Task
{

    @Override
    public void execute() {
        try {
            SelectHospitalActivity_.callSuperLoadData(activity);
        } catch (Throwable throwable) {
            // Throwables go to the thread's default uncaught handler instead of staying inside the
            // executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    private final SelectHospitalActivity_ activity;

    SelectHospitalTask(SelectHospitalActivity_ activity, String id, int delay, String tag) {
        super(id, delay, tag);
        this.activity = activity;
    }
}
