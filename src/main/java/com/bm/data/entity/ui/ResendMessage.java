/*
 * Plain data holder for a message to resend, keeping its text, type and time as strings.
 */
package com.bm.data.entity.ui;

/**
 * <br>
 * <br>消息重发
 */
public class ResendMessage {

	public String message, type, time;
}
