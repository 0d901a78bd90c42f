package com.bm.ui.chat;

/**
 * Shows the contacts last read into the activity and ends the pull-to-refresh state.
 */
class RefreshTask implements Runnable {
    final PatientListAcitivity activity;

    RefreshTask(PatientListAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adapter.setItems(activity.contacts);
        activity.adapter.notifyDataSetChanged();
        activity.pullToRefreshList.onRefreshComplete();
    }
}
