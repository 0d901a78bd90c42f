package com.app.ui.register;

import android.widget.ListView;

import com.bm.data.entity.HasNameAndId;

import java.util.List;

/**
 * Holds the list view and its items so appendItems can be posted and run later.
 */
class DepartUpdateListRunnable implements Runnable {
  private final SelectDepartAcitvity_ activity;
  private final ListView listView;
  private final List<HasNameAndId> items;

  DepartUpdateListRunnable(SelectDepartAcitvity_ activity, ListView listView, List<HasNameAndId> items) {
    this.activity = activity;
    this.listView = listView;
    this.items = items;
  }

  @Override
  public void run() {
    SelectDepartAcitvity_.callSuperAppendItems(activity, listView, items);
  }
}
