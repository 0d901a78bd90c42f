/*
 * Receives the results of media downloads started by IncomingMessageHandler.downloadMedia. On
 * success it converts the SDK message again and overwrites the stored record through the handler's
 * shared messageStore. It then posts a MessageDownloadedEvent so that views can show the local
 * file. Progress callbacks are ignored.
 */
package com.bm.chat.events;

import com.bm.data.entity.TalkMessage;
import com.bm.data.entity.events.MessageDownloadedEvent;
import com.bm.util.AppUtils;
import com.bm.common.Debugger;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import de.greenrobot.event.EventBus;

class MediaDownloadListener implements ECChatManager.OnDownloadMessageListener {
    /**
     * process when download
     *
     * @param msgId
     * @param total
     * @param currentProgress
     */
    @Override
    public void onProgress(String msgId, int total, int currentProgress) {
    }

    final IncomingMessageHandler owner;

    MediaDownloadListener(IncomingMessageHandler owner) {
        this.owner = owner;
    }

    /**
     * called when the media download complete
     *
     * @param error
     * @param msg
     */
    @Override
    public void onDownloadMessageComplete(ECError error, ECMessage msg) {
        Debugger.verbose("下载消息完毕----------------------------------");
        // A null error counts as success. Any code other than 200, or a missing message, stops
        // here and leaves the stored record unchanged.
        if ((error != null && error.errorCode != 200) || msg == null) {
            Debugger.verbose("media download failed, code: " + (error == null ? "none" : String.valueOf(error.errorCode)));
            return;
        }
        Debugger.verbose("下载ECMessage id:" + msg.getMsgId());
        ECFileMessageBody fileMsgBody = (ECFileMessageBody) msg.getBody();

        Debugger.verbose("ECFileMessageBody------------");
        // A voice body gets its duration set before conversion, so the updated record includes it.
        if (fileMsgBody instanceof ECVoiceMessageBody) {
            Debugger.verbose("ECVoiceMessageBody------------");
            ((ECVoiceMessageBody) fileMsgBody).setDuration(AppUtils.parseIntReactive(fileMsgBody.getLocalUrl()));
        }

        TalkMessage m = TalkMessage.convertFrom(msg);
        Debugger.verbose("下载TalkMessage id:" + m.getId());

        // The update is matched by the message id that processIncomingMessage assigned.
        IncomingMessageHandler.messageStore.updateMessage(m);

        EventBus.getDefault().post(new MessageDownloadedEvent(m));
    }
}
