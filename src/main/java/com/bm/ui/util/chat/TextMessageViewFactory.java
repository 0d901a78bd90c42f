/*
 * Builds text message rows. A row that already holds tv_chat_content is reused; the message
 * content is set and colored with receiveTextColor or sendTextColor by direction, while the bubble
 * background comes from the base class.
 */
package com.bm.ui.util.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.TalkMessage;
import com.bm.data.entity.TalkMessage.MessageType;

/**
 * 文本消息视图的创建类
 * 
 */
public class TextMessageViewFactory extends AbstractMessageViewFactory {

	@Override
	protected int getLayoutId() {
		return R.layout.view_chat_item_text;
	}

	@Override
	protected MessageType getMessageType() {
		return MessageType.TXT;
	}
	
	@Override
	protected boolean shouldInflate(ViewGroup convertView) {
		return !hasChildView(convertView, R.id.tv_chat_content);
	}

	@Override
	protected void bindView(ViewGroup parent, View convertView, TalkMessage message) {
		TextView tvChatContent = (TextView) convertView.findViewById(R.id.tv_chat_content);
		tvChatContent.setText(message.getContent());
		// Any other direction leaves the color that a reused view already had.
		switch (message.direction) {
		case RECEIVE://接收
			tvChatContent.setTextColor(receiveTextColor);
			break;
		case SEND://发送
			tvChatContent.setTextColor(sendTextColor);
			break;
		default:
			break;
		}
	}

}
