/*
 * Single callback that hands back one string, whose parameter is named type.
 */
package com.bm.callback;

public interface StringCallback {
    /**
     * 字符串回调
     */
    void onString(String type);
}
