/* Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk), written from this project's callers. */
package com.yuntongxun.ecsdk.im;

import com.yuntongxun.ecsdk.ECMessageBody;

import java.io.File;

/**
 * A file attached to a message (file and video messages use it as is). localUrl is the file on this
 * device; remoteUrl is set on the relay's copy once the sender has uploaded it and is what
 * ECChatManager.downloadMediaMessage fetches into localUrl.
 */
public class ECFileMessageBody extends ECMessageBody {
    private String fileName;
    private String localUrl;
    private String remoteUrl;

    public ECFileMessageBody(File file) {
        this.fileName = file.getName();
        this.localUrl = file.getAbsolutePath();
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    @Override
    public String toString() {
        return fileName + " " + (remoteUrl != null ? remoteUrl : localUrl);
    }
}
