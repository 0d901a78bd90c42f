package com.bm.data.entity;

import java.util.List;

/**
 * The server's reply: code (601 is success), message and a list of data.
 */
public class UniResult<T> {
    public int code;
    public String message;
    public List<T> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<T> getData() {
        return data;
    }
}
