package com.bm.f.filter;

import com.yuntongxun.ecsdk.ECMessage;

/**
 * 消息过滤原型
 */
public interface MessageFilter {

	/**
	 * 处理消息
	 * 
	 * @return 消息已被此过滤器处理时返回true
	 */
	public boolean accept(ECMessage msg);
}
