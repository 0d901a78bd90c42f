/*
 * Plays one patient IM account against the IM relay over HTTP. The constructor logs in and keeps
 * the returned session; send and sendText post messages; upload posts file bytes and returns a
 * body holding the name and the returned url; receive polls for the doctor's replies. Every
 * request goes through call, which posts JSON or bytes when given and parses the reply as a JSON
 * object. ServerRule.start runs first, so the JVM proxy routes these requests to the local server.
 */
package com.app.ui.chat;

import com.app.Host;


import appserver.ServerRule;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;


/** A patient's IM account played over the IM relay's HTTP protocol (stubs/appserver/im/ImRelay). */
public final class Patient {
    /**
     * The session token returned by /login and sent with every later request.
     */
    private final String session;

    /** Logs the account in from an Android phone on Wi-Fi (the server stand-in up first). */
    public Patient(String account) throws Exception {
        // Starting the server also sets the JVM proxy, and without that the /login request would
        // not reach the server.
        ServerRule.start();
        JsonObject login = new JsonObject();
        login.addProperty("account", account);
        login.addProperty("device", "ANDROID_PHONE");
        login.addProperty("network", "ECNetworkType_WIFI");
        session = call("/login", login.toString().getBytes(StandardCharsets.UTF_8)).get("session").getAsString();
    }

    public void send(String id, String type, JsonObject body, String userData) throws Exception {
        JsonObject msg = new JsonObject();
        msg.addProperty("msgId", id);
        // Every message is addressed to a_101; no parameter chooses the receiver.
        msg.addProperty("to", "a_101");
        msg.addProperty("type", type);
        // userData is JSON carried as a string field, so the app has to parse it a second time.
        msg.addProperty("userData", userData);
        msg.add("body", body);
        JsonObject req = new JsonObject();
        req.addProperty("session", session);
        req.add("message", msg);
        call("/send", req.toString().getBytes(StandardCharsets.UTF_8));
    }

    public void sendText(String id, String text, String userData) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        send(id, "TXT", body, userData);
    }

    /** Uploads a file as the patient's app does before sending it; returns the body that names it. */
    public JsonObject upload(String name, byte[] data) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("fileName", name);
        // The url comes from the server's reply; the static get method can fetch the file back
        // from it.
        body.addProperty("remoteUrl", call("/upload?session=" + session + "&name=" + name, data).get("url").getAsString());
        return body;
    }

    /** Idles the app until the doctor's messages to this patient include one of the type; returns it. */
    public JsonObject receive(String type) throws Exception {
        // A one-element array, because the lambda cannot assign to a local variable.
        JsonObject[] found = new JsonObject[1];
        Host.waitFor(() -> {
            // Each poll scans every message it returns; when several match, the last match in that
            // batch is kept.
            for (JsonElement m : poll()) {
                if (type.equals(m.getAsJsonObject().get("type").getAsString())) {
                    found[0] = m.getAsJsonObject();
                }
            }
            return found[0] != null;
        }, 10000);
        return found[0];
    }

    private JsonArray poll() {
        try {
            // Checked exceptions are wrapped because BooleanSupplier cannot throw them.
            return call("/poll?session=" + session, null).getAsJsonArray("messages");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A plain GET of any URL, such as an uploaded file's url, through the same JVM proxy.
     */
    public static byte[] get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, and the loop also stops on 0.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }

    private static JsonObject call(String path, byte[] data) throws Exception {
        // The host is fixed; the JVM proxy setting sends the request to the local server.
        HttpURLConnection c = (HttpURLConnection) new URL("http://im.app-server.example" + path).openConnection();
        // With data the request becomes a POST carrying that body; with null it stays a GET, as
        // /poll needs.
        if (data != null) {
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(data);
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // The reply must be a JSON object; any other reply throws.
            return new JsonParser().parse(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
