/*
 * Gives every incoming-chat callback of the SDK listener an empty body. Subclasses override only
 * the events they need, such as new messages, offline batches or version notices.
 */
package com.bm.chat.adapter;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.OnChatReceiveListener;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import java.util.List;

public class ChatReceiveAdapter implements OnChatReceiveListener {

	@Override
	public void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage arg0) {
		
	}

	/**
	 * 接收到新消息回调该方法
	 */
	@Override
	public void OnReceivedMessage(ECMessage arg0) {

	}

	/**
	 * 接收到消息推送提醒
	 */
	@Override
	public void onReceiveMessageNotify(ECMessageNotify arg0) {

	}

	/**
	 * This is the only callback here that returns a value. It always answers 0 and reads nothing,
	 * so a subclass must override it to report anything else.
	 */
	@Override
	public int onGetOfflineMessage() {
		return 0;
	}

	@Override
	public void onReceiveDeskMessage(ECMessage arg0) {

	}

	/**
	 * 收到离线消息
	 */
	@Override
	public void onReceiveOfflineMessage(List<ECMessage> arg0) {

	}

	@Override
	public void onReceiveOfflineMessageCompletion() {

	}

	/**
	 * 离线消息下载数量
	 */
	@Override
	public void onOfflineMessageCount(int arg0) {

	}

	/**
	 * 获取版本回调通知
	 */
	@Override
	public void onSoftVersion(String arg0, int arg1) {
		
	}

	@Override
	public void onServicePersonVersion(int arg0) {
		
	}

}
