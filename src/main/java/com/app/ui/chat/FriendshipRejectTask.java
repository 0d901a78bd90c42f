/*
 * Background task that cancels the subscription behind a friend request and, on a success code,
 * removes the request row and reloads the list.
 */
package com.app.ui.chat;

import android.os.AsyncTask;

import com.bm.data.entity.FriendshipMessage;

class FriendshipRejectTask extends AsyncTask<String, String, Boolean> {

  final NewPatientsAcitivity activity;
  private int position;
  private FriendshipMessage message;

  public FriendshipRejectTask(NewPatientsAcitivity activity, int position, FriendshipMessage message) {
    this.activity = activity;
    this.position = position;
    this.message = message;
  }

  @Override
  protected Boolean doInBackground(String... paramArrayOfString) {
    boolean success = false;
    try {
      // 601 is the server's success code
      if (601 == this.activity.sessionManager.cancelSubscription(this.message.getTouid(), this.message.getFromuid(), this.message.getTo(),
          this.message.getFrom()).getCode()) {
        success = true;
      }
    } catch (Exception e) {
      // Unlike the accept task, a failure here is only logged; the user sees no message.
      e.printStackTrace();
    }
    return success;
  }

  @Override
  protected void onPostExecute(Boolean success) {
    // Errors while updating the screen are logged so super.onPostExecute still runs.
    try {
      if (success) {
        this.activity.deleteItem(this.position);
        this.activity.reloadData();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onPostExecute(success);
  }
}
