/*
 * Receives TalkManager playback outcomes keyed by message id.
 */
package com.bm.talk;

public interface PlayCallback {
    void onPlayFinished(String messageId);

    void onPlayError(String messageId, String errorInfo);
}
