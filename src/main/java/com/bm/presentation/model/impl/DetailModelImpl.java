/*
 * Backs ShippingModel with six observable string properties, each shared by one same-named getter
 * and setter pair, from getName/setName through getTag/setTag. All of them start from
 * NullValues.nullValue(). A setter only replaces the value inside its property, so a getter keeps
 * handing back the same object for binding.
 */
package com.bm.presentation.model.impl;

import com.bm.common.NullValues;
import com.bm.presentation.model.ShippingModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class DetailModelImpl implements ShippingModel {

    /**
     * These fields have package access rather than private, so other classes in this package can
     * read or reassign them directly; reassigning one cuts it off from anything already bound to
     * the old property.
     */
    RxProperty<String> labelProperty = RxProperty.of(NullValues.nullValue());
    RxProperty<String> valueProperty = RxProperty.of(NullValues.nullValue());
    RxProperty<String> unitProperty = RxProperty.of(NullValues.nullValue());
    RxProperty<String> dateProperty = RxProperty.of(NullValues.nullValue());
    RxProperty<String> noteProperty = RxProperty.of(NullValues.nullValue());
    RxProperty<String> statusProperty = RxProperty.of(NullValues.nullValue());

    @Override
    public RxProperty<String> getName() {
        return labelProperty;
    }

    @Override
    public RxProperty<String> getPhone() {
        return valueProperty;
    }

    @Override
    public RxProperty<String> getAddress() {
        return unitProperty;
    }

    @Override
    public RxProperty<String> getZip() {
        return dateProperty;
    }

    @Override
    public RxProperty<String> getRemark() {
        return noteProperty;
    }

    @Override
    public RxProperty<String> getTag() {
        return statusProperty;
    }

    @Override
    public void setName(String newValue) {
        labelProperty.set(newValue);
    }

    @Override
    public void setPhone(String newValue) {
        valueProperty.set(newValue);
    }

    @Override
    public void setAddress(String newValue) {
        unitProperty.set(newValue);
    }

    @Override
    public void setZip(String newValue) {
        dateProperty.set(newValue);
    }

    @Override
    public void setRemark(String newValue) {
        noteProperty.set(newValue);
    }

    @Override
    public void setTag(String newValue) {
        statusProperty.set(newValue);
    }
}
