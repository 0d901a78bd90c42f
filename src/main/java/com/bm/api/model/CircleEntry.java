package com.bm.api.model;

/**
 * Data that the data layer's mappers fill for the presentation layer.
 */
public class CircleEntry {
    public String content;
    public String extra;
    public String receiver;
    public String sender;
    public String status;
    public String time;
    public String type;
}
