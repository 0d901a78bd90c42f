package com.bm.data.entity;

/**
 * Posted when the IM login ends: whether it succeeded and what went wrong.
 */
public class LoginEvent {
    private final boolean success;
    private final String message;

    public LoginEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
