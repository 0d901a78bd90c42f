/*
 * Single callback that receives the id string of a logout.
 */
package com.bm.callback;

public interface OnLogoutListener {
    void onLogout(String id);
}
