/*
 * Carries one string resource id to a posted task that calls the activity's showMessageResId to
 * show that message.
 */
package com.app.ui.register;

class RecommendDoctorIntRunnable
    implements Runnable
{

    @Override
    public void run() {
        RecommendDoctorActivity_.invokeSuperShowMessageResId(activity, index);
    }

    private final int index;
    private final RecommendDoctorActivity_ activity;

    RecommendDoctorIntRunnable (RecommendDoctorActivity_ activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
