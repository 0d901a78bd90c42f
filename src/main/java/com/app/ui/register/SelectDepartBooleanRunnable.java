/*
 * Carries one show-or-hide flag to a posted task that calls the activity's showProgress through
 * callSuperShowProgress.
 */
package com.app.ui.register;

class SelectDepartBooleanRunnable
    implements Runnable
{

    @Override
    public void run() {
        SelectDepartAcitvity_.callSuperShowProgress(activity, flag);
    }

    private final boolean flag;
    private final SelectDepartAcitvity_ activity;

    SelectDepartBooleanRunnable (SelectDepartAcitvity_ activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }
}
