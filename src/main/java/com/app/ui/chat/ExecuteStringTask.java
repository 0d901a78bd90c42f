package com.app.ui.chat;

class ExecuteStringTask extends org.androidannotations.api.BackgroundExecutor.Task {

    public void execute()
    {
        try
        {
            PatientDetailActivity_.callSuperLoadUserByName(activity, value);
        }
        catch(Throwable throwable)
        {
            // Any Throwable from callSuperLoadUserByName goes to the default uncaught-exception handler and
            // does not propagate out of execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    final PatientDetailActivity_ activity;
    final String value;

    ExecuteStringTask(PatientDetailActivity_ patientdetailactivity_, String s, int i, String s1, String s2)
    {
        super(s, i, s1);
        activity = patientdetailactivity_;
        value = s2;
    }
}
