/*
 * Sends blocking GET, POST and DELETE requests through one shared Apache DefaultHttpClient with
 * 30-second connect and socket timeouts, and sends RPC calls through a fresh Hprose client each
 * time. The three HTTP methods are static synchronized, so they run one at a time. They carry
 * cookies across calls through the public cookieStore field, strip a leading byte order mark, and
 * turn an empty body or any exception into a fixed error JSON instead of throwing. invokeRpc is
 * not synchronized, and it turns failures into a different error JSON with code -1.
 */
package com.bm.network;

import com.bm.common.Debugger;
import com.bm.util.AppUtils;

import hprose.client.HproseHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.apache.http.util.TextUtils;

/**
 * http 工具类
 *
 */
public class HttpUtil {
    /**
     * Shared by the GET, POST and DELETE calls; their synchronized methods serialize its use.
     */
    private static DefaultHttpClient httpClient = new DefaultHttpClient();
    /**
     * Cookies from the most recent response; it is public, so other code can read or assign the
     * session.
     */
    public static CookieStore cookieStore;

    static {
        // Both values are in milliseconds, so each limit is 30 seconds.
        httpClient.getParams().setParameter("http.connection.timeout", 30000);
        httpClient.getParams().setParameter("http.socket.timeout", 30000);
    }

    private static HttpUriRequest newGetRequest(String url) {
        HttpUriRequest httpGet = new HttpGet(url);
        return httpGet;
    }

    private static HttpUriRequest newPostRequest(String url) {
        HttpUriRequest httpPost = new HttpPost(url);
        return httpPost;
    }

    private static HttpUriRequest newDeleteRequest(String url) {
        HttpUriRequest httpDelete = new HttpDelete(url);
        return httpDelete;
    }

    /**
     * Installs the saved cookie store before sending and saves the client's store afterwards, so
     * cookies set by one response go out with the next request.
     */
    private static HttpResponse execute(HttpUriRequest httpUriRequest)
            throws IOException {
        if (cookieStore != null) {
            httpClient.setCookieStore(cookieStore);
        }
        // Execute the call and obtain the response
        HttpResponse httpResponse = httpClient.execute(httpUriRequest);
        cookieStore = httpClient.getCookieStore();
        return httpResponse;
    }

