/*
 * Single callback that receives the id string of a login.
 */
package com.bm.callback;

public interface OnLoginListener {
    void onLogin(String id);
}
