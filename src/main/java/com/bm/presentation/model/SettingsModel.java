/*
 * Declares app settings: region, time zone and update time are read as plain strings, and
 * language, theme, font size, cache size, version and signature as RxProperties a view can bind
 * to. Each of the nine fields has a setter.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface SettingsModel {
    String getRegion();
    RxProperty<String> getLanguage();
    RxProperty<String> getTheme();
    RxProperty<String> getFontSize();
    RxProperty<String> getCacheSize();
    RxProperty<String> getVersion();
    RxProperty<String> getSignature();
    String getTimeZone();
    String getUpdateTime();
    void setLanguage(String language);
    void setTheme(String newValue);
    void setFontSize(String newValue);
    void setCacheSize(String newValue);
    void setVersion(String newValue);
    void setSignature(String newValue);
    void setRegion(String region);
    void setTimeZone(String timeZone);
    void setUpdateTime(String newValue);
}
