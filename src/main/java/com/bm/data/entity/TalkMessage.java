/*
 * Converts chat messages between the app's own form and the IM SDK's ECMessage. Outgoing messages
 * go through toECMessage or the build methods, which map user ids to accounts with accountOf and
 * stamp the current time; SDK messages come back through convertFrom, which maps accounts back
 * with userOf, formats the time and stores file bodies as JSON in body. getECMessageBody turns
 * that JSON back into an SDK body, which toECMessage uses when a stored attachment is sent again.
 */
package com.bm.data.entity;

import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessageBody;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import java.io.File;
import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * A chat message as the chat screens show it and Table_TalkMessage holds it. readed is the
 * text "true" or "false". from and to are the app's user ids; on the IM SDK the same accounts carry
 * the "a_" prefix the device logs in with, which the conversions below add and strip.
 */
public class TalkMessage implements Serializable {

    /**
     * Names must match ECMessage.Type constants, since the conversions use valueOf on name(); a
     * constant without a same-named SDK constant throws IllegalArgumentException when converted.
     */
    public enum MessageType {
        TXT, IMAGE, VOICE, VIDEO, LOCATION, FILE
    }

    /**
     * toECMessage treats DRAFT like SEND, and convertFrom never produces it.
     */
    public enum MessageDirection {
        SEND, RECEIVE, DRAFT
    }

    /**
     * convertFrom maps the SDK status by name, so every SDK status it meets needs a same-named
     * constant here or valueOf throws.
     */
    public enum MessageStatus {
        SENDING, SUCCESS, FAILED, RECEIVE
    }

    public String id;
    public String content;
    /**
     * JSON of a file body, written by convertFrom and parsed by getECMessageBody; convertFrom and
     * buildTextMessage leave it null for text.
     */
    public String body;
    public MessageType type;
    public MessageDirection direction;
    public MessageStatus status;
    public String date;
    public String from;
    public String to;
    public String userData;
    public String readed = "false";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public MessageDirection getDirection() {
        return direction;
    }

