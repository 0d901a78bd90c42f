/*
 * Declares a chat message as seven string fields, content through extra, each read as an
 * RxProperty a view can bind to and written by its setter; time, type and status are text too.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface MessageModel {
    RxProperty<String> getContent();
    RxProperty<String> getSender();
    RxProperty<String> getReceiver();
    RxProperty<String> getTime();
    RxProperty<String> getType();
    RxProperty<String> getStatus();
    RxProperty<String> getExtra();
    void setContent(String newValue);
    void setSender(String newValue);
    void setReceiver(String newValue);
    void setTime(String newValue);
    void setType(String newValue);
    void setStatus(String newValue);
    void setExtra(String newValue);
}
