/*
 * Renders VOICE messages as a side-specific voice icon and shows the recording length in the
 * description TextView next to it. The view is first reset to wrap its content. The voice body is
 * then read, and its duration is formatted into the left or right description view found in the
 * view's parent.
 */
package com.bm.f.render;

import com.app.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.data.entity.TalkMessage;
import com.bm.util.DateUtils2;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

/**
 * 语音消息渲染
 */
public class VoiceMessageRenderer extends TalkMessageRenderer {

	public VoiceMessageRenderer(Context context) {
		super(context);
	}

	@Override
	protected void renderContent(TalkMessage msg, ImageView contentView, MessageSide side) {
		contentView.setTag(msg);
		contentView.setScaleType(ImageView.ScaleType.FIT_XY);
		contentView.setBackgroundDrawable(null);
		contentView.setAdjustViewBounds(true);// 维持宽高比例
		if (side.equals(MessageSide.MESSAGE_LEFT)) {
			contentView.setImageResource(R.drawable.ic_voice_left);
		} else {
			contentView.setImageResource(R.drawable.ic_voice_right);
		}
		// The view must already have layout params and a ViewGroup parent, as it does once placed
		// in a layout; both are used without a null check.
		android.view.ViewGroup.LayoutParams params = contentView.getLayoutParams();
		// Wrap content replaces any fixed size the view held before.
		params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(params);

		// 获取语音消息对象
		ECVoiceMessageBody voiceBody = (ECVoiceMessageBody) TalkMessage.getECMessageBody(msg);
		// Without a voice body, the description view is left unchanged.
		if (voiceBody != null) {
			int duration = voiceBody.getDuration();
			ViewGroup parent = (ViewGroup) contentView.getParent();
			TextView voiceTxt = null;
			if (side.equals(MessageSide.MESSAGE_LEFT)) {
				voiceTxt = (TextView) parent.findViewById(R.id.message_desc_left);
			} else {
				voiceTxt = (TextView) parent.findViewById(R.id.message_desc_right);
			}
			// 展示语音秒数
			if (voiceTxt != null) {
				// Only reached when the parent holds the side's description view; otherwise the
				// duration is not shown.
				voiceTxt.setVisibility(View.VISIBLE);
				voiceTxt.setText(DateUtils2.formatVoiceDuration(duration));
			}
		}
	}

	@Override
	protected boolean matches(TalkMessage msg) {
		return TalkMessage.MessageType.VOICE == msg.getType();
	}

}
