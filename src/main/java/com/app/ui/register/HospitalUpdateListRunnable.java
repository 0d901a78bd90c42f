package com.app.ui.register;

import android.widget.ListView;

import com.bm.data.entity.HasNameAndId;

import java.util.List;

/**
 * Holds the list view and its items so appendItems can be posted and run later.
 */
class HospitalUpdateListRunnable implements Runnable {
  private final SelectHospitalActivity_ activity;
  private final ListView listView;
  private final List<HasNameAndId> items;

  HospitalUpdateListRunnable(SelectHospitalActivity_ activity, ListView listView, List<HasNameAndId> items) {
    this.activity = activity;
    this.listView = listView;
    this.items = items;
  }

  @Override
  public void run() {
    SelectHospitalActivity_.callSuperAppendItems(activity, listView, items);
  }
}
