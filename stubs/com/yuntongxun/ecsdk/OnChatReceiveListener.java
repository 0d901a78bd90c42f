/* Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk), written from this project's callers. */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import java.util.List;

/**
 * Receives messages for the logged-in account, on the main thread. Messages queued while the
 * account was offline come after login as onOfflineMessageCount, onReceiveOfflineMessage in
 * batches of onGetOfflineMessage() (all at once for 0) and onReceiveOfflineMessageCompletion;
 * later ones come one by one through OnReceivedMessage. The relay has no groups, desk (customer
 * service) messages, notices or versions, so the other callbacks are never called.
 */
public interface OnChatReceiveListener {
    void OnReceivedMessage(ECMessage msg);

    void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage notice);

    void onReceiveMessageNotify(ECMessageNotify notify);

    int onGetOfflineMessage();

    void onReceiveDeskMessage(ECMessage msg);

    void onReceiveOfflineMessage(List<ECMessage> msgs);

    void onReceiveOfflineMessageCompletion();

    void onOfflineMessageCount(int count);

    void onSoftVersion(String version, int state);

    void onServicePersonVersion(int version);
}
