// Stand-in for the Umeng update SDK's answer, written from its callers in this project: the newest
// version, where its package is and what it changes.
package com.umeng.update;

import android.content.Context;

import java.io.Serializable;

public class UpdateResponse implements Serializable {
    public boolean hasUpdate;
    public String version;
    public int versionCode;
    public String updateLog;
    public String path;
    public String size;

    public UpdateResponse(String version, int versionCode, String updateLog, String path, String size) {
        this.version = version;
        this.versionCode = versionCode;
        this.updateLog = updateLog;
        this.path = path;
        this.size = size;
    }

    /** The text that the update dialog shows. */
    public String a(Context context, boolean downloaded) {
        StringBuilder text = new StringBuilder();
        text.append("最新版本：").append(version).append('\n');
        if (downloaded) {
            text.append("新版本已下载，可直接安装").append('\n');
        } else if (size != null) {
            text.append("新版本大小：").append(size).append('\n');
        }
        if (updateLog != null) {
            text.append('\n').append("更新内容").append('\n').append(updateLog);
        }
        return text.toString();
    }
}
