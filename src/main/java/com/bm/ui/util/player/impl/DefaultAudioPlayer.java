/*
 * Singleton player for .3gp, .mp4 and .amr files, built on one shared MediaPlayer held in static
 * fields. getInstance must come first, because it creates the MediaPlayer and the AudioManager.
 * playUrl sets the source and prepares asynchronously, and onPrepared saves the music-stream
 * volume, raises it to maximum and starts playback. Completion and error both restore the volume,
 * notify the listener and reset the player to idle, ready for the next source. onDestroy releases
 * the player and clears inited, so the next getInstance builds a new one.
 */
package com.bm.ui.util.player.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.bm.common.Debugger;
import com.bm.ui.util.player.IPlayer;
import com.bm.callback.PlayCompleteListener;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description:默认播放类</p>
 */
public class DefaultAudioPlayer implements IPlayer {

	static AudioManager audioManager;
	static MediaPlayer mPlayer;
	private static boolean inited = false;
	private static Context mContext;
	static int oldVolume;
	/**
	 * Makes restoreVolume write the saved volume back once per raise, even though completion,
	 * error and playUrl can all call it.
	 */
	private static boolean volumeRaised = false;
	static PlayCompleteListener listener;
	private static final List<String> supplied = new ArrayList<String>();

	static {
		supplied.add(".3gp");
		supplied.add(".mp4");
		supplied.add(".amr");
	}
	private static DefaultAudioPlayer instance = new DefaultAudioPlayer();

	private DefaultAudioPlayer() {
	}

	public static DefaultAudioPlayer getInstance(Context ctx) {
		DefaultAudioPlayer.mContext = ctx;
		if (audioManager == null)
			audioManager = (AudioManager) mContext
					.getSystemService(Context.AUDIO_SERVICE);
		if (!inited) {
			initMediaPlayer();
			inited = true;
		}
		return instance;
	}

	@Override
	public boolean isPlaying() {
		return mPlayer.isPlaying();
	}

	@Override
	public void setOnPlayComplatedListener(PlayCompleteListener listener) {
		DefaultAudioPlayer.listener = listener;
	}

	private static void initMediaPlayer() {
		mPlayer = new MediaPlayer();
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				// 播放完毕，恢复原来的音量并且通知监听器
				restoreVolume();
				if (listener != null) {
					listener.onPlayComplated();
				}
				// Back to idle so the next playUrl can set a new data source.
				arg0.reset();

			}
		});
		// 捕获mediaplay一些异常
		mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// 发生错误，通知监听器然后reset
				restoreVolume();
				if (listener != null) {
					listener.onPlayComplated();
				}
				mp.reset();

				// Returning true means MediaPlayer does not also call the completion listener.
				return true;
			}
		});

		// 播放方式为异步播放，所以需要在本监听中播放
		mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer arg0) {
				Debugger.verbose("准备完毕，开始播放！");
				// 先存一下之前的音量
				oldVolume = audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				int maxValue = audioManager
						.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				// 设置当前音量为最大

				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
						maxValue, AudioManager.FLAG_PLAY_SOUND);
				volumeRaised = true;
				// 开始播放
				mPlayer.start();

			}
		});
	}

	@Override
	public void playUrl(String path) {
		// 先检查播放器是不是正确状态
		if (isPlaying()) {
			// Playback in progress is cut: the volume goes back first, then the player returns to
			// idle before the new source is set.
			restoreVolume();
			mPlayer.reset();
		}

		try {
			Debugger.verbose("setDataSource");

			mPlayer.setDataSource(path);
			mPlayer.prepareAsync();
			Debugger.verbose("prepareAsync");
		} catch (Exception e) {
			e.printStackTrace();
			// If setting the source or preparing fails, the listener is told playback ended; the
			// volume has not been raised at this point.
			onError();
		}

	}

	private static void restoreVolume() {
		if (volumeRaised) {
			volumeRaised = false;
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					oldVolume, AudioManager.FLAG_PLAY_SOUND);
		}
	}

	private void onError() {
		if (listener != null) {
			listener.onPlayComplated();
		}
	}

	@Override
	public void onDestroy() {
		try {
			tryStop();
			if (mPlayer != null)
				mPlayer.release();
			// Makes the next getInstance create a fresh MediaPlayer in place of the released one.
			inited = false;
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				listener.onPlayComplated();
			}
			mPlayer.reset();

		}

	}

	private void tryStop() {
		try {
			mPlayer.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("DefaultLocale")
	@Override
	public boolean canPlay(String fileName) {
		// List.contains compares with equals, so the extension must match exactly, for example
		// ".amr".
		return supplied.contains(AppUtils.getFileExtension(fileName));
	}

}
