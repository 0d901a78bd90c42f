/*
 * Runnable that keeps an activity and an amount string, and passes them to
 * SpecialDiagnosisRevenueActivity_.invokeSuperShowAmount when run.
 */
package com.bm.ui.revenue;

class SpecialDiagnosisStringRunnable
    implements Runnable
{

    SpecialDiagnosisStringRunnable(SpecialDiagnosisRevenueActivity_ specialdiagnosisrevenueactivity_, String s)
    {
        activity = specialdiagnosisrevenueactivity_;
        message = s;
    }

    @Override
    public void run()
    {
        SpecialDiagnosisRevenueActivity_.invokeSuperShowAmount(activity, message);
    }

    final SpecialDiagnosisRevenueActivity_ activity;
    final String message;
}
