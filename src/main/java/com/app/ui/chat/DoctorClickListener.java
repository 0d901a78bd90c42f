/*
 * Forwards each click to TalkActivity.onDoctorClicked; TalkActivity gives one instance to its
 * adapter for the right-side avatars, which open the doctor detail screen.
 */
package com.app.ui.chat;

import android.view.View;

final class DoctorClickListener implements View.OnClickListener {
	private final TalkActivity activity;

	private DoctorClickListener(TalkActivity talkActivity) {
		this.activity = talkActivity;
	}

	public static View.OnClickListener of(TalkActivity talkActivity) {
		return new DoctorClickListener(talkActivity);
	}

	public void onClick(View view) {
		this.activity.onDoctorClicked(view);
	}
}
