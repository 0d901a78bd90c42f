/*
 * Background task that syncs friend requests through the activity's session manager off the main
 * thread, then reloads the list on success and clears the activity's requesting flag.
 */
package com.app.ui.chat;

import android.os.AsyncTask;

class ContactSyncTask extends AsyncTask<Void, Void, Boolean> {

  final NewPatientsAcitivity activity;

  ContactSyncTask(NewPatientsAcitivity activity) {
    this.activity = activity;
  }

  @Override
  protected Boolean doInBackground(Void... params) {
    boolean success = false;
    try {
      this.activity.sessionManager.syncFriendRequests();
      // Counts as success only if syncFriendRequests returns without throwing.
      success = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return success;
  }

  @Override
  protected void onPostExecute(Boolean success) {
    if (success) {
      this.activity.reloadData();
    }
    // Cleared on success and failure alike, so a failed sync does not block the next request.
    this.activity.requesting = false;
    super.onPostExecute(success);
  }
}
