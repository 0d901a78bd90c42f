package com.bm.f.render;

import android.widget.ImageView;

import com.bm.data.entity.TalkMessage;

/**
 * 消息渲染接口
 */
public interface MessageRenderer {

	/**
	 * 渲染消息
	 * 
	 * @return 如果消息渲染成功返回true，失败则返回false
	 */
	public boolean render(TalkMessage msg, ImageView contentView, MessageSide side);
}
