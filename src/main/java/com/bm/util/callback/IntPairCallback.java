/*
 * Callback whose single method receives two int values at once.
 */
package com.bm.util.callback;

public interface IntPairCallback {
    public void accept(int n1, int n2);
}
