/*
 * Carries one show-or-hide flag to a posted task that calls the activity's showProgress through
 * callSuperShowProgress.
 */
package com.app.ui.register;

class SelectHospitalBooleanRunnable
    implements Runnable
{

    @Override
    public void run() {
        SelectHospitalActivity_.callSuperShowProgress(activity, enabled);
    }

    private final boolean enabled;
    private final SelectHospitalActivity_ activity;

    SelectHospitalBooleanRunnable (SelectHospitalActivity_ activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }
}
