/*
 * Binds the outgoing video-call screen to VideoCallBaseActivity. onCreate attaches this activity
 * to its own view-change notifier while the base onCreate runs, restores the previous notifier,
 * then sets act_video_call_out. That setContentView fires onViewChanged, which fills the eight
 * view fields and then calls afterViews. Nothing here changes threads.
 */
package com.bm.ui.im;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoCallOutActivity_
    extends VideoCallBaseActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs while this activity's notifier is current, then the line after puts the earlier
        // notifier back so it is not left replaced.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.act_video_call_out);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // statusText and avatarImage use the video_-prefixed ids, not the status_text and
        // avatar_image ids read by the voice-call screens.
        statusText = ((TextView) hasViews.findViewById(R.id.video_status_text));
        actionButton = ((Button) hasViews.findViewById(R.id.action_button));
        videoLayout = ((RelativeLayout) hasViews.findViewById(R.id.video_layout));
        controlsView = hasViews.findViewById(R.id.controls_view);
        switchCameraButton = ((ImageButton) hasViews.findViewById(R.id.switch_camera));
        callTimer = ((Chronometer) hasViews.findViewById(R.id.call_timer));
        // The view under remote_video must be a SurfaceView or a subclass, or this cast throws.
        remoteVideo = ((SurfaceView) hasViews.findViewById(R.id.remote_video));
        avatarImage = ((ImageView) hasViews.findViewById(R.id.video_avatar_image));
        afterViews();
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the content is set, so swapping the content rebinds all
        // eight fields and runs afterViews again.
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

}
