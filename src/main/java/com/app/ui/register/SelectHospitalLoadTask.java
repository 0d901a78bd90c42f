/*
 * Runs the hospital keyword search through callSuperSearchHospitals on the background executor,
 * under the id, delay and tag given to the super constructor.
 */
package com.app.ui.register;

import org.androidannotations.api.BackgroundExecutor;

class SelectHospitalLoadTask extends BackgroundExecutor.Task
{

    @Override
    public void execute() {
        try {
            SelectHospitalActivity_.callSuperSearchHospitals(activity);
        } catch (Throwable throwable) {
            // Throwables from the search go to the thread's default uncaught handler instead of
            // staying inside the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    private final SelectHospitalActivity_ activity;

    SelectHospitalLoadTask(SelectHospitalActivity_ activity, String id, int delay, String tag) {
        super(id, delay, tag);
        this.activity = activity;
    }
}
