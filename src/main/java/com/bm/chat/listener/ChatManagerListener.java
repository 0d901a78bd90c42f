/*
 * Combines seven chat-manager listener interfaces of the SDK into one type, so a single object can
 * receive all of them.
 */
package com.bm.chat.listener;

import com.yuntongxun.ecsdk.ECChatManager;

public interface ChatManagerListener extends ECChatManager.OnGetPersonInfoListener, ECChatManager.OnProgressNotifyListener,
		ECChatManager.OnRealTimeMessageListener,ECChatManager.OnRecordTimeoutListener,ECChatManager.OnSendMessageListener,
		ECChatManager.OnSetPersonInfoListener,ECChatManager.OnStopVoiceRecordingListener {
}
