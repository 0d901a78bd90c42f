/*
 * Fetches version data on a background thread and hands the parsed list to a listener on the main
 * thread, but only when parsing yields a successful result.
 */
package quaneza.sharoncn.android.updateutil;

import android.os.AsyncTask;
import android.text.TextUtils;

import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import quaneza.sharoncn.android.updateutil.entity.VersionBean;
import quaneza.sharoncn.android.updateutil.interfaces.OnGetVersionComplatedListener;
import quaneza.sharoncn.android.updateutil.parsers.VersionBeanParser;

class ServerVersionApplyTask extends
		AsyncTask<String, String, ResultMessage<VersionBean>> {
	private OnGetVersionComplatedListener resulter;

	public ServerVersionApplyTask(OnGetVersionComplatedListener resulter) {
		super();
		this.resulter = resulter;
	}

	@Override
	protected ResultMessage<VersionBean> doInBackground(String... params) {
		ResultMessage<VersionBean> rm = null;
		// A missing or empty URL yields null, so no callback happens.
		if (params != null && params.length != 0
				&& !TextUtils.isEmpty(params[0])) {
			String serverUrl = params[0];
			String s = HttpUtil.applyByPost(serverUrl);
			System.out.println("result:" + s);
			// A bare JSON array is wrapped into a success envelope so the parser always sees one
			// shape, e.g. "[{...}]" becomes {"success":true,"msg":...,"obj":[{...}]}.
			if (s.startsWith("["))
				s = ServerVersionUtil.buildResultMessage(s);
			VersionBeanParser vbp = new VersionBeanParser();

			rm = vbp.parseResultMessage(s);
		}
		return rm;
	}

	@Override
	protected void onPostExecute(ResultMessage<VersionBean> rm) {
		if (rm != null && rm.isSuccess()) {
			if (resulter != null) {
				resulter.onGetVersionComplated(rm.getObj());
			}
		}
	}
}
