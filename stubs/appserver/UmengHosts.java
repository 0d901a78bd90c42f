// Stand-in for the app's server (written from the app's callers): the Umeng stand-ins' side of it.
// AppServer.useAsProxy() hands these to com.umeng.update.UmengUpdateAgent.setUpdateSource and
// com.umeng.fb.FeedbackAgent.setServer; they ask host umeng.app-server.example (Web.umeng) over HTTP,
// which the proxy setting brings here: GET /update gives the newest stored version, POST /feedback
// stores a text, GET /feedback gives the developers' replies.
package appserver;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.FeedbackServer;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateSource;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class UmengHosts implements UpdateSource, FeedbackServer {
    private static final String BASE = "http://" + Web.UMENG_HOST;

    static void install() {
        UmengHosts hosts = new UmengHosts();
        UmengUpdateAgent.setUpdateSource(hosts);
        FeedbackAgent.setServer(hosts);
    }

    @Override
    public UpdateResponse latest(Context context) throws Exception {
        Map<String, Object> v = Store.GSON.fromJson(request("GET", "/update", null),
                new TypeToken<Map<String, Object>>() { }.getType());
        if (v == null || v.get("versionCode") == null) return null;
        return new UpdateResponse(Store.str(v.get("version")), (int) Rpc.num(v.get("versionCode")),
                Store.str(v.get("updateLog")), Store.str(v.get("path")), Store.str(v.get("size")));
    }

    @Override
    public void send(String text) throws Exception {
        request("POST", "/feedback", text);
    }

    @Override
    public List<String> replies() throws Exception {
        return Store.GSON.fromJson(request("GET", "/feedback", null), new TypeToken<List<String>>() { }.getType());
    }

    private static String request(String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        try {
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (c.getResponseCode() != 200) throw new IOException(method + " " + path + ": " + c.getResponseCode());
            return new String(Web.readAll(c.getInputStream()), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }
}
