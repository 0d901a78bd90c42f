/*
 * Carries one error text to a posted task that passes it to the activity through
 * callSuperShowError.
 */
package com.app.ui.register;

class SelectHospitalStringRunnable
    implements Runnable
{

    @Override
    public void run() {
        SelectHospitalActivity_.callSuperShowError(activity, message);
    }

    private final String message;
    private final SelectHospitalActivity_ activity;

    SelectHospitalStringRunnable (SelectHospitalActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }
}
