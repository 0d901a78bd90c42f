/*
 * Carries one message id into a delayed callback; TalkActivity posts it five minutes after a send,
 * and running it calls TalkActivity.onMessageStatus with that id.
 */
package com.app.ui.chat;

final class StatusUpdateRunnable implements Runnable {
	private final TalkActivity activity;
	private final String messageId;

	private StatusUpdateRunnable(TalkActivity talkActivity, String messageId) {
		this.activity = talkActivity;
		this.messageId = messageId;
	}

	public static Runnable of(TalkActivity talkActivity, String messageId) {
		return new StatusUpdateRunnable(talkActivity, messageId);
	}

	public void run() {
		this.activity.onMessageStatus(messageId);
	}
}
