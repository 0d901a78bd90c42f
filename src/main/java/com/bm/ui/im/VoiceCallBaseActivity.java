package com.bm.ui.im;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.ui.BaseActivity;
import com.bm.service.CommunicationService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Outgoing voice call: calls while the hisun device is online; the mute view switches the
 * microphone, hang-up ends the call.
 */
@EActivity
public class VoiceCallBaseActivity extends BaseActivity implements View.OnClickListener {

    protected ImageButton imageButton;
    protected View buttonsLayout;
    protected View muteLayout;
    protected View hangUpLayout;
    protected ImageView avatarImage;
    protected ImageView iconImage;
    protected TextView nameText;
    protected TextView statusText;
    protected Chronometer callTimer;

    @AfterViews
    protected void afterViews() {
        muteLayout.setOnClickListener(this);
        hangUpLayout.setOnClickListener(this);
        statusText.setText(CommunicationService.isConnected() ? "正在呼叫..." : "网络未连接");
    }

    @Override
    public void onClick(View v) {
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (v == muteLayout) {
            audio.setMicrophoneMute(!audio.isMicrophoneMute());
            v.setSelected(audio.isMicrophoneMute());
        } else if (v == hangUpLayout) {
            callTimer.stop();
            finish();
        }
    }
}
