package com.app.ui.register;

/**
 * Holds one resource id so showMessageResOnUi can be posted and run later.
 */
class SelectDepartIntRunnable
    implements Runnable
{

    @Override
    public void run() {
        SelectDepartAcitvity_.callSuperShowMessageResOnUi(activity, index);
    }

    private final int index;
    private final SelectDepartAcitvity_ activity;

    SelectDepartIntRunnable (SelectDepartAcitvity_ activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
