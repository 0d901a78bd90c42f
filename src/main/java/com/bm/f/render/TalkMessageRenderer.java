/*
 * Template for chat renderers: render asks matches first and, on a match, calls renderContent and
 * reports true regardless of what renderContent did. Each subclass receives the app ImageLoader
 * singleton for its Context, and exceptions thrown by renderContent propagate out of render.
 */
package com.bm.f.render;

import android.content.Context;
import android.widget.ImageView;

import com.bm.data.entity.TalkMessage;
import com.bm.ui.util.ImageLoader;

/**
 * 消息渲染抽象类
 */
public abstract class TalkMessageRenderer implements MessageRenderer {

	protected ImageLoader imageLoader;

	public TalkMessageRenderer(Context ctx) {
		// 获取图片加载单例
		imageLoader = ImageLoader.getInstance(ctx);
	}

	@Override
	public boolean render(TalkMessage msg, ImageView contentView, MessageSide side) {
		if (matches(msg)) {
			// 具体的内容渲染
			renderContent(msg, contentView, side);
			return true;
		}
		return false;
	}

	/**
	 * 渲染具体的消息
	 */
	protected abstract void renderContent(TalkMessage msg, ImageView contentView, MessageSide side);

	/**
	 * 是否支持消息渲染处理
	 */
	protected abstract boolean matches(TalkMessage msg);

}
