/*
 * Chooses a file-backed or stream-backed source at construction and decodes it on a background
 * thread; the other methods forward to that source.
 */
package com.bm.presentation.util.playback;

import com.bm.callback.PlayCompleteListener;

import java.io.File;
import java.io.InputStream;

public class SpeexPlayer {
	PlaybackSource source = null;

	public SpeexPlayer(File file) {
		try {
			source = new FileSource(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public SpeexPlayer(InputStream in) {
		try {
			source = new StreamSource(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public SpeexPlayer(String file) {
		System.out.println(file);
		try {
			source = new FileSource(new File(file));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * source stays null if construction failed, and these forwarding calls use it directly, so
	 * they need a source that was created.
	 */
	public void setWriteEnabled(boolean enabled) {
		source.setWriteEnabled(enabled);
	}

	public void start2() {
		PlayerThread player = new PlayerThread(this);
		// The PlayerThread serves only as a Runnable here, so decode runs on the wrapping Thread.
		new Thread(player).start();
	}

	public void setDataSource(PlayCompleteListener l) {
		source.setDataSource(l);
	}

	public void setFilePath(String path) {
		source.setFilePath(path);
	}
}
