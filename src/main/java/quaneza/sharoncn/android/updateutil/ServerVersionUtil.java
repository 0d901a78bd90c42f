/*
 * Starts the background version fetch and builds the envelope that wraps a bare array reply.
 */
package quaneza.sharoncn.android.updateutil;

import com.bm.util.AsyncTaskExecutor;

import android.text.TextUtils;

import quaneza.sharoncn.android.updateutil.interfaces.OnGetVersionComplatedListener;

/**
 * 服务端版本工具,主要用于从服务端获取版本信息
 * 
 */
class ServerVersionUtil {

	/**
	 * Puts s as obj inside a success envelope; null or empty input is returned unchanged.
	 */
	static String buildResultMessage(String s) {
		if (!TextUtils.isEmpty(s)) {
			StringBuffer sb = new StringBuffer("{\"success\":true,");
			sb.append("\"msg\":\"操作成功\",");
			sb.append("\"obj\":" + s + "}");
			return sb.toString();
		}
		return s;
	}

	public static void getServerVersionCode(
			OnGetVersionComplatedListener resulter, String serverUrl) {
		// The URL is the task's only parameter, and the result reaches resulter on the main
		// thread.
		AsyncTaskExecutor.executeTask(new ServerVersionApplyTask(resulter),new String[]{serverUrl});
	}
}
