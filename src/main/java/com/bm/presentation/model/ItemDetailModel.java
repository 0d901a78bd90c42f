/*
 * Declares an item's detail: code, label, spec, brand and origin are read as plain strings, and
 * price, discount, stock, unit, image and note as bindable RxProperties, each with a string
 * setter.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface ItemDetailModel {
    String getCode();
    String getLabel();
    RxProperty<String> getPrice();
    RxProperty<String> getDiscount();
    RxProperty<String> getStock();
    RxProperty<String> getUnit();
    String getSpec();
    String getBrand();
    String getOrigin();
    RxProperty<String> getImage();
    /**
     * Quantity is read as an Integer property but has two setters, setCount taking an int and
     * setQuantity a String; which one feeds this property rests with the implementation.
     */
    RxProperty<Integer> getQuantity();
    RxProperty<String> getNote();
    void setCode(String newValue);
    void setLabel(String newValue);
    void setPrice(String newValue);
    void setDiscount(String newValue);
    void setStock(String newValue);
    void setUnit(String newValue);
    void setSpec(String newValue);
    void setBrand(String newValue);
    void setOrigin(String newValue);
    void setImage(String newValue);
    void setCount(int newValue);
    void setQuantity(String newValue);
}
