/*
 * Runnable that, when run, passes its stored text to ReserveSetupActivity_.callSuperShowToast for
 * the activity it holds.
 */
package com.app.ui.setting;

class ReserveSetupStringTask
    implements Runnable
{

    ReserveSetupStringTask(ReserveSetupActivity_ activity, String text)
    {
        super();
        this.activity = activity;
        this.text = text;
    }

    public void run()
    {
        ReserveSetupActivity_.callSuperShowToast(activity, text);
    }

    final ReserveSetupActivity_ activity;
    final String text;
}
