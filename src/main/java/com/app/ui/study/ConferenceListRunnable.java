package com.app.ui.study;

import java.util.List;

/**
 * Carries a list to a ConferenceActivity_ and hands both to access$5500 when run.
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
    ConferenceActivity_.access$5500(this.activity, this.items);
  }
}
