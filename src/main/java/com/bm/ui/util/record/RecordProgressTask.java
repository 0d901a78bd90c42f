/*
 * Polls amplitude and elapsed time in the background every 100 ms while the owner's recording flag
 * is true, and publishes each pair. On the UI thread each update drives the volume bar, its time
 * text and the popup level icon.
 */
package com.bm.ui.util.record;

import android.os.AsyncTask;

import com.bm.util.DateUtils2;

import java.util.Date;

class RecordProgressTask extends AsyncTask<Object, Object, Object> {
	final AbstractVoiceRecorderView owner;

	RecordProgressTask(AbstractVoiceRecorderView owner) {
		this.owner = owner;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return recordLoop((Void[]) params);
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		updateProgress((Long[]) values);
	}

	protected Void recordLoop(Void... params) {
		// 录音过程中定时发布振幅和已录制时长
		while (owner.recording) {
			try {
				long maxAmplitude = owner.getMaxAmplitude();
				Date now = new Date(); 
				long time = now.getTime()
						- owner.recordStartTime;
				// Index 0 holds the amplitude and index 1 the elapsed time, the order in which
				// updateProgress reads them.
				publishProgress(new Long[] { maxAmplitude, time });
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	protected void updateProgress(Long... values) {
		Long maxAmplitude = values[0];
		owner.volumeDrawable.setAmplitude(maxAmplitude.intValue());
		Long milliseconds = values[1];
		// The elapsed milliseconds are wrapped in a Date only so that
		// DateUtils2.formatMinuteSecond can format them.
		Date date = new Date(milliseconds);
		String dateText = DateUtils2.formatMinuteSecond(date);
		owner.volumeDrawable.setText(dateText);
		owner.updateVolume(maxAmplitude);
		super.onProgressUpdate(values);
	}
}
