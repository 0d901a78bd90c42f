/*
 * Static helpers that fetch text over HTTP with the Apache client. applyByGet returns the response
 * body or a plain error string. applyByPost form-encodes its pairs as UTF-8 and returns the body
 * or a JSON failure envelope; it carries cookies from one post to the next through the shared
 * cookieStore. The getHttpResponse helpers run a request on a fresh client and hand back the raw
 * response.
 */
package quaneza.sharoncn.android.updateutil;

import com.bm.common.Debugger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

/**
 * 用于从服务器获取数据
 * 
 */
class HttpUtil {
	/**
	 * Cookies from the last successful post, reused by the next one; only applyByPost reads or
	 * writes it.
	 */
	private static CookieStore cookieStore;

	/**
	 * get 方式提交
	 * 
	 * @param url
	 * @return
	 */
	public static String applyByGet(String url) {
		String nemInfo = null;
		try {
			// A fresh client per call, with no timeouts and no cookies set, so the client defaults
			// apply.
			HttpClient httpClient = new DefaultHttpClient();
			// 创建get方式对象
			HttpGet hg = getHttpGet(url);

			// 执行命令
			Debugger.pringSimpleLog("url:" + url);
			hg.addHeader("Accept", "text/json");
			HttpResponse response = httpClient.execute(hg);
			nemInfo = EntityUtils.toString(response.getEntity(), "UTF-8");

			if (nemInfo == null) {
				nemInfo = null;
			}
			if (nemInfo == null) {
				// Unlike the post path, this error value is plain text, not JSON.
				nemInfo = "网络错误";
			}

		} catch (Exception e) {
			e.printStackTrace();
			nemInfo = "网络错误";
		}

		return nemInfo;
	}

	/**
	 * 使用post方式提交
	 * 
	 * @param url
	 * @param nvps
	 * @return
	 */

	public static synchronized String applyByPost(String url,
			NameValuePair... nvps) {
		// Synchronized on the class, so posts run one at a time and the read and write of
		// cookieStore cannot interleave.
		String response = null;

		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			// 设置等待时间
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			// 设置请求超时
			httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
					8000);
			if (cookieStore != null) {
				httpClient.setCookieStore(cookieStore);
			}
			HttpPost hp = getHttpPost(url);

			Debugger.pringSimpleLog("url:" + url);

			// With no pairs, the post is sent without a body.
			if (nvps != null && nvps.length > 0) {
				List<NameValuePair> nvpslList = new ArrayList<NameValuePair>();
				for (NameValuePair nvp : nvps) {
					nvpslList.add(nvp);
				}
				// 加入到httppost中
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nvpslList,
						"UTF-8");
				// 对http post对象加入参数
				hp.setEntity(entity);
			}

			HttpResponse res = httpClient.execute(hp);

			Debugger.pringSimpleLog("response:"
					+ res.getStatusLine());

			// The body is returned whatever the status code; only an IOException turns into the
			// error envelope.
			response = EntityUtils.toString(res.getEntity(), "UTF-8");
			cookieStore = httpClient.getCookieStore();
		} catch (IOException e) {
			e.printStackTrace();
			response = getErrMsg("网络错误");
		}
		return response;

	}

	/**
	 * Wraps msg in a JSON object whose success is false and whose obj and attributes are null.
	 */
	private static String getErrMsg(String msg) {
		StringBuffer sb = new StringBuffer();
		sb.append("{\"attributes\":null,\"obj\":null,\"success\":false,");
		sb.append("\"msg\":\"" + msg + "\"}");
		return sb.toString();
	}

	/**
	 * 获得httpget对象
	 * 
	 * @param url
	 * @return
	 */
	public static HttpGet getHttpGet(String url) {
		HttpGet hg = new HttpGet(url);
		return hg;
	}

	public static HttpPost getHttpPost(String url) {
		HttpPost hp = new HttpPost(url);
		return hp;
	}

	public static HttpResponse getHttpResponse(HttpGet hg)
			throws IOException {
		HttpResponse response = new DefaultHttpClient().execute(hg);
		return response;
	}

	public static HttpResponse getHttpResponse(HttpPost hp)
			throws IOException {
		HttpResponse response = new DefaultHttpClient().execute(hp);
		return response;
	}

}
