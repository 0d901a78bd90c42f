package com.bm.data.entity;

import java.io.Serializable;

/**
 * A chat message as the chat screens show it and Table_TalkMessage holds it. readed is the
 * text "true" or "false".
 */
public class TalkMessage implements Serializable {

    public enum MessageType {
        TXT, IMAGE, VOICE, VIDEO, FILE
    }

    public enum MessageDirection {
        SEND, RECEIVE
    }

    public enum MessageStatus {
        SENDING, FAILED
    }

    public String id;
    public String content;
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
}
