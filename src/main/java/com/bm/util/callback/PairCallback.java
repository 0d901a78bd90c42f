/*
 * Callback whose single method receives two strings at once.
 */
package com.bm.util.callback;

public interface PairCallback {
    public void accept(String text1, String text2);
}
