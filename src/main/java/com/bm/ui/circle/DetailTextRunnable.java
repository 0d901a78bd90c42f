/*
 * Runnable that holds an activity and a string and, when run, passes both to the activity's static
 * showDetailText hook.
 */
package com.bm.ui.circle;

class DetailTextRunnable
  implements Runnable
{
  final DoctorCircleDetailActivity_ activity;
  final String text;

  DetailTextRunnable(DoctorCircleDetailActivity_ paramDoctorCircleDetailActivity_, String paramString)
  {
    this.activity = paramDoctorCircleDetailActivity_;
    this.text = paramString;
  }

  @Override
  public void run()
  {
    DoctorCircleDetailActivity_.showDetailText(this.activity, this.text);
  }
}
