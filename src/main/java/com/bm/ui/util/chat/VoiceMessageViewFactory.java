/*
 * Builds voice message rows, reusing a row that holds both the AudioView and the duration label.
 * Those two views are styled and ordered by direction, and the duration is taken from the
 * message's voice body. The AudioView's parent group is the clickable area and carries the message
 * as its tag. A click copies that tag to the AudioView and posts a VoiceClickEvent on the default
 * EventBus.
 */
package com.bm.ui.util.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.TalkMessage;
import com.bm.data.entity.TalkMessage.MessageDirection;
import com.bm.data.entity.TalkMessage.MessageType;
import com.bm.ui.components.AudioView;
import com.bm.util.DateUtils2;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import de.greenrobot.event.EventBus;

/**
 * 音频消息视图的创建类
 * 
 */
public class VoiceMessageViewFactory extends AbstractMessageViewFactory implements View.OnClickListener {
	
	@Override
	protected void bindView(ViewGroup parent, View convertView, TalkMessage message) {
		AudioView ivVoice = (AudioView) convertView.findViewById(R.id.iv_chat_voice);
		TextView tvDuration = (TextView) convertView.findViewById(R.id.tv_duration);
		// The click target, and the group whose children are reordered below, is the AudioView's
		// direct parent, which is not necessarily convertView.
		ViewGroup itemView = (ViewGroup) ivVoice.getParent();
		itemView.setOnClickListener(this);
		itemView.setTag(message);
		// 根据方向改变内容显示
		applyDirectionStyle(itemView, ivVoice, tvDuration, message);
		// 设置语音时长
		showDuration(tvDuration, message);
	}
	
	@Override
	protected boolean shouldInflate(ViewGroup convertView) {
		return !hasChildView(convertView, R.id.iv_chat_voice) ||
				!hasChildView(convertView, R.id.tv_duration);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_chat_item_voice;
	}
	
	@Override
	protected MessageType getMessageType() {
		return MessageType.VOICE;
	}
	
	private void applyDirectionStyle(ViewGroup itemView, AudioView ivVoice, 
			TextView tvDuration, TalkMessage message)
	{
		MessageDirection direction = message.getDirection();
		switch (direction) {
		case RECEIVE://接收
			ivVoice.setImageResource(R.drawable.message_left_bg);
			ivVoice.setStartResourceId(R.anim.voice_play_left);
			tvDuration.setTextColor(receiveTextColor);
			// Removing first makes indexOfChild count without the label, e.g. a reused sent row
			// [label, voice] becomes [voice], and the label is re-added at index 1, giving [voice,
			// label].
			itemView.removeView(tvDuration);
			itemView.addView(tvDuration, itemView.indexOfChild(ivVoice) + 1);
			break;
		case SEND://发送
			ivVoice.setImageResource(R.drawable.message_right_bg);
			ivVoice.setStartResourceId(R.anim.voice_play_right);
			tvDuration.setTextColor(sendTextColor);
			// Every child of this group is dropped, and only the label and the voice view are
			// re-added, which puts the label on the left.
			itemView.removeAllViews();
			itemView.addView(tvDuration);
			itemView.addView(ivVoice);
			break;
		default:
			break;
		}
	}
	
	private void showDuration(TextView tvDuration, TalkMessage message)
	{
		ECVoiceMessageBody messageBody = (ECVoiceMessageBody) TalkMessage
				.getECMessageBody(message);
		// With no voice body, the label keeps the text and visibility left by an earlier binding.
		if( messageBody!=null )
		{
			int duration = messageBody.getDuration();
			if( tvDuration!=null )
			{
				tvDuration.setVisibility(View.VISIBLE);
				tvDuration.setText(DateUtils2.formatVoiceDuration(duration));
			}
		}
	}

	/**
	 * 点击单个消息时，消息作为语音view的tag随事件发送
	 */
	@Override
	public void onClick(View itemView) {
		View voiceView = itemView.findViewById(R.id.iv_chat_voice);
		voiceView.setTag(itemView.getTag());
		EventBus.getDefault().post(new VoiceClickEvent(voiceView));
	}
}
