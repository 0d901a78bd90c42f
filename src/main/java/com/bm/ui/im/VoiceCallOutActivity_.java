/*
 * Binds the outgoing voice-call screen to VoiceCallBaseActivity. The base onCreate runs with this
 * activity's notifier installed. Setting act_voice_call_out then fires onViewChanged, which looks
 * up nine views by id and calls afterViews. All work stays on the calling thread.
 */
package com.bm.ui.im;

import android.os.Bundle;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VoiceCallOutActivity_
    extends VoiceCallBaseActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // Restores the notifier that was current before, so this activity's notifier is not left
        // installed for others.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The view fields are still null at this point and are assigned during this call.
        setContentView(R.layout.act_voice_call_out);
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        imageButton = ((ImageButton) hasViews.findViewById(R.id.image_btn));
        nameText = ((TextView) hasViews.findViewById(R.id.name_text));
        statusText = ((TextView) hasViews.findViewById(R.id.status_text));
        iconImage = ((ImageView) hasViews.findViewById(R.id.icon_image));
        callTimer = ((Chronometer) hasViews.findViewById(R.id.call_timer));
        // muteLayout, buttonsLayout and hangUpLayout stay plain View, so their lookups are not
        // cast.
        muteLayout = hasViews.findViewById(R.id.mute_layout);
        buttonsLayout = hasViews.findViewById(R.id.buttons_layout);
        avatarImage = ((ImageView) hasViews.findViewById(R.id.avatar_image));
        hangUpLayout = hasViews.findViewById(R.id.hang_up_layout);
        // Called last so afterViews sees every field set. A missing id leaves that field null
        // rather than failing here.
        afterViews();
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after each overload means a second setContentView rebinds the fields and runs
        // afterViews again.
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
