/*
 * Backs RecentContactModel with four plain strings and five observable properties. The id, cid,
 * owner, last-time and preview pairs each share one slot. The rest cross over: setUnread feeds the
 * Integer property that getSummary returns, setSummary feeds getRealname, setRealname feeds
 * getLevel, and setLevel feeds getAvatarUrl.
 */
package com.bm.presentation.model.impl;

import com.bm.common.NullValues;
import com.bm.presentation.model.RecentContactModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class StatusModelImpl implements RecentContactModel {

    /**
     * Plain strings with no initial value, so their getters return null until the matching setter
     * runs, and changing them notifies no one.
     */
    private String label;
    private String value;
    private String icon;
    private String color;
    private RxProperty<String> valueProperty = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> labelProperty = RxProperty.of(NullValues.nullValue());
    /**
     * Starts at 0, so getSummary yields a number before setUnread is ever called.
     */
    private RxProperty<Integer> countProperty = RxProperty.of(0);
    private RxProperty<String> hintProperty = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> tipProperty = RxProperty.of(NullValues.nullValue());

    @Override
    public String getId() {
        return label;
    }

    @Override
    public String getCid() {
        return value;
    }

    @Override
    public String getOwner() {
        return icon;
    }

    @Override
    public String getLastTime() {
        return color;
    }

    @Override
    public RxProperty<String> getPreview() {
        return labelProperty;
    }

    @Override
    public RxProperty<Integer> getSummary() {
        return countProperty;
    }

    @Override
    public RxProperty<String> getRealname() {
        return hintProperty;
    }

    @Override
    public RxProperty<String> getLevel() {
        return valueProperty;
    }

    @Override
    public RxProperty<String> getAvatarUrl() {
        return tipProperty;
    }

    @Override
    public void setId(String id) {
        this.label = id;
    }

    @Override
    public void setCid(String cid) {
        this.value = cid;
    }

    @Override
    public void setOwner(String owner) {
        this.icon = owner;
    }

    @Override
    public void setLastTime(String lastTime) {
        this.color = lastTime;
    }

    @Override
    public void setPreview(String newValue) {
        labelProperty.set(newValue);
    }

    @Override
    public void setUnread(int newValue) {
        countProperty.set(newValue);
    }

    /**
     * Writes hintProperty, which getRealname returns, not the count that getSummary returns.
     */
    @Override
    public void setSummary(String newValue) {
        hintProperty.set(newValue);
    }

    @Override
    public void setRealname(String newValue) {
        valueProperty.set(newValue);
    }

    @Override
    public void setLevel(String newValue) {
        tipProperty.set(newValue);
    }

}
