/*
 * Creates the view for one chat message; the shown implementations return null for messages they
 * do not handle.
 */
package com.bm.ui.util.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bm.data.entity.TalkMessage;

/**
 * 消息视图创建工厂
 * 
 */
public interface MessageViewFactory {

	View createView(Context context, ViewGroup parent, TalkMessage message);
}
