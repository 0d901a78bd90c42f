/*
 * Event that wraps one TalkMessage, passed in through its constructor.
 */
package com.bm.data.entity.events;

import com.bm.data.entity.TalkMessage;

public class DownloadFileEvent {

    public TalkMessage msg;

    public DownloadFileEvent(TalkMessage msg) {
        this.msg = msg;
    }
}
