package com.bm.ui.im;

import com.bm.service.CommunicationService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Outgoing voice call: the phone call screen, calling while the hisun device is online; the mute
 * view switches the microphone, hang-up ends the call.
 */
@EActivity
public class VoiceCallBaseActivity extends PhoneCallBaseActivity {

    @AfterViews
    @Override
    protected void afterViews() {
        muteLayout.setOnClickListener(this);
        hangUpLayout.setOnClickListener(this);
        statusText.setText(CommunicationService.isConnected() ? "正在呼叫..." : "网络未连接");
    }
}
