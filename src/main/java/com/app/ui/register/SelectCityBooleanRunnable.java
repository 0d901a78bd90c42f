/*
 * Carries one show-or-hide flag to a posted task that calls the activity's superShowProgress with
 * it.
 */
package com.app.ui.register;

class SelectCityBooleanRunnable
    implements Runnable
{

    @Override
    public void run() {
        activity.superShowProgress(enabled);
    }

    private final boolean enabled;
    private final SelectCityAcitvity_ activity;

    SelectCityBooleanRunnable (SelectCityAcitvity_ activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }
}
