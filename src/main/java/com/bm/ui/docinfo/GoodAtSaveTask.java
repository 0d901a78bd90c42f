/*
 * Saves the good-at text for GoodAtActivity on an AsyncTask. onPreExecute marks the header busy.
 * doInBackground sends the activity's updateParams with updateDoctor and maps the reply to true or
 * false. onPostExecute clears the busy mark and, on success, updates the cached DoctorInfo and
 * closes the activity.
 */
package com.bm.ui.docinfo;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.bm.data.typetoken.ObjectResponseParser;
import com.bm.util.AppUtils;

class GoodAtSaveTask extends AsyncTask<Void, String, Boolean> {

	final GoodAtActivity activity;

	GoodAtSaveTask(GoodAtActivity activity) {
		super();
		this.activity = activity;
	}

	protected Boolean saveGoodAtInBackground(Void[] params) {
		// updateParams belongs to the activity, so this key stays in the map for any later save
		// from the same screen.
		this.activity.updateParams.put("m_goodAt", this.activity.newGoodAt);
		String response = this.activity.sessionManager.updateDoctor(this.activity.doctorId, this.activity.updateParams);
		// An empty or null response counts as failure and skips parsing.
		if (!TextUtils.isEmpty(response)) {
			// the server answers 601 when the update succeeded
			switch (new ObjectResponseParser().parseUniResult(response).code) {
			case 601:
				return true;
			default:
				break;
			}
		}

		// Any code other than 601 also ends here as false.
		return false;
	}

	protected void handleSaveResult(Boolean result) {
		this.activity.header.setProcessing(false);
		if (result.booleanValue()) {
			// The cached DoctorInfo changes only after the server confirms, so GoodAtActivity
			// shows the new value the next time it reads the cache.
			this.activity.getApp().getDoctorInfo().setGoodAt(this.activity.newGoodAt);
			AppUtils.showToast(this.activity, "修改成功");
			activity.finish();
		} else {
			AppUtils.showToast(this.activity, "修改失败");
		}

		super.onPostExecute(result);
	}

	protected void showProgressMessage(String[] messages) {
		AppUtils.showToast(this.activity, messages[0]);
		super.onProgressUpdate(messages);
	}

	@Override
	protected Boolean doInBackground(Void[] params) {
		return this.saveGoodAtInBackground(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		this.handleSaveResult(result);
	}

	@Override
	protected void onPreExecute() {
		this.activity.header.setProcessing(true);
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(String[] messages) {
		this.showProgressMessage(messages);
	}
}
