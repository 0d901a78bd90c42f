/*
 * Backs SettingsModel with three plain strings that start as "" and six observable properties.
 * Getter and setter names do not line up one to one. Among the properties, setTheme feeds
 * getLanguage, setFontSize feeds getTheme, setCacheSize feeds getFontSize, setVersion feeds
 * getCacheSize, setSignature feeds getVersion, and setUpdateTime feeds getSignature. Among the
 * plain strings, setLanguage feeds getRegion, setRegion feeds getTimeZone, and setTimeZone feeds
 * getUpdateTime.
 */
package com.bm.presentation.model.impl;

import com.bm.presentation.model.SettingsModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class ProfileModelImpl implements SettingsModel {

    /**
     * Initialised to the empty string, so getRegion, getTimeZone and getUpdateTime return ""
     * rather than null before any setter runs.
     */
    private String name = "";
    private String code = "";
    private String type = "";
    private RxProperty<String> nameProperty = RxProperty.create();
    private RxProperty<String> phoneProperty = RxProperty.create();
    private RxProperty<String> emailProperty = RxProperty.create();
    private RxProperty<String> addressProperty = RxProperty.create();
    private RxProperty<String> cityProperty = RxProperty.create();
    private RxProperty<String> remarkProperty = RxProperty.create();

    @Override
    public String getRegion() {
        return name;
    }

    @Override
    public RxProperty<String> getLanguage() {
        return nameProperty;
    }

    @Override
    public RxProperty<String> getTheme() {
        return phoneProperty;
    }

    @Override
    public RxProperty<String> getFontSize() {
        return emailProperty;
    }

    @Override
    public RxProperty<String> getCacheSize() {
        return addressProperty;
    }

    @Override
    public RxProperty<String> getVersion() {
        return cityProperty;
    }

    @Override
    public RxProperty<String> getSignature() {
        return remarkProperty;
    }

    @Override
    public String getTimeZone() {
        return code;
    }

    @Override
    public String getUpdateTime() {
        return type;
    }

    /**
     * Stores into name, which getRegion returns; getLanguage reads nameProperty instead.
     */
    @Override
    public void setLanguage(String language) {
        this.name = language;
    }

    @Override
    public void setTheme(String newValue) {
        nameProperty.set(newValue);
    }

    @Override
    public void setFontSize(String newValue) {
        phoneProperty.set(newValue);
    }

    @Override
    public void setCacheSize(String newValue) {
        emailProperty.set(newValue);
    }

    @Override
    public void setVersion(String newValue) {
        addressProperty.set(newValue);
    }

    @Override
    public void setSignature(String newValue) {
        cityProperty.set(newValue);
    }

    /**
     * Stores into code, which getTimeZone returns, not getRegion.
     */
    @Override
    public void setRegion(String region) {
        this.code = region;
    }

    @Override
    public void setTimeZone(String timeZone) {
        this.type = timeZone;
    }

    /**
     * Writes remarkProperty, the property that getSignature returns.
     */
    @Override
    public void setUpdateTime(String newValue) {
        remarkProperty.set(newValue);
    }
}
