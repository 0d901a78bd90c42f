/*
 * Handles completion callbacks for message file downloads from ECChatManager and publishes the
 * result. A non-null error whose code is not 200 is only logged. Otherwise the file body is read,
 * and a voice body gets a duration derived from its local file path. The message is then converted
 * to a TalkMessage, saved through the service's messageStore and announced to subscribers as a
 * MessageDownloadedEvent on the default EventBus. Progress updates are not handled.
 */
package com.bm.service;

import com.bm.common.Debugger;
import com.bm.data.entity.TalkMessage;
import com.bm.data.entity.events.MessageDownloadedEvent;
import com.bm.util.AppUtils;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import de.greenrobot.event.EventBus;

class DownloadCompleteListener implements ECChatManager.OnDownloadMessageListener {
    final MessageService service;

    DownloadCompleteListener(MessageService service) {
        this.service = service;
    }

    @Override
    public void onProgress(String id, int total, int progress) {
    }

    @Override
    public void onDownloadMessageComplete(ECError error, ECMessage ecMessage) {
        Debugger.verbose("下载消息完毕----------------------------------");
        Debugger.verbose("下载ECMessage id:" + ecMessage.getMsgId());
        // A null error counts as success, as does code 200. Any other code returns before the
        // store or event bus is touched.
        if (error != null && error.errorCode != 200) {
            Debugger.verbose("download failed, errorCode:" + error.errorCode);
            return;
        }
        // The body is cast to a file body. Voice bodies are a subtype of it and take the branch
        // below.
        ECFileMessageBody fileBody = (ECFileMessageBody) ecMessage.getBody();
        Debugger.verbose("ECFileMessageBody------------");
        if (fileBody instanceof ECVoiceMessageBody) {
            Debugger.verbose("ECVoiceMessageBody------------");
            ((ECVoiceMessageBody) fileBody).setDuration(AppUtils.parseIntReactive(fileBody.getLocalUrl()));
        }
        TalkMessage message = TalkMessage.convertFrom(ecMessage);
        Debugger.verbose("下载TalkMessage id:" + message.getId());
        // The message is updated in the store before the event is posted.
        service.messageStore.updateMessage(message);
        EventBus.getDefault().post(new MessageDownloadedEvent(message));
    }
}
