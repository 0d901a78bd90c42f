/*
 * Renders VIDEO messages as a rounded thumbnail of the local video file, drawn as the view's
 * background, with the video icon placed over it as the image. The body is converted into a file
 * body to get the local path. The thumbnail is scaled to 150×75 dp, converted to pixels, and
 * rounded with radius 10 before use.
 */
package com.bm.f.render;

import com.app.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bm.data.entity.TalkMessage;
import com.bm.typetoken.message.ECVoiceMessageBodyTypes;
import com.bm.util.AppUtils;
import com.bm.util.CommonUtils;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;

/**
 * 视频消息渲染
 */
public class VideoMessageRenderer extends TalkMessageRenderer {

	private Context context;

	public VideoMessageRenderer(final Context ctx) {
		super(ctx);
		context = ctx;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void renderContent(TalkMessage msg, ImageView contentView, MessageSide side) {
		contentView.setTag(msg);
		// CENTER_INSIDE never enlarges the icon, so it stays at its own size unless it is larger
		// than the view.
		contentView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // 视频内容
        ECFileMessageBody body = new ECVoiceMessageBodyTypes().convert(msg.getBody(), Boolean.valueOf(true));
        Bitmap map = AppUtils.getVideoThumbnail(body.getLocalUrl());
        Bitmap bitmap = AppUtils.scaleBitmap(map,AppUtils.dipToPx(context, 150), AppUtils.dipToPx(context, 75));
		BitmapDrawable drawable = new BitmapDrawable(context.getResources(),
				CommonUtils.toRoundedCorners(bitmap, 10.0F));
		drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		contentView.setBackgroundDrawable(drawable);
		contentView.setAdjustViewBounds(false);// 不维持宽高比例
		contentView.setImageResource(R.drawable.ic_video_message);
	}

	@Override
	protected boolean matches(TalkMessage msg) {
		return TalkMessage.MessageType.VIDEO == msg.getType();
	}

}
