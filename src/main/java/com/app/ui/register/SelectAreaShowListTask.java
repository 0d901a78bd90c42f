package com.app.ui.register;

import android.widget.ListView;

import com.bm.data.entity.HasNameAndId;

import java.util.List;

/**
 * Holds the list view and its items so appendItems can be posted and run later.
 */
class SelectAreaShowListTask implements Runnable {
  private final SelectAreaActivity_ activity;
  private final ListView listView;
  private final List<HasNameAndId> items;

  SelectAreaShowListTask(SelectAreaActivity_ activity, ListView listView, List<HasNameAndId> items) {
    this.activity = activity;
    this.listView = listView;
    this.items = items;
  }

  @Override
  public void run() {
    activity.superAppendItems(listView, items);
  }
}
