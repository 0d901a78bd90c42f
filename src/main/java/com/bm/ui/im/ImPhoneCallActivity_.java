/*
 * Wires the voice-call screen to PhoneCallBaseActivity and sets the thread for each call action.
 * updateCallState and onCallConnected are posted to a main-looper Handler, so they may be called
 * from any thread and run later on the UI thread in post order. connectInBackground runs the base
 * method on the BackgroundExecutor. onCreate sets the act_im_phone_call layout, which triggers
 * onViewChanged to bind the nine view fields and then call afterViews.
 */
package com.bm.ui.im;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImPhoneCallActivity_
    extends PhoneCallBaseActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Tasks posted here run on the UI thread one after another, in the order they were posted.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void updateCallState(final int callState, final String username, final String date) {
            // The state, name and date are captured now, and the base updateCallState sees them
            // only when the main thread reaches this task.
            mainHandler.post(new CallStateTask(callState, username, date));
    }

    @Override
    public final void connectInBackground() {
        // Returns at once, while HangUpTask runs the base connectInBackground on an executor
        // thread. Any call it makes to updateCallState or onCallConnected on this object reaches
        // the overrides here and is moved back to the main thread.
        BackgroundExecutor.execute(new HangUpTask("", ""));
    }

    @Override
    public final void onCallConnected() {
            // Posts CallEndTask, whose run calls the base onCallConnected on the UI thread.
            mainHandler.post(new CallEndTask());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the previous notifier is restored. This call triggers onViewChanged, so the
        // view fields are null until it returns.
        setContentView(R.layout.act_im_phone_call);
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        imageButton = ((ImageButton) hasViews.findViewById(R.id.image_btn));
        // buttonsLayout, muteLayout and hangUpLayout are kept as plain View, so their lookups
        // involve no cast that could fail.
        buttonsLayout = hasViews.findViewById(R.id.buttons_layout);
        avatarImage = ((ImageView) hasViews.findViewById(R.id.avatar_image));
        muteLayout = hasViews.findViewById(R.id.mute_layout);
        nameText = ((TextView) hasViews.findViewById(R.id.name_text));
        iconImage = ((ImageView) hasViews.findViewById(R.id.icon_image));
        statusText = ((TextView) hasViews.findViewById(R.id.status_text));
        hangUpLayout = hasViews.findViewById(R.id.hang_up_layout);
        callTimer = ((Chronometer) hasViews.findViewById(R.id.call_timer));
        // Runs after all nine fields are assigned. Any id missing from the layout leaves its field
        // null rather than failing here.
        afterViews();
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    private class CallEndTask
        implements Runnable
    {


        @Override
        public void run() {
            ImPhoneCallActivity_.super.onCallConnected();
        }

    }

    private class HangUpTask
        extends BackgroundExecutor.Task
    {


        public HangUpTask(final String id, final String serial) {
            super(id, 0, serial);
        }

        @Override
        public void execute() {
            // The qualified super call skips the override above. A plain call to
            // connectInBackground would queue a new task instead of doing the work.
            ImPhoneCallActivity_.super.connectInBackground();
        }

    }

    private class CallStateTask
        implements Runnable
    {

        private final int callState;
        private final String username;
        private final String date;

        public CallStateTask(final int callState, final String username, final String date) {
            this.callState = callState;
            this.username = username;
            this.date = date;
        }

        @Override
        public void run() {
            ImPhoneCallActivity_.super.updateCallState(this.callState, this.username, this.date);
        }

    }

}
