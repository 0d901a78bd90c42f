/*
 * Receives ECDevice recording callbacks for AmrRecorder. It copies the level into
 * AmrRecorder.amplitude and stamps endTime. It sends the recorded file after a timeout, or after a
 * completion that was neither cancelled nor too short.
 */
package com.bm.ui.util.record;

import com.bm.chat.adapter.ChatManagerAdapter;

import java.io.File;

/**
 * <p>Description:amr录音监听器</p>
 */
class AmrRecorderListener extends ChatManagerAdapter {

	final AmrRecorder recorder;

	AmrRecorderListener(AmrRecorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public void onRecordingAmplitude(final double amplitude) {
		AmrRecorder.amplitude = (long) amplitude;
		super.onRecordingAmplitude(amplitude);
	}

	@Override
	public void onRecordingTimeOut(final long duration) {
		recorder.endTime = System.currentTimeMillis();
		File file = getRecordFile();
		if (file != null && file.exists())
			recorder.sendRecording(file);
		super.onRecordingTimeOut(duration);
	}

	private File getRecordFile() {
		// Never null here; the callers' exists() check is what filters.
		File file = new File(recorder.filePath);
		return file;
	}

	@Override
	public void onRecordingComplete() {
		recorder.endTime = System.currentTimeMillis();
		// The cancel flag is checked first, so a cancelled recording skips the duration check and
		// its toast.
		if (!AmrRecorder.cancelled2 && recorder.getRecordView()) {
			File file = getRecordFile();
			if (file != null && file.exists())
				recorder.sendRecording(file);
		}
		super.onRecordingComplete();
	}

}
