// Stand-in for the Umeng update SDK's result listener, written from its callers in this project.
// Status: 0 a newer version is there, 1 this is the newest, 3 no answer.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
