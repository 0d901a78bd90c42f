package com.app.ui.chat;

import com.bm.data.entity.UserInfo;

/**
 * Calls the superclass showVipLevel on the activity with the captured result when run.
 */
class ShowUserInfoRunnable implements Runnable {
    
    final TalkSetupActivity_ activity;
    final UserInfo info;
    
    ShowUserInfoRunnable(TalkSetupActivity_ activity, UserInfo info) {
        this.activity = activity;
        this.info = info;
    }
    
    @Override
    public void run() {
        TalkSetupActivity_.access$3600(activity, info);
    }
}