    public void setDirection(MessageDirection direction) {
        this.direction = direction;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getUserData() {
        return userData;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }

    public String getReaded() {
        return readed;
    }

    public void setReaded(String readed) {
        this.readed = readed;
    }

    /**
     * Only VOICE counts as playable; VIDEO returns false.
     */
    public boolean isPlayable() {
        return type == MessageType.VOICE;
    }

    /**
     * Unlike the static variant, keeps this message's id, and for a received message resets
     * direction to RECEIVE.
     */
    public ECMessage toECMessage() {
        ECMessage m = toECMessage(this);
        m.setMsgId(id);
        if (direction == MessageDirection.RECEIVE) {
            m.setDirection(ECMessage.Direction.RECEIVE);
            // The static variant points the session at the recipient as for a send; for a received
            // message the session is moved to the sender instead.
            m.setSessionId(m.getForm());
        }
        return m;
    }

    /**
     * A message to send; it carries no id, so the SDK gives it one.
     */
    public static ECMessage toECMessage(TalkMessage msg) {
        // A null type falls back to TXT so createECMessage always gets a type.
        MessageType t = msg.type != null ? msg.type : MessageType.TXT;
        ECMessage m = ECMessage.createECMessage(ECMessage.Type.valueOf(t.name()));
        m.setForm(accountOf(msg.from));
        m.setTo(accountOf(msg.to));
        m.setSessionId(m.getTo());
        m.setDirection(ECMessage.Direction.SEND);
        m.setUserData(msg.userData);
        // The time is the moment of conversion, not the stored date, so converting an old message
        // stamps it anew.
        m.setMsgTime(System.currentTimeMillis());
        ECMessageBody body = getECMessageBody(msg);
        // With no stored body, content is wrapped as a text body.
        m.setBody(body != null ? body : new ECTextMessageBody(msg.content));
        return m;
    }

    /**
     * Builds a TXT send message with no id, sender or date; toECMessage later maps to to its
     * account, and a null from stays null.
     */
    public static TalkMessage buildTextMessage(String content, String to, String userData) {
        TalkMessage m = new TalkMessage();
        m.setType(MessageType.TXT);
        m.setContent(content);
        m.setTo(to);
        m.setUserData(userData);
        m.setDirection(MessageDirection.SEND);
        return m;
    }

    /**
     * attrs may hold the "duration" of a voice recording.
     */
    public static ECMessage buildAttachMessage(File file, MessageType type, String to, Map<String, Object> attrs, String userData) {
        ECFileMessageBody body;
        if (type == MessageType.VOICE) {
            // A missing attrs map or a duration that is not a Number gives 0; a Number is
            // truncated by intValue, so 3.9 becomes 3.
            Object duration = attrs != null ? attrs.get("duration") : null;
            body = new ECVoiceMessageBody(file, duration instanceof Number ? ((Number) duration).intValue() : 0);
        } else if (type == MessageType.IMAGE) {
            body = new ECImageMessageBody(file);
        } else {
            // VIDEO, FILE and any other type use the plain file body; only VOICE and IMAGE get
            // their own body classes.
            body = new ECFileMessageBody(file);
        }
        // type must not be null, since its name picks the SDK type.
        ECMessage m = ECMessage.createECMessage(ECMessage.Type.valueOf(type.name()));
        m.setTo(accountOf(to));
        m.setSessionId(m.getTo());
        m.setDirection(ECMessage.Direction.SEND);
        m.setUserData(userData);
        m.setMsgTime(System.currentTimeMillis());
        m.setBody(body);
        return m;
    }

    /**
     * Handles both directions: the SDK direction decides RECEIVE or SEND, whether the message
     * starts unread, and the fallback status.
     */
    public static TalkMessage convertFrom(ECMessage m) {
        TalkMessage msg = new TalkMessage();
        msg.setId(m.getMsgId());
        msg.setType(MessageType.valueOf(m.getType().name()));
        msg.setFrom(userOf(m.getForm()));
        msg.setTo(userOf(m.getTo()));
        msg.setUserData(m.getUserData());
        // A time of 0 or less counts as unset, so the current time is used instead.
        msg.setDate(DateUtils2.formatDateTime(m.getMsgTime() > 0 ? new Date(m.getMsgTime()) : new Date()));
        boolean received = m.getDirection() == ECMessage.Direction.RECEIVE;
        msg.setDirection(received ? MessageDirection.RECEIVE : MessageDirection.SEND);
        msg.setReaded(received ? "false" : "true");
        if (m.getMsgStatus() != null) {
            msg.setStatus(MessageStatus.valueOf(m.getMsgStatus().name()));
        } else {
            msg.setStatus(received ? MessageStatus.RECEIVE : MessageStatus.SENDING);
        }
        // A text body fills content only; a file body, including voice and image bodies, which
        // extend it, also keeps its JSON in body, and other bodies leave both null.
        ECMessageBody body = m.getBody();
        if (body instanceof ECTextMessageBody) {
            msg.setContent(((ECTextMessageBody) body).getMessage());
        } else if (body instanceof ECFileMessageBody) {
            // a received file is shown from the relay's copy: the image row loads content as a URI
            ECFileMessageBody file = (ECFileMessageBody) body;
            msg.setContent(received ? file.getRemoteUrl() : file.getLocalUrl());
            // This JSON is what getECMessageBody parses back, so the two Gson setups must stay
            // compatible.
            msg.setBody(AppUtils.toJson2(body));
        }
        return msg;
    }

    /**
     * The SDK body kept as JSON in body, or null for a text message.
     */
    public static ECMessageBody getECMessageBody(TalkMessage msg) {
        // A null message, an empty body or a null type gives null; TXT and LOCATION also give null
        // through the default branch.
        if (msg == null || AppUtils.isEmptyOrNull(msg.body) || msg.type == null) {
            return null;
        }
        Class<? extends ECMessageBody> cls;
        switch (msg.type) {
            case VOICE:
                cls = ECVoiceMessageBody.class;
                break;
            case IMAGE:
                cls = ECImageMessageBody.class;
                break;
            case VIDEO:
            case FILE:
                cls = ECFileMessageBody.class;
                break;
            default:
                return null;
        }
        // The type alone picks the class, and the stored JSON is parsed as that class whatever it
        // held.
        return AppUtils.getGson().fromJson(msg.body, cls);
    }

    private static String accountOf(String user) {
        // Adds the prefix only once: "7" becomes "a_7", "a_7" is kept, and null passes through.
        return user == null || user.startsWith("a_") ? user : "a_" + user;
    }

    private static String userOf(String account) {
        // Strips the prefix once: "a_7" becomes "7"; an account without it, or null, comes back
        // unchanged.
        return account != null && account.startsWith("a_") ? account.substring(2) : account;
    }
}
