/*
 * Runs a VoIP call screen: afterViews wires the mute and hang-up views, shows the connecting state
 * and checks the service connection on a background thread, which hands its outcome to UI-thread
 * methods. A connected service starts the call timer from zero; otherwise the status shows
 * failure. Microphone mute is a system AudioManager setting, so onDestroy clears it.
 */
package com.bm.ui.im;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.ui.BaseActivity;
import com.bm.service.CommunicationService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * VoIP call over the device of the hisun CommunicationService: connects, then counts the call
 * time; the mute view switches the microphone, hang-up ends it.
 */
@EActivity
public class PhoneCallBaseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Any value other than STATE_FAILED shows the connecting text in updateCallState.
     */
    public static final int STATE_CONNECTING = 0;
    public static final int STATE_FAILED = 1;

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
        // The connecting text is set before the background check, so the status is filled while
        // that check runs.
        updateCallState(STATE_CONNECTING, null, null);
        connectInBackground();
    }

    @Override
    public void onClick(View v) {
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (v == muteLayout) {
            // The view's selected state is read back from AudioManager, so it follows the real
            // microphone state.
            audio.setMicrophoneMute(!audio.isMicrophoneMute());
            v.setSelected(audio.isMicrophoneMute());
        } else if (v == hangUpLayout) {
            callTimer.stop();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setMicrophoneMute(false);
        super.onDestroy();
    }

    /**
     * Shows the call state with the peer's name and the time it came, when given.
     */
    @UiThread
    public void updateCallState(int callState, String username, String date) {
        if (username != null) {
            nameText.setText(username);
        }
        String state = callState == STATE_FAILED ? "连接失败" : "正在连接...";
        // With a date string d the status is the state text, a space, then d.
        statusText.setText(date == null ? state : state + " " + date);
    }

    @Background
    public void connectInBackground() {
        // Runs off the main thread; results reach the views only through the @UiThread methods.
        if (CommunicationService.isConnected()) {
            onCallConnected();
        } else {
            updateCallState(STATE_FAILED, null, null);
        }
    }

    @UiThread
    public void onCallConnected() {
        statusText.setText("通话中");
        // Base set to now so the chronometer starts at 00:00.
        callTimer.setBase(SystemClock.elapsedRealtime());
        callTimer.start();
    }
}
