/*
 * Runnable that, when run, passes the search activity and the string it holds to the activity's
 * static showMessage hook.
 */
package com.bm.ui.circle;

class SearchStringRunnable
  implements Runnable
{
  final SearchDoctorActivity_ activity;
  final String text;

  SearchStringRunnable(SearchDoctorActivity_ paramSearchDoctorActivity_, String paramString)
  {
    this.activity = paramSearchDoctorActivity_;
    this.text = paramString;
  }

  @Override
  public void run()
  {
    SearchDoctorActivity_.showMessage(this.activity, this.text);
  }
}
