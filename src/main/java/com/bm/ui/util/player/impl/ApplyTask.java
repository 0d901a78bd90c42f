/*
 * AsyncTask that SpeexAudioPlayer.playUrl runs to start Speex playback for one path. On a
 * background thread it takes the cached file if AppUtils has one. Otherwise it opens an HTTP
 * stream and caches it while playing. Either way it stores a started SpeexPlayer in owner.mPlayer.
 * A non-200 reply or any exception calls owner.onPlayComplated, which clears the owner's playing
 * flag and tells its listener.
 */
package com.bm.ui.util.player.impl;

import android.os.AsyncTask;

import com.bm.common.Constants;
import com.bm.presentation.util.playback.SpeexPlayer;
import com.bm.util.AppUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.util.TextUtils;

/**
 * <p>Description:获取路径(已缓存就获取缓存路径,未缓存就边播放边缓存到本地)任务,应该放到异步线程</p>
 */
class ApplyTask extends AsyncTask<String, Void, Void> {
	final SpeexAudioPlayer owner;

	ApplyTask(SpeexAudioPlayer owner) {
		this.owner = owner;
	}

	@Override
	protected Void doInBackground(String... params) {
		HttpURLConnection conn = null;
		try {
			String path = params[0];
			String cache = AppUtils.getCachedAudioPath(path);
			// An empty cache path means this URL has not been saved yet.
			if (TextUtils.isEmpty(cache)) {
				URL url = new URL(path);
				conn = (HttpURLConnection) url
						.openConnection();
				System.out.println("conn.getResponseCode()：" + conn.getResponseCode());
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream in = conn.getInputStream();
					owner.mPlayer = new SpeexPlayer(in);
					owner.mPlayer.setDataSource(SpeexAudioPlayer.instance);
					// Writing is on, so the streamed audio is also saved, while it plays, to the
					// cache path that getCachedAudioPath looks up the next time.
					owner.mPlayer.setWriteEnabled(true);
					// The cache name is the last URL segment, slash included: for
					// ".../voice/a.spx" the file is AUDIO_CACHE_DIR + "/a.spx".
					owner.mPlayer.setFilePath(Constants.AUDIO_CACHE_DIR + path.substring(path.lastIndexOf("/")));
					owner.mPlayer.start2();
				} else {
					// A failed response still ends as a completion, so the owner can accept its
					// next playUrl call.
					conn.disconnect();
					owner.onPlayComplated();
				}
			} else {
				// The cached file is only read, so writing stays off.
				owner.mPlayer = new SpeexPlayer(cache);
				owner.mPlayer.setDataSource(SpeexAudioPlayer.instance);
				owner.mPlayer.setWriteEnabled(false);
				owner.mPlayer.start2();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (conn != null) {
				conn.disconnect();
			}
			owner.onPlayComplated();
		}
		return null;
	}

}
