/*
 * Saves DocIntroActivity's edited introduction off the UI thread. It puts the text into the
 * activity's requestParams as m_descr, sends them with the activity's originalDescr as the id, and
 * treats reply code 601 as success. On success the cached DoctorInfo gets the new text and the
 * activity closes; otherwise a failure toast is shown.
 */
package com.bm.ui.docinfo;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.bm.data.entity.UniResult;
import com.bm.data.typetoken.ObjectResponseParser;
import com.bm.util.AppUtils;

class SaveDescrTask extends AsyncTask<Void, String, Boolean> {

	private final DocIntroActivity owner;

	SaveDescrTask(DocIntroActivity owner) {
		this.owner = owner;
	}

	@Override
	protected void onPreExecute() {
		// The header shows its processing state for the whole request. onPostExecute resets it on
		// both outcomes.
		owner.header.setProcessing(true);
		super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		owner.requestParams.put("m_descr", owner.descr);
		String response = owner.sessionManager.updateDoctor(owner.originalDescr,
				owner.requestParams);

		boolean result = false;
		if (!TextUtils.isEmpty(response)) {
			ObjectResponseParser parser = new ObjectResponseParser();
			UniResult uniResult = parser.parseUniResult(response);
			switch (uniResult.code) {
			case 601:
				result = true;
				break;
			}
		}
		return result;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		owner.header.setProcessing(false);

		if (result) {
			owner.getApp().getDoctorInfo().setDescr(owner.descr);
			AppUtils.showToast(owner, "修改成功");
			owner.finish();
		} else {
			AppUtils.showToast(owner, "修改失败");
		}

		super.onPostExecute(result);
	}

	@Override
	protected void onProgressUpdate(String... values) {
		String message = values[0];
		AppUtils.showToast(owner, message);
		super.onProgressUpdate(values);
	}
}
