package com.bm.api.model;

/**
 * Data that the data layer's mappers fill for the presentation layer.
 */
public class CircleEntry {
    public String clicks;
    public String content;
    public String extra;
    public String id;
    public String pic;
    public String receiver;
    public String sender;
    public String speaker;
    public String status;
    public String time;
    public String times;
    public String title;
    public String type;
    public String url;
}
