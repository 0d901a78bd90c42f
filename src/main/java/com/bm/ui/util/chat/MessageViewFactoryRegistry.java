/*
 * Singleton that offers a message to the text, voice and image factories in that order and returns
 * the first non-null view.
 */
package com.bm.ui.util.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bm.data.entity.TalkMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息视图创建注册器，参考 {@link MessageViewFactory}。
 * 
 */
public class MessageViewFactoryRegistry implements MessageViewFactory {
	private static final MessageViewFactoryRegistry INSTANCE = new MessageViewFactoryRegistry();
	
	/**
	 * Shared by every caller; each factory in it also keeps the context of its latest call.
	 */
	private static final List<MessageViewFactory> factories = new ArrayList<MessageViewFactory>();

	static {
		factories.add(new TextMessageViewFactory());
		factories.add(new VoiceMessageViewFactory());
		factories.add(new ImageMessageViewFactory());
	}
	
	private MessageViewFactoryRegistry() {
		
	}
	
	public static MessageViewFactoryRegistry getInstance() {
		return INSTANCE;
	}
	
	@Override
	public View createView(Context context, ViewGroup parent,
			TalkMessage message) {
		View view = null;
		for (MessageViewFactory factory : factories) 
		{
			view = factory.createView(context, parent, message);
			if( view!=null )
			{
				break;
			}
		}
		// Null when no factory accepts the message, e.g. a type with no factory, or a null context
		// or message.
		return view;
	}
	
	
}
