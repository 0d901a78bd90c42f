package com.bm.data.entity;

/**
 * The server's reply with one data object: code (601 is success), message and data.
 */
public class UniResultSingleData<T> {
    public int code;
    public String message;
    public T data;
}
