/*
 * Singleton MediaRecorder implementation that records mono 8 kHz AMR to the given path;
 * getInstance passes each caller's context to initContext.
 */
package com.bm.ui.util.record;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;
import android.view.View;

import com.bm.common.Debugger;
import com.bm.util.AppUtils;

@TargetApi(10)
public class VoiceRecorder extends AbstractVoiceRecorderView implements
		View.OnTouchListener {
	private static final VoiceRecorder instance = new VoiceRecorder();

	public static VoiceRecorder getInstance(Context context) {
		initContext(context);
		return instance;
	}
	
	private MediaRecorder recorder;

	private long startTime;

	@Override
	protected void stopRecorder() {
		// The stop time is kept in startTime for calcDuration, and release runs even if stop
		// throws.
		startTime = System.currentTimeMillis();
		try {
			recorder.stop();
		} finally {
			recorder.release();
		}
	}

	@Override
	protected void startRecorder(String path) throws Exception {
		recorder = new MediaRecorder();
		try {
		// MediaRecorder needs this order: source, then output format, then encoder and file, then
		// prepare and start.
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		if(Build.VERSION.SDK_INT>=10){
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
    	}
		else {
			recorder.setOutputFormat(MediaRecorder.OutputFormat.RAW_AMR);
		}
		recorder.setAudioChannels(1);
		recorder.setAudioSamplingRate(8000);
		recorder.setAudioEncoder(AppUtils.getSdkSupportLevel());
		recorder.setOutputFile(path);
		recorder.prepare();
		recorder.start();
		} catch (Exception e) {
			// The recorder is released before the exception is rethrown; the caller then clears
			// its recording flag.
			recorder.release();
			throw e;
		}
	}

	@Override
	protected long getMaxAmplitude() {
		return recorder.getMaxAmplitude();
	}

	@Override
	protected String getFileSuffix() {
		return ".amr";
	}

	@Override
	protected boolean isAmrFormat() {
		return true;
	}

	@Override
	protected long calcDuration(long recordStartTime) {
		Debugger.verbose("startTime:" + recordStartTime + "  endTime:"
				+ startTime);
		// e.g. a start of 1000 and a stop of 4500 give 3500 ms; before any stop, startTime is 0
		// and the negative result is clamped to 0.
		long duration = startTime - recordStartTime;
		if( duration<0 )
			duration = 0;
		return duration;
	}
}
