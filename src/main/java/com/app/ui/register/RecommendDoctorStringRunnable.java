/*
 * Carries one message text to a posted task that calls the activity's showMessage, which shows it
 * as a toast.
 */
package com.app.ui.register;

class RecommendDoctorStringRunnable
    implements Runnable
{

    @Override
    public void run() {
        RecommendDoctorActivity_.invokeSuperShowMessage(activity, message);
    }

    private final String message;
    private final RecommendDoctorActivity_ activity;

    RecommendDoctorStringRunnable (RecommendDoctorActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }
}
