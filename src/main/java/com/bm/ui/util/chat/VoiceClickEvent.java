/*
 * Carries the clicked voice view, whose tag holds the message, to EventBus subscribers.
 */
package com.bm.ui.util.chat;

import android.view.View;

/**
 * 点击聊天界面音频的事件
 */
public class VoiceClickEvent {
	public View view;

	public VoiceClickEvent(View view) {
		super();
		this.view = view;
	}
	
}
