/*
 * Carries one error text to a posted task that passes it to the activity through
 * callSuperShowError.
 */
package com.app.ui.register;

class SelectDepartStringRunnable
    implements Runnable
{

    @Override
    public void run() {
        SelectDepartAcitvity_.callSuperShowError(activity, text);
    }

    private final String text;
    private final SelectDepartAcitvity_ activity;

    SelectDepartStringRunnable (SelectDepartAcitvity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }
}
