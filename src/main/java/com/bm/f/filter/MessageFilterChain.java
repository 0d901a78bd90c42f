/*
 * Runs incoming messages through an ordered, lazily built list of filters and stops at the first
 * one that claims the message. The list is static and is filled on the first getInstance call,
 * using that call's Context. ResendMessageFilter runs before FriendshipMessageFilter, so a resend
 * payload is rewritten and never reaches the friendship parser.
 */
package com.bm.f.filter;

import android.content.Context;

import com.yuntongxun.ecsdk.ECMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息过滤责任链
 */
public class MessageFilterChain implements MessageFilter {

	private static List<MessageFilter> filters = null;

	private static final MessageFilterChain INSTANCE = new MessageFilterChain();

	private MessageFilterChain() {
	}

	public static MessageFilterChain getInstance(Context ctx) {
		if (filters == null) {
			filters = new ArrayList<MessageFilter>();
			registerFilters(ctx);
		}
		return INSTANCE;
	}

	/**
	 * 实际注册的消息过滤器
	 */
	private static void registerFilters(Context ctx) {
		// 补发消息
		filters.add(new ResendMessageFilter(ctx));
		// 好友订阅关系
		filters.add(new FriendshipMessageFilter(ctx));
	}

	@Override
	public boolean accept(ECMessage msg) {
		for (MessageFilter filter : filters) {
			if (filter.accept(msg)) {
				return true;
			}
		}
		return false;
	}

}
