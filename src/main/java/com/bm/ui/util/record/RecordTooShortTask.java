/*
 * Runnable that AmrRecorder.getRecordView posts to show the "too short" toast with the shared
 * base-class context.
 */
package com.bm.ui.util.record;

import com.bm.util.AppUtils;

/**
 * <p>Description:录制时长太短</p>
 */
class RecordTooShortTask implements Runnable {
	final AmrRecorder recorder;

	RecordTooShortTask(AmrRecorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public void run() {
		AppUtils.showToast(AbstractVoiceRecorderView.context, "录制时间太短");
	}
}
