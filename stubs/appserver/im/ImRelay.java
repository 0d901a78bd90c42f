/*
 * IM relay of the app's server stand-in: the server side of the Yuntongxun IM SDK stand-in
 * (stubs/com/yuntongxun/ecsdk), answering for host im.app-server.example. It keeps in memory each
 * account's queue of undelivered messages, its login session (online state, device, network),
 * its nickname and the uploaded media files.
 *
 * Login is not checked: the app has signed in to its own server before, so any account id is
 * accepted. A new login of an account replaces its older session, which learns it on its next poll
 * (code 175004, "logged in elsewhere"). An account is online while its session polls.
 *
 * Protocol: JSON in and out, each answer with "code" (200 ok, else "msg" says why).
 *   POST /login  {account, device, network} -> {code, session, messages: [queued while offline]}
 *   POST /logout {session}
 *   GET  /poll?session=S                    -> {code, messages: [arrived since]}
 *   POST /send   {session, message: {msgId, to, type, userData, time, body}} -> {code}
 *                the message is queued for "to" with "from" set to the session's account
 *   POST /upload?session=S&name=N, the file's bytes -> {code, url}
 *   GET  /file/ID/N                         -> the file's bytes
 *   GET  /state?account=A                   -> {code, online, device, network}
 *   POST /person {session, nick}            -> {code, version}
 */
package appserver.im;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ImRelay implements HttpHandler {
    public static final String HOST = "im.app-server.example";
    /** A session that has not polled for this long is offline. */
    private static final long ONLINE_MS = 10000;

    private static class Session {
        String account;
        String device;
        String network;
        long lastSeen;
    }

    private final Map<String, JsonArray> queues = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> current = new HashMap<>();
    private final Map<String, String> nicks = new HashMap<>();
    private final Map<String, Integer> versions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int next;

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        byte[] data = read(ex.getRequestBody());
        if (path.startsWith("/file/")) {
            String[] parts = path.split("/");
            byte[] file = parts.length > 2 ? files.get(parts[2]) : null;
            reply(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
            return;
        }
        JsonObject req = "POST".equals(ex.getRequestMethod()) && !path.equals("/upload")
                ? new JsonParser().parse(new String(data, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        JsonObject res = new JsonObject();
        String token = query.containsKey("session") ? query.get("session") : string(req, "session");
        Session session = sessions.get(token);
        switch (path) {
            case "/login":
                login(req, res);
                break;
            case "/logout":
                if (session != null) {
                    sessions.remove(token);
                    current.remove(session.account, token);
                }
                break;
            case "/poll":
                if (session != null && !token.equals(current.get(session.account))) {
                    sessions.remove(token);
                    fail(res, 175004, "logged in elsewhere");
                } else if (session != null) {
                    session.lastSeen = System.currentTimeMillis();
                    res.add("messages", take(session.account));
                }
                break;
            case "/send":
                JsonObject msg = req.getAsJsonObject("message");
                if (session != null && msg != null && string(msg, "to") != null) {
                    msg.addProperty("from", session.account);
                    if (!msg.has("time") || msg.get("time").getAsLong() == 0) {
                        msg.addProperty("time", System.currentTimeMillis());
                    }
                    queue(string(msg, "to")).add(msg);
                } else if (session != null) {
                    fail(res, 400, "no receiver");
                }
                break;
            case "/upload":
                if (session != null) {
                    String id = String.valueOf(++next);
                    files.put(id, data);
                    String host = ex.getRequestHeaders().getFirst("Host");
                    res.addProperty("url", "http://" + (host != null ? host : HOST) + "/file/" + id + "/"
                            + URLEncoder.encode(query.containsKey("name") ? query.get("name") : id, "UTF-8"));
                }
                break;
            case "/state":
                state(query.get("account"), res);
                break;
            case "/person":
                if (session != null) {
                    nicks.put(session.account, string(req, "nick"));
                    int version = versions.containsKey(session.account) ? versions.get(session.account) + 1 : 1;
                    versions.put(session.account, version);
                    res.addProperty("version", version);
                }
                break;
            default:
                reply(ex, 404, "text/plain", new byte[0]);
                return;
        }
        if (!res.has("code")) {
            if (session == null && !path.equals("/login") && !path.equals("/state") && !path.equals("/logout")) {
                fail(res, 401, "not logged in");
            } else {
                res.addProperty("code", 200);
            }
        }
        reply(ex, 200, "application/json; charset=utf-8", res.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void login(JsonObject req, JsonObject res) {
        String account = string(req, "account");
        if (account == null || account.isEmpty()) {
            fail(res, 400, "no account");
            return;
        }
        Session s = new Session();
        s.account = account;
        s.device = string(req, "device");
        s.network = string(req, "network");
        s.lastSeen = System.currentTimeMillis();
        String token = String.valueOf(++next);
        sessions.put(token, s);
        current.put(account, token);
        res.addProperty("session", token);
        res.add("messages", take(account));
    }

    private void state(String account, JsonObject res) {
        Session s = account == null ? null : sessions.get(current.get(account));
        boolean online = s != null && System.currentTimeMillis() - s.lastSeen < ONLINE_MS;
        res.addProperty("online", online);
        if (online) {
            res.addProperty("device", s.device);
            res.addProperty("network", s.network);
        }
    }

    private JsonArray queue(String account) {
        JsonArray q = queues.get(account);
        if (q == null) {
            q = new JsonArray();
            queues.put(account, q);
        }
        return q;
    }

    private JsonArray take(String account) {
        JsonArray q = queue(account);
        queues.remove(account);
        return q;
    }

    private static void fail(JsonObject res, int code, String msg) {
        res.addProperty("code", code);
        res.addProperty("msg", msg);
    }

    private static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
