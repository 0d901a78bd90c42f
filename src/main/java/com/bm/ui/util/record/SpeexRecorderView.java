/*
 * Speex voice recorder built on the AbstractVoiceRecorderView hooks. startRecorder creates an
 * AudioRecorder for the file, runs it on its own thread and turns recording on. stopRecorder
 * stamps the end time, turns recording off and drops the recorder. The level meter polls the
 * recorder's peak level, and calcDuration measures from the given start to the stamped end.
 */
package com.bm.ui.util.record;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bm.common.Debugger;
import com.bm.presentation.util.recording.AudioRecorder;
import com.bm.ui.components.SymmetricBarDrawable;

/**
 * <p>Description:Speex录音</p>
 */
public class SpeexRecorderView extends AbstractVoiceRecorderView implements
		View.OnTouchListener {

	private final static SpeexRecorderView instance = new SpeexRecorderView();
	/**
	 * Null before the first start and after each stop, so getMaxAmplitude may only be called while
	 * recording.
	 */
	private static AudioRecorder recorder;
	private long endTime;

	public static SpeexRecorderView getInstance(Context ctx) {
		initContext(ctx);
		return instance;
	}

	@Override
	protected void stopRecorder() {
		endTime = System.currentTimeMillis();
		recorder.setRecording(false);
		recorder = null;
	}

	@Override
	protected void startRecorder(String filePath) throws Exception {
		recorder = new AudioRecorder(filePath);
		new Thread(recorder).start();
		recorder.setRecording(true);
	}

	@Override
	protected void setupVolumeDrawable(SymmetricBarDrawable drawable) {
		drawable.setBackColor(Color.DKGRAY);
		drawable.setForeColor(Color.YELLOW);
		drawable.setMaxAmplitude(0x3fff);
		drawable.setText("");
	}

	@Override
	protected long getMaxAmplitude() {
		long ampl = recorder.getPeakLevel();
		return ampl;
	}

	@Override
	protected String getFileSuffix() {
		return ".spx";
	}

	@Override
	protected boolean isAmrFormat() {
		return true;
	}

	@Override
	protected long calcDuration(long startTime) {
		Debugger.verbose("startTime:" + startTime + "  endTime:" + endTime);
		long duration = endTime - startTime;
		// Negative spans become 0, as when no stop has set endTime yet.
		return duration >= 0 ? duration : 0;
	}

}
