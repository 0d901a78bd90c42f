/*
 * Chooses one renderer for a talk message by trying the registered renderers in order and stopping
 * at the first that accepts it. The list is static and is built on the first getInstance call with
 * that Context. The image, voice and video renderers accept by message type, while
 * RoundedImageRenderer accepts by content. Because RoundedImageRenderer sits before
 * VideoMessageRenderer, it can claim a video whose content passes the image-content check.
 */
package com.bm.f.render;

import android.content.Context;
import android.widget.ImageView;

import com.bm.data.entity.TalkMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息渲染责任链
 */
public class MessageRendererChain implements MessageRenderer {

	private static List<MessageRenderer> renderers = null;

	private static final MessageRendererChain INSTANCE = new MessageRendererChain();

	private MessageRendererChain() {
	}

	public static MessageRendererChain getInstance(Context ctx) {
		if (renderers == null) {
			renderers = new ArrayList<MessageRenderer>();
			registerRenderers(ctx);
		}
		return INSTANCE;
	}

	/**
	 * 实际注册的消息渲染
	 */
	private static void registerRenderers(Context context) {
		// 图片消息渲染
		renderers.add(new ImageMessageRenderer(context));
		// 语音消息渲染
		renderers.add(new VoiceMessageRenderer(context));
		// 网络图片渲染
		renderers.add(new RoundedImageRenderer(context));
		// 视频渲染
		renderers.add(new VideoMessageRenderer(context));
	}

	@Override
	public boolean render(TalkMessage msg, ImageView contentView, MessageSide side) {
		for (MessageRenderer renderer : renderers) {
			if (renderer.render(msg, contentView, side)) {
				return true;
			}
		}
		// When no renderer matches, the chain returns false and leaves the view untouched.
		return false;
	}

}
