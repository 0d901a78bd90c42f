/*
 * Dialog button listener that dismisses the dialog and then rejects a friend request in the
 * background, running a FriendshipRejectTask with the row position and message it was created
 * with.
 */
package com.app.ui.chat;

import android.content.DialogInterface;

import com.bm.data.entity.FriendshipMessage;
import com.bm.util.AsyncTaskExecutor;

class FriendshipRejectListener implements DialogInterface.OnClickListener {

  final NewPatientsAcitivity activity;
  final int position;
  final FriendshipMessage message;

  FriendshipRejectListener(NewPatientsAcitivity activity, int position, FriendshipMessage message) {
    this.activity = activity;
    this.position = position;
    this.message = message;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.dismiss();
    AsyncTaskExecutor.executeTask(new FriendshipRejectTask(this.activity, this.position, this.message), new String[0]);
  }
}
