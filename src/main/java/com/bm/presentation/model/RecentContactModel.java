/*
 * Declares a recent-chat row: id, cid, owner and last time are plain strings, and preview, name,
 * level and avatar url are RxProperties. getSummary is an Integer property while setSummary takes
 * a String and setUnread an int, so which setter fills which property rests with the
 * implementation.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface RecentContactModel {
    String getId();
    String getCid();
    String getOwner();
    String getLastTime();
    RxProperty<String> getPreview();
    RxProperty<Integer> getSummary();
    RxProperty<String> getRealname();
    RxProperty<String> getLevel();
    /**
     * The avatar url has no setter here.
     */
    RxProperty<String> getAvatarUrl();
    void setId(String id);
    void setCid(String cid);
    void setOwner(String owner);
    void setLastTime(String lastTime);
    void setPreview(String newValue);
    void setUnread(int newValue);
    void setSummary(String newValue);
    void setRealname(String newValue);
    void setLevel(String newValue);
}
