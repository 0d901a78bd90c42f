/* Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk), written from this project's callers. */
package com.yuntongxun.ecsdk;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The IM device: one logged-in account per process. It talks to the IM relay of the app's server
 * stand-in (appserver.im.ImRelay) at http://im.app-server.example, reached like all app traffic
 * through the JVM's http.proxyHost/http.proxyPort. Requests run one after another on a daemon
 * thread, which also polls the relay for new messages while logged in; every callback runs on the
 * main looper.
 */
public class ECDevice {
    static final String RELAY = "http://im.app-server.example";
    private static final long POLL_MS = 500;

    public enum ECConnectState { CONNECTING, CONNECT_SUCCESS, CONNECT_FAILED }

    public enum ECDeviceState { ONLINE, OFFLINE }

    public interface InitListener {
        void onInitialized();

        void onError(Exception e);
    }

    public interface OnLogoutListener {
        void onLogout();
    }

    public interface OnGetUserStateListener {
        void onGetUserState(ECError error, ECUserState state);
    }

    public interface OnECDeviceConnectListener {
        void onConnect();

        void onConnectState(ECConnectState state, ECError error);

        void onDisconnect(ECError error);
    }

    static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ECDevice");
        t.setDaemon(true);
        return t;
    });
    static volatile Context context;
    /** The logged-in account (kept while the connection is lost, until logout) and its relay session (null while offline). */
    static volatile String account;
    private static volatile String session;
    private static volatile ECInitParams params;
    private static ScheduledFuture<?> poller;
    private static final ECChatManager chatManager = new ECChatManager();

    public static boolean isInitialized() {
        return context != null;
    }

    public static void initial(Context ctx, final InitListener listener) {
        context = ctx;
        // Initialisation here only stores the context and reports success on the main looper, so
        // onError is never called, unlike the real SDK, whose initial can report a failed start
        // through onError.
        onMain(listener::onInitialized);
    }

    public static synchronized void unInitial() {
        drop();
        params = null;
        account = null;
        context = null;
    }

    public static ECChatManager getECChatManager() {
        return chatManager;
    }

    public static ECDeviceState getECDeviceOnlineState() {
        return session != null ? ECDeviceState.ONLINE : ECDeviceState.OFFLINE;
    }

    /** Opens a relay session for params' user id; messages queued while it was offline follow CONNECT_SUCCESS. */
    public static void login(final ECInitParams p) {
        synchronized (ECDevice.class) {
            drop();
            params = p;
        }
        connectState(p, ECConnectState.CONNECTING, ok());
        worker.execute(() -> {
            JsonObject req = new JsonObject();
            req.addProperty("account", p.userid);
            req.addProperty("device", deviceType().name());
            req.addProperty("network", networkType().name());
            JsonObject res;
            try {
                res = post("/login", req);
            } catch (IOException e) {
                connectState(p, ECConnectState.CONNECT_FAILED, networkError(e));
                return;
            }
            ECError error = error(res);
            if (error.errorCode != 200) {
                connectState(p, ECConnectState.CONNECT_FAILED, error);
                return;
            }
            synchronized (ECDevice.class) {
                if (params != p) {
                    return; // logged out or logged in again meanwhile
                }
                account = p.userid;
                session = res.get("session").getAsString();
                poller = worker.scheduleWithFixedDelay(ECDevice::poll, POLL_MS, POLL_MS, TimeUnit.MILLISECONDS);
            }
            final List<ECMessage> offline = messages(res);
            final OnChatReceiveListener l = p.chatReceiveListener;
            connectState(p, ECConnectState.CONNECT_SUCCESS, error);
            if (l != null) {
                onMain(() -> {
                    l.onOfflineMessageCount(offline.size());
                    int batch = l.onGetOfflineMessage() > 0 ? l.onGetOfflineMessage() : offline.size();
                    for (int i = 0; i < offline.size(); i += batch) {
                        l.onReceiveOfflineMessage(new ArrayList<>(offline.subList(i, Math.min(offline.size(), i + batch))));
                    }
                    l.onReceiveOfflineMessageCompletion();
                });
            }
        });
    }

    public static void logout(final OnLogoutListener listener) {
        final String s = session;
        synchronized (ECDevice.class) {
            drop();
            params = null;
            account = null;
        }
        worker.execute(() -> {
            JsonObject req = new JsonObject();
            req.addProperty("session", s);
            try {
                post("/logout", req);
            } catch (IOException e) {
                // the relay ends a silent session by itself
            }
            onMain(listener::onLogout);
        });
    }

    public static void getUserState(final String user, final OnGetUserStateListener listener) {
        worker.execute(() -> {
            ECError error;
            ECUserState state = null;
            try {
                JsonObject res = get("/state?account=" + URLEncoder.encode(user, "UTF-8"));
                error = error(res);
                if (error.errorCode == 200) {
                    String device = ECMessage.string(res, "device");
                    String network = ECMessage.string(res, "network");
                    state = new ECUserState(res.get("online").getAsBoolean(),
                            device == null ? null : ECDeviceType.valueOf(device),
                            network == null ? null : ECNetworkType.valueOf(network));
                }
            } catch (IOException e) {
                error = networkError(e);
            }
            final ECError err = error;
            final ECUserState st = state;
            onMain(() -> listener.onGetUserState(err, st));
        });
    }

    private static void poll() {
        final String s = session;
        final ECInitParams p = params;
        if (s == null || p == null) {
            return;
        }
        try {
            JsonObject res = get("/poll?session=" + s);
            ECError error = error(res);
            if (error.errorCode != 200) {
                lost(s, p, error);
                return;
            }
            final List<ECMessage> msgs = messages(res);
            if (!msgs.isEmpty() && p.chatReceiveListener != null) {
                onMain(() -> {
                    for (ECMessage m : msgs) {
                        p.chatReceiveListener.OnReceivedMessage(m);
                    }
                });
            }
        } catch (IOException e) {
            lost(s, p, networkError(e));
        }
    }

    /** The session ended on the relay's side (175004: the account logged in elsewhere) or the relay can't be reached. */
    private static void lost(String s, ECInitParams p, ECError error) {
        synchronized (ECDevice.class) {
            if (!s.equals(session)) {
                return;
            }
            drop();
        }
        connectState(p, ECConnectState.CONNECT_FAILED, error);
    }

    private static synchronized void drop() {
        session = null;
        if (poller != null) {
            poller.cancel(false);
            poller = null;
        }
    }

    static String session() {
        return session;
    }

    private static void connectState(ECInitParams p, final ECConnectState state, final ECError error) {
        final OnECDeviceConnectListener l = p.deviceConnectListener;
        if (l != null) {
            onMain(() -> l.onConnectState(state, error));
        }
    }

    private static ECDeviceType deviceType() {
        if (context == null) {
            return ECDeviceType.ANDROID_PHONE;
        }
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? ECDeviceType.ANDROID_PAD : ECDeviceType.ANDROID_PHONE;
    }

    private static ECNetworkType networkType() {
        NetworkInfo n = context == null ? null : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (n == null || n.getType() == ConnectivityManager.TYPE_WIFI) {
            return ECNetworkType.ECNetworkType_WIFI;
        }
        if (n.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return ECNetworkType.ECNetworkType_LAN;
        }
        switch (n.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                return ECNetworkType.ECNetworkType_4G;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return ECNetworkType.ECNetworkType_GPRS;
            default:
                return ECNetworkType.ECNetworkType_3G;
        }
    }

    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static ECError ok() {
        return new ECError(200, "OK");
    }

    static ECError networkError(IOException e) {
        return new ECError(171004, "network error: " + e.getMessage());
    }

    static ECError error(JsonObject res) {
        int code = res.get("code").getAsInt();
        return new ECError(code, code == 200 ? "OK" : ECMessage.string(res, "msg"));
    }

    private static List<ECMessage> messages(JsonObject res) {
        List<ECMessage> list = new ArrayList<>();
        JsonArray a = res.getAsJsonArray("messages");
        if (a != null) {
            for (JsonElement e : a) {
                try {
                    list.add(ECMessage.fromWire(e.getAsJsonObject()));
                } catch (RuntimeException badMessage) {
                    // not a message this SDK knows (such as an unknown type): dropped
                }
            }
        }
        return list;
    }

    static JsonObject get(String path) throws IOException {
        return post(path, (byte[]) null);
    }

    static JsonObject post(String path, JsonObject body) throws IOException {
        return post(path, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** POSTs data to the relay (GET for null) and reads its JSON answer. */
    static JsonObject post(String path, byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        transfer(data == null ? "GET" : "POST", RELAY + path, data, out, null);
        try {
            return new JsonParser().parse(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException("bad answer from " + path, e);
        }
    }

    /** Sends data (if any) to url and copies the answer to out, reporting (total, done) bytes read to progress. */
    static void transfer(String method, String url, byte[] data, OutputStream out, Progress progress) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(20000);
        c.setRequestMethod(method);
        if (data != null) {
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(data.length);
            try (OutputStream o = c.getOutputStream()) {
                o.write(data);
            }
        }
        if (c.getResponseCode() != 200) {
            throw new IOException("HTTP " + c.getResponseCode() + " " + url);
        }
        int total = c.getContentLength();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[16384];
            int done = 0;
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                done += n;
                if (progress != null) {
                    progress.onProgress(total, done);
                }
            }
        }
    }

    interface Progress {
        void onProgress(int total, int done);
    }
}
