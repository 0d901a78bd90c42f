/*
 * Callback that receives a single string message.
 */
package com.bm.presentation.callback;

public interface MessageListener {
    void onMessage(String str);
}
