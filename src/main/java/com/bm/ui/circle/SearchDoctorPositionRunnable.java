/*
 * Runnable that keeps an activity and a position and, when run, passes both to
 * SearchDoctorActivity_.access$4100.
 */
package com.bm.ui.circle;

class SearchDoctorPositionRunnable
  implements Runnable
{
  private final SearchDoctorActivity_ activity;
  private final int position;
  
  SearchDoctorPositionRunnable(SearchDoctorActivity_ activity, int position)
  {
    this.activity = activity;
    this.position = position;
  }
  
  @Override
  public void run()
  {
    SearchDoctorActivity_.access$4100(activity, position);
  }
}
