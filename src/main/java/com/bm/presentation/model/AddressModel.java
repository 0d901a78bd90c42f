/*
 * Declares a postal address as four string values, each read as an RxProperty for binding and
 * written through a matching setter.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface AddressModel {
    RxProperty<String> getStreet();
    RxProperty<String> getCity();
    RxProperty<String> getZip();
    RxProperty<String> getCountry();
    void setStreet(String street);
    void setCity(String city);
    void setZip(String zip);
    void setCountry(String country);
}
