package com.app.ui.register;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs submitSelectedDoctors on the background executor under the given id, delay and tag.
 */
class RecommendDoctorTask extends BackgroundExecutor.Task
{

    @Override
    public void execute() {
        try {
            RecommendDoctorActivity_.invokeSuperSubmitSelectedDoctors(activity);
        } catch (Throwable throwable) {
            // Errors from submitSelectedDoctors go to the default uncaught handler instead of
            // staying inside the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    private final RecommendDoctorActivity_ activity;

    RecommendDoctorTask(RecommendDoctorActivity_ activity, String id, int delay, String tag) {
        super(id, delay, tag);
        this.activity = activity;
    }
}
