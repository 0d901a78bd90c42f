/*
 * Detects text messages whose body is a JSON resend envelope and rewrites them in place. The
 * message time becomes the envelope's time, and the body becomes a new text body holding the inner
 * message. Returning true makes the chain skip the remaining filters.
 */
package com.bm.f.filter;

import android.content.Context;

import com.bm.data.entity.ui.ResendMessage;
import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

/**
 * 补发消息处理
 */
public class ResendMessageFilter implements MessageFilter {

	public ResendMessageFilter(Context ctx) {
	}

	@Override
	public boolean accept(ECMessage msg) {
		if (ECMessage.Type.TXT == msg.getType()) {
			ResendMessage resendMsg = parseResend(msg.getBody().toString());
			// Parsed JSON whose type field is anything other than exactly "resend" leaves the
			// message untouched and unclaimed.
			if (resendMsg != null && "resend".equals(resendMsg.type)) {
				// 补发消息：还原原始发送时间与消息内容
				msg.setMsgTime(DateUtils2.parseDateTime(resendMsg.time).getTime());
				msg.setBody(new ECTextMessageBody(resendMsg.message));
				return true;
			}
		}
		return false;
	}

	private ResendMessage parseResend(String content) {
		ResendMessage resendMsg = null;
		try {
			// Only text that starts with "{" and ends with "}" reaches Gson; parse errors, and a
			// null content, are swallowed and yield null.
			if (content.startsWith("{") && content.endsWith("}")) {
				resendMsg = AppUtils.getGson().fromJson(content, new ResendTypeToken().getType());
			}
		} catch (Exception e) {
		}
		return resendMsg;
	}
}
