/*
 * Forwards each click to TalkActivity.onContentClick; TalkActivity gives one instance to its
 * adapter as the image click listener.
 */
package com.app.ui.chat;

import android.view.View;

final class ContentClickListener implements View.OnClickListener {
	private final TalkActivity activity;

	private ContentClickListener(TalkActivity talkActivity) {
		this.activity = talkActivity;
	}

	public static View.OnClickListener of(TalkActivity talkActivity) {
		return new ContentClickListener(talkActivity);
	}

	public void onClick(View view) {
		this.activity.onContentClick(view);
	}
}
