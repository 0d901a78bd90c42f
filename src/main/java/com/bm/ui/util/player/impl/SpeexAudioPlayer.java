/*
 * Singleton player for .spx files. playUrl sets a playing flag and hands the path to an ApplyTask,
 * which builds and starts a SpeexPlayer in mPlayer. The player is registered as a
 * PlayCompleteListener itself, so onPlayComplated clears the flag and passes the end on to the
 * caller's listener.
 */
package com.bm.ui.util.player.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bm.ui.util.player.IPlayer;
import com.bm.presentation.util.playback.SpeexPlayer;
import com.bm.callback.PlayCompleteListener;
import com.bm.util.AppUtils;
import com.bm.util.AsyncTaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description:Speex播放</p>
 */
public class SpeexAudioPlayer implements PlayCompleteListener, IPlayer {

	private static final List<String> supplied = new ArrayList<String>();

	static {
		supplied.add(".spx");
	}

	static SpeexAudioPlayer instance = new SpeexAudioPlayer();
	/**
	 * ApplyTask assigns this from its background thread.
	 */
	SpeexPlayer mPlayer = null;

	private PlayCompleteListener onComplationListener;

	private boolean isPlaying = false;

	private SpeexAudioPlayer() {

	}

	public static SpeexAudioPlayer getInstance(Context ctx) {
		return instance;
	}

	@Override
	public boolean isPlaying() {
		return isPlaying;
	}

	@Override
	public void setOnPlayComplatedListener(PlayCompleteListener listener) {
		onComplationListener = listener;
	}

	@Override
	public void playUrl(String path) {
		// A call made while a track is playing is ignored, not queued.
		if (!isPlaying) {
			isPlaying = true;
			AsyncTaskExecutor.executeTask(new ApplyTask(this), new String[] { path });
			System.out.println("播放：" + path);
		}
	}

	@Override
	public boolean canPlay(String fileName) {
		return supplied.contains(AppUtils.getFileExtension(fileName));
	}

	@Override
	public void onDestroy() {
		// Only the reference is dropped; the playing flag is left as it is.
		mPlayer = null;
	}

	@Override
	public void onPlayComplated() {
		isPlaying = false;
		// Decoding ends on its own thread; the listener is told on the main thread, as MediaPlayer
		// tells DefaultAudioPlayer's.
		if (onComplationListener != null) {
			new Handler(Looper.getMainLooper()).post(onComplationListener::onPlayComplated);
		}
	}
}
