/*
 * Holds an operation outcome: a success flag, a message, an arbitrary result object and an
 * optional map. It defaults to success with a preset message. toString serializes the object to
 * JSON with a new Gson, which by default omits result and data while they are null.
 */
package com.bm.talk.result;

import com.google.gson.Gson;

import java.util.Map;

/**
 * 用于表示操作状态和提示信息
 */
public class OperationResult {
    private boolean success = true;
    private String message = "操作成功";
    private Object result = null;

    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
