/*
 * Callback that receives a string result together with a MessageListener.
 */
package com.bm.presentation.callback;

public interface ResultListener {
    void onResult(String str, MessageListener messageListener);
}
