/*
 * Runnable that holds an activity and a string and, when run, passes both to the activity's static
 * showString hook.
 */
package com.bm.ui.circle;

class DetailStringRunnable
  implements Runnable
{
  final DoctorCircleDetailActivity_ activity;
  final String text;

  DetailStringRunnable(DoctorCircleDetailActivity_ paramDoctorCircleDetailActivity_, String paramString)
  {
    this.activity = paramDoctorCircleDetailActivity_;
    this.text = paramString;
  }

  @Override
  public void run()
  {
    DoctorCircleDetailActivity_.showString(this.activity, this.text);
  }
}
