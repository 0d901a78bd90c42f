package com.app.ui.register;

/**
 * Holds one resource id so showMessageResOnUi can be posted and run later.
 */
class SelectHospitalIntRunnable
    implements Runnable
{

    @Override
    public void run() {
        SelectHospitalActivity_.callSuperShowMessageResOnUi(activity, index);
    }

    private final int index;
    private final SelectHospitalActivity_ activity;

    SelectHospitalIntRunnable (SelectHospitalActivity_ activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
