/*
 * Carries the clicked image view, whose tag holds the message, to EventBus subscribers.
 */
package com.bm.ui.util.chat;

import android.view.View;

/**
 * 点击消息中的图片后，发送的内容
 */
public class ImageClickEvent {
	public View view;

	public ImageClickEvent(View view) {
		super();
		this.view = view;
	}

}
