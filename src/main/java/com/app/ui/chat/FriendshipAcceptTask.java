/*
 * Background task that confirms a mutual subscription for a friend request and, on a success code,
 * removes the request row, posts a ResyncContactEvent and reloads the list.
 */
package com.app.ui.chat;

import android.os.AsyncTask;

import com.bm.data.entity.FriendshipMessage;
import com.bm.data.entity.events.ResyncContactEvent;
import com.bm.util.AppUtils;

import de.greenrobot.event.EventBus;

class FriendshipAcceptTask extends AsyncTask<String, String, Boolean> {

  final NewPatientsAcitivity activity;
  private int position;
  private FriendshipMessage message;

  public FriendshipAcceptTask(NewPatientsAcitivity activity, int position, FriendshipMessage message) {
    this.activity = activity;
    this.position = position;
    this.message = message;
  }

  @Override
  protected Boolean doInBackground(String... paramArrayOfString) {
    boolean success = false;
    try {
      // 601 is the server's success code
      if (601 == this.activity.sessionManager.confirmMutualSubscription(this.message.getTouid(), this.message.getFromuid(), this.message.getTo(),
          this.message.getFrom()).getCode()) {
        success = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
      // A thrown call reports its message through onProgressUpdate so the toast shows on the main
      // thread; a reply with another code fails without a message.
      this.publishProgress("发送失败,可能网络状况不佳,请稍候重试...");
    }
    return success;
  }

  @Override
  protected void onProgressUpdate(String... progress) {
    AppUtils.showToast(this.activity, progress[0]);
    super.onProgressUpdate(progress);
  }

  @Override
  protected void onPostExecute(Boolean success) {
    // Errors while updating the screen are logged rather than thrown, so super.onPostExecute still
    // runs.
    try {
      if (success) {
        this.activity.deleteItem(this.position);

        // The event lets other subscribers resync contacts after the accept.
        EventBus.getDefault().post(new ResyncContactEvent());

        this.activity.reloadData();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onPostExecute(success);
  }
}
