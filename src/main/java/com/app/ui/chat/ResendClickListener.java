/*
 * Handles a tap on a failed message's button: the TalkMessage stored in the view's tag is sent
 * again, the database row gets the new id and SENDING status, and the old row is removed from the
 * activity's list.
 */
package com.app.ui.chat;

import android.view.View;

import com.bm.data.entity.TalkMessage;
import com.bm.util.AppUtils;

/**
 * 重发消息按钮的事件
 *
 */
class ResendClickListener implements View.OnClickListener {
    final TalkActivity activity;

    ResendClickListener(TalkActivity talkActivity) {
        this.activity = talkActivity;
    }

    /**
     * 重新发送失败的消息，更新数据库中的消息，并把旧消息从列表中移除
     * @param view
     */
    public void onClick(View view) {
        AppUtils.logObject(view.getTag());

        TalkMessage oldMessage = (TalkMessage) view.getTag();// 是用户点击的错误消息

        String oldMsgId = oldMessage.getId();

        String newMsgid = this.activity.chatManager.sendMessage2(oldMessage);// 重发返回新的消息id

        oldMessage.setId(newMsgid);// 重新设置新消息的id
        oldMessage.setStatus(TalkMessage.MessageStatus.SENDING);// 重新设置状态为发送中
        this.activity.dataManager.updateMessageId(newMsgid, oldMsgId);// 更新数据库中的消息id
        this.activity.dataManager.updateMessage(oldMessage);// 保存消息的新状态
        // The row is looked up by the id saved before the reassignment, since the message object
        // now carries the new id.
        this.activity.adapter.removeItem(this.activity.adapter.indexOfMessageId(oldMsgId));
        this.activity.adapter.notifyDataSetChanged();// 再次刷新消息列表
    }
}
