/*
 * Turns incoming text messages that carry a friendship payload into FriendshipMessage events on
 * the default EventBus. accept reads the text body and parses it with the app's shared Gson. When
 * parsing yields an object, accept posts it and reports the message as handled. Other message
 * types and text that fails to parse return false.
 */
package com.bm.f.filter;

import android.content.Context;
import android.util.Log;

import com.bm.common.Debugger;
import com.bm.data.entity.FriendshipMessage;
import com.bm.util.AppUtils;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

import de.greenrobot.event.EventBus;

/**
 * 好友订阅关系处理
 */
public class FriendshipMessageFilter implements MessageFilter {

	private static final String TAG = "FriendshipMessageFilter";

	public FriendshipMessageFilter(Context ctx) {
	}

	@Override
	public boolean accept(ECMessage msg) {
		if (ECMessage.Type.TXT == msg.getType()) {
			ECTextMessageBody from = (ECTextMessageBody) msg.getBody();
			FriendshipMessage subsMsg = parseFriendship(from.getMessage());
			if (subsMsg != null) {
				EventBus.getDefault().post(subsMsg);
				return true;
			}
		}
		return false;
	}

	private FriendshipMessage parseFriendship(String content) {
		FriendshipMessage subsMsg = null;
		try {
			// Text that Gson cannot map to FriendshipMessage throws here; the exception is logged
			// at INFO level and null is returned, so the message stays unclaimed.
			subsMsg = AppUtils.getGson().fromJson(content, FriendshipMessage.class);
		} catch (Exception e) {
			Debugger.print(TAG, "不是好友订阅消息", Log.INFO);
		}
		return subsMsg;
	}

}
