/*
 * Sets up the video call screen: after the views are bound, the action button is labelled hang-up
 * and the status shows whether the communication service is connected. Tapping the action button
 * stops the timer and closes the screen.
 */
package com.bm.ui.im;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.ui.BaseActivity;
import com.bm.service.CommunicationService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Outgoing video call: calls while the hisun device is online; the action button ends the call.
 */
@EActivity
public class VideoCallBaseActivity extends BaseActivity implements View.OnClickListener {

    protected TextView statusText;
    protected Button actionButton;
    protected RelativeLayout videoLayout;
    protected View controlsView;
    protected ImageButton switchCameraButton;
    protected Chronometer callTimer;
    protected SurfaceView remoteVideo;
    protected ImageView avatarImage;

    @AfterViews
    protected void afterViews() {
        actionButton.setText("挂断");
        actionButton.setOnClickListener(this);
        // Checked once here; the status does not follow later connection changes.
        statusText.setText(CommunicationService.isConnected() ? "正在呼叫..." : "网络未连接");
    }

    @Override
    public void onClick(View v) {
        // afterViews registers only the action button with this listener.
        if (v == actionButton) {
            callTimer.stop();
            finish();
        }
    }
}
