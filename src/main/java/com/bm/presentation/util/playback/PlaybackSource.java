/*
 * Operations a player needs from a source: decoding, copy-to-file control, an output path and a
 * completion listener.
 */
package com.bm.presentation.util.playback;

import com.bm.callback.PlayCompleteListener;

public interface PlaybackSource {
	void decode() throws Exception;
	void setWriteEnabled(boolean isWriteEnabled);
	void setFilePath(String path);
	void setDataSource(PlayCompleteListener l);
}
