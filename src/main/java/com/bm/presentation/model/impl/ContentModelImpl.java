/*
 * Backs MessageModel with seven observable string properties, one for each get/set pair from
 * setContent/getContent through setExtra/getExtra. Each setter replaces the value held by the
 * property that its same-named getter returns. There are no plain fields, so all of the model's
 * state lives in these properties. Every property starts out holding NullValues.nullValue() rather
 * than being created without a value.
 */
package com.bm.presentation.model.impl;

import com.bm.common.NullValues;
import com.bm.presentation.model.MessageModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class ContentModelImpl implements MessageModel {

    /**
     * The seed is computed once per property at construction. Later set calls only replace the
     * held value, and the getters keep returning the same property objects, so anything bound to
     * them stays attached.
     */
    private RxProperty<String> titleProperty = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> subtitleProperty = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> bodyProperty = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> imageProperty = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> linkProperty = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> footerProperty = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> tagProperty = RxProperty.of(NullValues.nullValue());

    @Override
    public RxProperty<String> getContent() {
        return titleProperty;
    }

    @Override
    public RxProperty<String> getSender() {
        return subtitleProperty;
    }

    @Override
    public RxProperty<String> getReceiver() {
        return bodyProperty;
    }

    @Override
    public RxProperty<String> getTime() {
        return imageProperty;
    }

    @Override
    public RxProperty<String> getType() {
        return linkProperty;
    }

    @Override
    public RxProperty<String> getStatus() {
        return footerProperty;
    }

    @Override
    public RxProperty<String> getExtra() {
        return tagProperty;
    }

    @Override
    public void setContent(String newValue) {
        titleProperty.set(newValue);
    }

    @Override
    public void setSender(String newValue) {
        subtitleProperty.set(newValue);
    }

    @Override
    public void setReceiver(String newValue) {
        bodyProperty.set(newValue);
    }

    @Override
    public void setTime(String newValue) {
        imageProperty.set(newValue);
    }

    @Override
    public void setType(String newValue) {
        linkProperty.set(newValue);
    }

    @Override
    public void setStatus(String newValue) {
        footerProperty.set(newValue);
    }

    @Override
    public void setExtra(String newValue) {
        tagProperty.set(newValue);
    }
}
