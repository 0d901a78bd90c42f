/* Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk), written from this project's callers. */
package com.yuntongxun.ecsdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

/**
 * One chat message. "form" is the sender (the app's spelling); the session is the other party of
 * the conversation. On the relay a message is JSON: msgId, from, to, type, userData, time and the
 * body in its Gson form without the sender's localUrl.
 */
public class ECMessage {
    public enum Type { TXT, VOICE, IMAGE, VIDEO, LOCATION, FILE }

    public enum Direction { SEND, RECEIVE }

    /** SENDING until the relay has taken it, then SUCCESS or FAILED; received messages are RECEIVE. */
    public enum MessageStatus { SENDING, SUCCESS, FAILED, RECEIVE }

    static final Gson GSON = new Gson();

    private final Type type;
    private String msgId;
    private String form;
    private String to;
    private String sessionId;
    private Direction direction;
    private MessageStatus msgStatus;
    private String userData;
    private long msgTime;
    private ECMessageBody body;

    private ECMessage(Type type) {
        this.type = type;
    }

    public static ECMessage createECMessage(Type type) {
        return new ECMessage(type);
    }

    public Type getType() { return type; }

    public String getMsgId() { return msgId; }

    public void setMsgId(String msgId) { this.msgId = msgId; }

    public String getForm() { return form; }

    public void setForm(String form) { this.form = form; }

    public String getTo() { return to; }

    public void setTo(String to) { this.to = to; }

    public String getSessionId() { return sessionId; }

    public void setSessionId(String sessionId) { this.sessionId = sessionId; }

    public Direction getDirection() { return direction; }

    public void setDirection(Direction direction) { this.direction = direction; }

    public MessageStatus getMsgStatus() { return msgStatus; }

    public void setMsgStatus(MessageStatus msgStatus) { this.msgStatus = msgStatus; }

    public String getUserData() { return userData; }

    public void setUserData(String userData) { this.userData = userData; }

    public long getMsgTime() { return msgTime; }

    public void setMsgTime(long msgTime) { this.msgTime = msgTime; }

    public ECMessageBody getBody() { return body; }

    public void setBody(ECMessageBody body) { this.body = body; }

    JsonObject toWire() {
        JsonObject o = new JsonObject();
        o.addProperty("msgId", msgId);
        o.addProperty("to", to);
        o.addProperty("type", type.name());
        o.addProperty("userData", userData);
        o.addProperty("time", msgTime);
        if (body != null) {
            JsonObject b = GSON.toJsonTree(body).getAsJsonObject();
            b.remove("localUrl");
            o.add("body", b);
        }
        return o;
    }

    /** A message the relay delivered to this account: the conversation is with its sender. */
    static ECMessage fromWire(JsonObject o) {
        ECMessage m = new ECMessage(Type.valueOf(o.get("type").getAsString()));
        m.msgId = string(o, "msgId");
        m.form = string(o, "from");
        m.to = string(o, "to");
        m.sessionId = m.form;
        m.userData = string(o, "userData");
        m.msgTime = o.has("time") ? o.get("time").getAsLong() : 0;
        m.direction = Direction.RECEIVE;
        m.msgStatus = MessageStatus.RECEIVE;
        if (o.has("body")) {
            m.body = GSON.fromJson(o.get("body"), bodyClass(m.type));
        }
        return m;
    }

    private static Class<? extends ECMessageBody> bodyClass(Type type) {
        switch (type) {
            case VOICE:
                return ECVoiceMessageBody.class;
            case IMAGE:
                return ECImageMessageBody.class;
            case VIDEO:
            case FILE:
                return ECFileMessageBody.class;
            default:
                return ECTextMessageBody.class;
        }
    }

    static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
