/*
 * Builds the chat row view for one message type. createView accepts a message only when its type
 * matches getMessageType(). It then inflates getLayoutId() or reuses the parent's first child, as
 * shouldInflate decides, lets the subclass fill the view in bindView, and applies the direction
 * bubble in setBackground. A null result for any other type lets a caller try several factories in
 * turn.
 */
package com.bm.ui.util.chat;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.R;
import com.bm.data.entity.TalkMessage;

/**
 * 聊天消息视图创建抽象类
 * 
 */
public abstract class AbstractMessageViewFactory implements MessageViewFactory{
	
	// 接收的消息文本颜色
	protected final static int receiveTextColor = Color.parseColor("#6c6c6c");
	// 发送的消息文本颜色
	protected final static int sendTextColor = Color.parseColor("#ffffff");
	
	/**
	 * Overwritten on every createView call and read by subclasses while binding, so it always
	 * holds the context of the latest call.
	 */
	protected Context context;

	@Override
	public View createView(Context context, ViewGroup parent,
			TalkMessage message) {
		View view = null;
		this.context = context;
		// A null context, a null message or a different type returns null without touching the
		// parent.
		if (context != null && message != null && message.type == getMessageType())
		{
			if (shouldInflate(parent))
			{
				if( parent==null )
				{
					view = View.inflate(context, getLayoutId(), null);
				}
				else
				{
					LayoutInflater inflater = LayoutInflater.from(context);
					// Passing the parent with attachToRoot false gives the view the parent's
					// layout params without adding it as a child.
					view = inflater.inflate(getLayoutId(), parent, false);
				}
			}
			else
			{
				// For the shown subclasses this branch needs a non-null parent, because
				// hasChildView returns false for null and their shouldInflate then asks to
				// inflate.
				view = parent.getChildAt(0);
			}
			bindView(parent, view, message);
			setBackground(message, view);
		}
		return view;
	}
	
	/**
	 * 给指定view设置背景
	 */
	protected void setBackground(TalkMessage message, View convertView) {
		
		switch (message.direction) {
		case RECEIVE://接收
			convertView.setBackgroundResource(R.drawable.bg_receive_message);
			break;
		case SEND://发送
			convertView.setBackgroundResource(R.drawable.bg_send_message);
			break;
		default:
			break;
		}
	}
	
	protected abstract int getLayoutId();
	
	protected abstract TalkMessage.MessageType getMessageType();
	
	protected abstract void bindView(ViewGroup parent, View view, TalkMessage message);

	protected abstract boolean shouldInflate(ViewGroup parent);


	/**
	 * 检查指定父视图的是否有指定的子视图
	 * @param parent 指定的父视图
	 * @param id 指定一个视图的id
	 * @return 返回检查结果
	 */
	public boolean hasChildView(View parent, int id) {
		View convertView = parent==null ? null : parent.findViewById(id);
		return convertView!=null;
	}
}
