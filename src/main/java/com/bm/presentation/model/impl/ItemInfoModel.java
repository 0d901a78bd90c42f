/*
 * Holds four observable strings, title, content, hint and extra, behind the AddressModel
 * accessors. street maps to title, city to content, zip to hint and country to extra. Each
 * property starts with NullValues.nullValue(); the getters return the live property for binding,
 * and the setters update it in place.
 */
package com.bm.presentation.model.impl;

import com.bm.common.NullValues;
import com.bm.presentation.model.AddressModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class ItemInfoModel implements AddressModel {

    private RxProperty<String> title = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> content = RxProperty.of(NullValues.nullValue());

    private RxProperty<String> hint = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> extra = RxProperty.of(NullValues.nullValue());

    public ItemInfoModel() {
    }

    @Override
    public RxProperty<String> getStreet() {
        return title;
    }

    @Override
    public RxProperty<String> getCity() {
        return content;
    }

    @Override
    public RxProperty<String> getZip() {
        return hint;
    }

    @Override
    public RxProperty<String> getCountry() {
        return extra;
    }


    @Override
    public void setStreet(String street) {
        title.set(street);
    }

    @Override
    public void setCity(String city) {
        content.set(city);
    }

    @Override
    public void setZip(String zip) {
        hint.set(zip);
    }

    @Override
    public void setCountry(String country) {
        extra.set(country);
    }
}
