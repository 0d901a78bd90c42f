/*
 * Holds one item's detail data for the ItemDetailModel interface. Some values sit in plain String
 * fields and others in observable RxProperty fields. The code/label/spec/brand/origin,
 * price/discount/stock/unit and image getter/setter pairs each share one slot, so a set followed
 * by the same-named get returns the value just stored. The count and note pairs cross over:
 * setCount writes the property that getQuantity returns, and setQuantity writes the property that
 * getNote returns.
 */
package com.bm.presentation.model.impl;

import com.bm.presentation.model.ItemDetailModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class CircleModelImpl implements ItemDetailModel {

    /**
     * Plain fields notify nobody when they change, so a view bound to this model only sees a new
     * value when it calls the matching getter again.
     */
    private String title;
    private String description;
    private String avatarUrl;
    private String createTime;
    private String ownerName;
    /**
     * Each getter hands out this same property object, so subscriptions made on it keep receiving
     * later set calls; assigning a new property to the field would leave existing subscribers on
     * the old one.
     */
    private RxProperty<String> titleProperty = RxProperty.create();
    private RxProperty<String> descriptionProperty = RxProperty.create();
    private RxProperty<String> avatarProperty = RxProperty.create();
    private RxProperty<String> createTimeProperty = RxProperty.create();
    private RxProperty<String> ownerProperty = RxProperty.create();
    /**
     * Starts at 0, so getQuantity yields a number before setCount is first called.
     */
    private RxProperty<Integer> countProperty = RxProperty.of(0);
    private RxProperty<String> statusProperty = RxProperty.create();

    @Override
    public String getCode() {
        return title;
    }

    @Override
    public String getLabel() {
        return description;
    }

    @Override
    public RxProperty<String> getPrice() {
        return titleProperty;
    }

    @Override
    public RxProperty<String> getDiscount() {
        return descriptionProperty;
    }

    @Override
    public RxProperty<String> getStock() {
        return avatarProperty;
    }

    @Override
    public RxProperty<String> getUnit() {
        return createTimeProperty;
    }

    @Override
    public String getSpec() {
        return avatarUrl;
    }

    @Override
    public String getBrand() {
        return createTime;
    }

    @Override
    public String getOrigin() {
        return ownerName;
    }

    @Override
    public RxProperty<String> getImage() {
        return ownerProperty;
    }

    @Override
    public RxProperty<Integer> getQuantity() {
        return countProperty;
    }

    @Override
    public RxProperty<String> getNote() {
        return statusProperty;
    }

    @Override
    public void setCode(String newValue) {
        this.title = newValue;
    }

    @Override
    public void setLabel(String newValue) {
        this.description = newValue;
    }

    @Override
    public void setPrice(String newValue) {
        titleProperty.set(newValue);
    }

    @Override
    public void setDiscount(String newValue) {
        descriptionProperty.set(newValue);
    }

    @Override
    public void setStock(String newValue) {
        avatarProperty.set(newValue);
    }

    @Override
    public void setUnit(String newValue) {
        createTimeProperty.set(newValue);
    }

    @Override
    public void setSpec(String newValue) {
        this.avatarUrl = newValue;
    }

    @Override
    public void setBrand(String newValue) {
        this.createTime = newValue;
    }

    @Override
    public void setOrigin(String newValue) {
        this.ownerName = newValue;
    }

    @Override
    public void setImage(String newValue) {
        ownerProperty.set(newValue);
    }

    @Override
    public void setCount(int newValue) {
        // Writes the property that getQuantity returns; this class has no separate count getter.
        countProperty.set(newValue);
    }

    @Override
    public void setQuantity(String newValue) {
        // Stores into the property that getNote returns; getQuantity's property is not touched
        // here.
        statusProperty.set(newValue);
    }
}
