/*
 * AsyncTask that deletes one contact. onPreExecute shows a progress dialog on the fragment's
 * activity, doInBackground runs deleteContact off the main thread, and onPostExecute passes the
 * Boolean to showResult, which dismisses the dialog and shows a success or failure toast. The
 * fragment supplies the session manager, data manager, app and activity used at each step.
 */
package com.app.ui.chat;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.events.ContactChangedEvent;
import com.bm.util.AppUtils;

import de.greenrobot.event.EventBus;

class DeleteContactTask extends AsyncTask<ContactInfo, Object, Boolean> {

    /**
     * Created in onPreExecute and dismissed in showResult.
     */
    private ProgressDialog progressDialog;

    final PatientListFragment activity;

    @Override
    protected Boolean doInBackground(ContactInfo... params) {
        return deleteContact(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showResult(result);
    }

    public DeleteContactTask(PatientListFragment activity, int groupPosition, int childPosition) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        this.progressDialog = AppUtils.showProgressDialog(activity.activity, "正在删除,请稍候...");
        super.onPreExecute();
    }

    protected void showResult(Boolean result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Unboxing is safe here because deleteContact starts from false and only ever sets true,
        // so it never returns null.
        if (result) {
            AppUtils.showToast(activity.activity, "删除成功");
        } else {
            AppUtils.showToast(activity.activity, "删除失败");
        }
        super.onPostExecute(result);
    }

    /**
     * Only the first contact is deleted; with no contacts the result is false. Codes 601 and 202
     * both count as success. Only then are the local user and its recent-contact entry removed and a
     * ContactChangedEvent posted.
     */
    protected Boolean deleteContact(ContactInfo... contacts) {
        Boolean retsult = false;
        if (contacts != null && contacts.length != 0) {
            ContactInfo contact = contacts[0];
            // The removal request is made outside the try, so an exception from removeSubscription
            // itself is not caught here. A null uniResult fails inside the try and yields false.
            UniResult uniResult = activity.sessionManager.removeSubscription(activity.getApp().getCurrentUserId(), contact.getUsername(),
                    activity.getApp().getUserPhone(), contact.getVoipAccount());

            try {
                if (601 == uniResult.getCode() || 202 == uniResult.code) {
                    activity.dataManager.deleteContactByUsername(contact.getUsername());
                    activity.dataManager.deleteRecentContact(contact.getUsername());
                    // The event is posted from the background thread that runs doInBackground.
                    EventBus.getDefault().post(new ContactChangedEvent());
                    retsult = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return retsult;
    }
}
