package com.app.ui.register;

/**
 * Holds one resource id so showMessageResOnUi can be posted and run later.
 */
class SelectCityIntRunnable
    implements Runnable
{

    @Override
    public void run() {
        activity.superShowMessageResOnUi(index);
    }

    private final int index;
    private final SelectCityAcitvity_ activity;

    SelectCityIntRunnable (SelectCityAcitvity_ activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
