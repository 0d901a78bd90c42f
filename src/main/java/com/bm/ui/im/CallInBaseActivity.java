package com.bm.ui.im;

import com.app.ui.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Incoming VoIP call: the screen the hisun CommunicationService gives the device as its incoming
 * intent. Back closes it.
 */
@EActivity
public class CallInBaseActivity extends BaseActivity {

    @AfterViews
    protected void afterViews() {
        header.setHeaderTitle("来电");
    }
}
