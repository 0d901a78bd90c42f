/*
 * Runs on the recorder's handler and, when a callback is set, delivers the file as a RecordFile
 * whose duration is AppUtils.parseIntReactive of its absolute path.
 */
package com.bm.ui.util.record;

import com.bm.util.AppUtils;

import java.io.File;

class DelayedSendTask implements Runnable {
	final AbstractVoiceRecorderView owner;
	final File file;

	DelayedSendTask(AbstractVoiceRecorderView owner, File file) {
		this.owner = owner;
		this.file = file;
	}

	@Override
	public void run() {
		if (owner.callback != null) {
			owner.callback.onResult(new RecordFile(file,
					AppUtils.parseIntReactive(file.getAbsolutePath())));
		}
	}
}
