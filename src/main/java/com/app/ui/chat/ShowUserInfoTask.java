package com.app.ui.chat;

import com.bm.data.entity.UserInfo;

/**
 * Holds the activity and user info so callSuperShowUserInfo can be called later, on whichever thread runs
 * this task.
 */
class ShowUserInfoTask
    implements Runnable
{

    ShowUserInfoTask(PatientDetailActivity_ patientdetailactivity_, UserInfo userinfo)
    {
        activity = patientdetailactivity_;
        info = userinfo;
    }

    public void run()
    {
        PatientDetailActivity_.callSuperShowUserInfo(activity, info);
    }

    final PatientDetailActivity_ activity;
    final UserInfo info;
}
