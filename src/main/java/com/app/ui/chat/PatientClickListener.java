/*
 * Forwards each click to TalkActivity.onPatientClicked; TalkActivity gives one instance to its
 * adapter for the left-side avatars, passing the tapped view on.
 */
package com.app.ui.chat;

import android.view.View;

final class PatientClickListener implements View.OnClickListener {
	private final TalkActivity activity;

	private PatientClickListener(TalkActivity talkActivity) {
		this.activity = talkActivity;
	}

	public static View.OnClickListener of(TalkActivity talkActivity) {
		return new PatientClickListener(talkActivity);
	}

	public void onClick(View view) {
		this.activity.onPatientClicked(view);
	}
}
