/*
 * Event bundling a Umeng UpdateResponse with a downloaded flag and a file string, all set by the
 * constructor.
 */
package com.bm.data.entity.events;

import com.umeng.update.UpdateResponse;

public class UmengUpdateEvent {

    public UpdateResponse response;
    public boolean downloaded;
    public String file;

    public UmengUpdateEvent(UpdateResponse response, boolean downloaded, String file) {
        this.response = response;
        this.downloaded = downloaded;
        this.file = file;
    }
}
