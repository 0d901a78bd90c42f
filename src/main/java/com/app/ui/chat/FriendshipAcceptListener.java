/*
 * Dialog button listener that dismisses the dialog and then accepts a friend request in the
 * background, running a FriendshipAcceptTask with the row position and message it was created
 * with.
 */
package com.app.ui.chat;

import android.content.DialogInterface;

import com.bm.data.entity.FriendshipMessage;
import com.bm.util.AsyncTaskExecutor;

class FriendshipAcceptListener implements DialogInterface.OnClickListener {

  final NewPatientsAcitivity activity;
  final int position;
  final FriendshipMessage message;

  FriendshipAcceptListener(NewPatientsAcitivity activity, int position, FriendshipMessage message) {
    this.activity = activity;
    this.position = position;
    this.message = message;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.dismiss();
    AsyncTaskExecutor.executeTask(new FriendshipAcceptTask(this.activity, this.position, this.message), new String[0]);
  }
}