    /**
     * GET 请求
     *
     * @param url 请求地址
     * @param parameters 查询参数, appended to url
     * @return json 字符串
     */
    synchronized public static String get(String url, NameValuePair... parameters) {
        String result;
        try {
            if (parameters != null && parameters.length > 0) {
                // Appends the encoded parameters with & if the url already has a query, or ?
                // otherwise; for example, /a?x=1 with k=v becomes /a?x=1&k=v.
                url += (url.contains("?") ? "&" : "?") + URLEncodedUtils.format(Arrays.asList(parameters), "UTF-8");
            }
            HttpUriRequest request = newGetRequest(url);
            // Asks for text/json; POST does not set this header.
            request.addHeader("Accept", "text/json");
            Debugger.verbose("request.toString:"
                    + request.getURI().toURL().toString());
            HttpResponse response = execute(request);
            String jsonString = EntityUtils
                    .toString(response.getEntity(), "UTF-8");
            // An empty body is mapped to the same error JSON that an exception produces.
            if (TextUtils.isEmpty(jsonString)) {
                result = buildJsonError("服务器连接错误，请稍候重试");
            } else {
                char BOMCode = '\ufeff';
                if (jsonString.startsWith(BOMCode + "")) {
                    jsonString = jsonString.substring(1);
                }
                result = jsonString;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = buildJsonError("服务器连接错误，请稍候重试");
        }

        Debugger.verbose(result);
        return result;
    }

    /**
     * POST 请求
     *
     * @param url             请求地址
     * @param namedValuePairs 参数
     * @return json 字符串
     */
    synchronized public static String post(String url,
            NameValuePair... namedValuePairs) {
        String result;
        try {
            HttpUriRequest request = newPostRequest(url);
            // Parameters become a UTF-8 form body; with none, the POST is sent without a body.
            if (namedValuePairs != null && namedValuePairs.length > 0) {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                Collections.addAll(params, namedValuePairs);
                // 处理中文的问题
                ((HttpPost) request).setEntity(new UrlEncodedFormEntity(params,
                        "UTF-8"));
                // Reads the form entity once in order to log it; UrlEncodedFormEntity is
                // repeatable, so the body is still sent afterwards.
                Debugger.verbose(new String(AppUtils.readBytes(((HttpPost) request).getEntity().getContent()),"utf-8"));
            }

            Debugger.verbose("request.toString:"
                    + request.getURI().toURL().toString());
            HttpResponse response = execute(request);
            Debugger.verbose("response status:"
                    + response.getStatusLine().toString());
            String jsonString = EntityUtils.toString(response.getEntity(),
                    "UTF-8");
            if (TextUtils.isEmpty(jsonString)) {
                result = buildJsonError("服务器连接错误，请稍候重试");
            } else {
                char BOMCode = '\ufeff';
                if (jsonString.startsWith(BOMCode + "")) {
                    jsonString = jsonString.substring(1);
                }
                result = jsonString;
            }
        } catch (Exception e) {
            // Unlike GET and DELETE, this prints only the exception message rather than the stack
            // trace.
            Debugger.verbose("Http Request Exception:" + e.getMessage());
            result = buildJsonError("服务器连接错误，请稍候重试");
        }
        Debugger.verbose(result);
        return result;
    }

    /**
     * DELETE 请求
     *
     * @param url 请求地址
     * @return json 字符串（自动处理error）
     */
    synchronized public static String delete(String url) {
        String result;
        try {
            // Same handling as get, but it takes no parameters and logs neither the request nor
            // the result.
            HttpUriRequest request = newDeleteRequest(url);
            request.addHeader("Accept", "text/json");
            HttpResponse response = execute(request);
            String jsonString = EntityUtils
                    .toString(response.getEntity(), "UTF-8");
            if (TextUtils.isEmpty(jsonString)) {
                result = buildJsonError("服务器连接错误，请稍候重试");
            } else {
                char BOMCode = '\ufeff';
                if (jsonString.startsWith(BOMCode + "")) {
                    jsonString = jsonString.substring(1);
                }
                result = jsonString;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = buildJsonError("服务器连接错误，请稍候重试");
        }
        return result;
    }

    /**
     * RPC 请求
     *
     * @param url    请求地址
     * @param method 请求方法
     * @param args   参数
     * @return 响应字符串
     */
    public static String invokeRpc(String url, String method, Object... args)
            throws IOException {

        // Creates a new client per call and closes it in finally, so RPC calls share no connection
        // state; HttpClient also turns keep-alive off on SDK levels above 13.
        HproseHttpClient client = new HttpClient();
        // Every RPC call sends a Basic Authorization header carrying a fixed user:password string,
        // Base64-encoded through AppUtils.
        client.setHeader("Authorization",
                "Basic "
                        + AppUtils.base64Encode("rpc-server:YOUR_RPC_PASSWORD"));
        client.useService(url);
        Debugger.verbose("request url:" + url + "/" + method);
        Debugger.verbose("参数列表:" + AppUtils.toJson2(args));
        String result;
        try {
            // Any Throwable yields the code -1 error JSON. A successful response is turned into
            // its string form, so a null response becomes the text null.
            Object response = client.invoke(method, args);
            result = ""+response;
        } catch (Throwable e) {
            e.printStackTrace();
            result = buildJsonErrorMessage("服务器连接错误，请稍候重试");
        } finally {
            client.close();
        }
        Debugger.verbose("response:" + result);
        return result;
    }

    /**
     * 构造JSON错误数据
     *
     * @param ex 错误信息
     * @return json 字符串
     */
    private static String buildJsonError(String ex) {
        // Error shape used by the HTTP methods, with attributes, obj, success and msg keys. The
        // message is inserted as is, so it must not contain quotes or backslashes.
        return "{\"attributes\":null,\"obj\":null,\"success\":false,\"msg\":\"" + ex + "\"}";
    }

    /**
     * Error shape used by invokeRpc: code -1, null data, success false, and a message.
     */
    private static String buildJsonErrorMessage(String ex) {
        return "{\"code\":-1,\"data\":null,\"success\":false,\"message\":\"" + ex + "\"}";
    }
}
