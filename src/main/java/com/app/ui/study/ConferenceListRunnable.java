package com.app.ui.study;

import java.util.List;

/**
 * Carries a list to a ConferenceActivity_ and hands the list to its superShowTitles when run.
 */
class ConferenceListRunnable
  implements Runnable
{
  final ConferenceActivity_ activity;
  final List items;

  ConferenceListRunnable(ConferenceActivity_ paramConferenceActivity_, List paramList)
  {
    this.activity = paramConferenceActivity_;
    this.items = paramList;
  }

  public void run()
  {
    this.activity.superShowTitles(this.items);
  }
}
