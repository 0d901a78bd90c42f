/*
 * Re-enables and rewires the mic button, and restarts the 300 ms touch debounce from the current
 * time.
 */
package com.bm.ui.util.record;

class ResetTouchTask implements Runnable {
	final AbstractVoiceRecorderView owner;

	ResetTouchTask(AbstractVoiceRecorderView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.micButton.setEnabled(true);
		owner.micButton.setOnTouchListener(owner);
		owner.lastTouchTime = System.currentTimeMillis();
	}

}
