/*
 * Forwards the player's completion event to the callback and message id TalkManager stored when
 * playback began.
 */
package com.bm.talk;

class PlayCompleteListener implements com.bm.callback.PlayCompleteListener {

    /**
     * 播放完毕
     */
    @Override
    public void onPlayComplated() {
        if(TalkManager.currentCallback != null){
            TalkManager.currentCallback.onPlayFinished(TalkManager.currentMessageId);
        }
    }
}
