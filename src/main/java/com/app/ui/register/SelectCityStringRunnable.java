/*
 * Carries one error text to a posted task that passes it to the activity's superShowError.
 */
package com.app.ui.register;

class SelectCityStringRunnable
    implements Runnable
{

    @Override
    public void run() {
        activity.superShowError(text);
    }

    private final String text;
    private final SelectCityAcitvity_ activity;

    SelectCityStringRunnable (SelectCityAcitvity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }
}
