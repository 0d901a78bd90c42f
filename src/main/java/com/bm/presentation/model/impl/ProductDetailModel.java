/*
 * Carries product details behind the ProfileModel accessors, reusing each profile slot for a
 * product field. id maps to title, name to subtitle, phone to imageUrl, avatar to price, hospital
 * to sales, department to stock, title to brand, intro to color, address to size and email to
 * description. Fields whose ProfileModel getter returns an RxProperty are properties here. The
 * rest are public plain strings, so they can also be assigned directly, and no binding sees that
 * change.
 */
package com.bm.presentation.model.impl;

import com.bm.presentation.model.ProfileModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class ProductDetailModel implements ProfileModel {

    /**
     * Public, like the plain fields, so callers can reach this property without the ProfileModel
     * accessors; both paths share one object.
     */
    public RxProperty<String> imageUrl = RxProperty.create();
    public String title;
    public String subtitle;
    public String price;
    public String color;
    public String size;
    public RxProperty<String> sales = RxProperty.create();
    public RxProperty<String> stock = RxProperty.create();
    public RxProperty<String> brand = RxProperty.create();
    public RxProperty<String> description = RxProperty.create();

    @Override
    public String getId() {
        return title;
    }

    @Override
    public String getName() {
        return subtitle;
    }

    @Override
    public RxProperty<String> getPhone() {
        return imageUrl;
    }

    @Override
    public String getAvatar() {
        return price;
    }

    @Override
    public RxProperty<String> getHospital() {
        return sales;
    }

    @Override
    public RxProperty<String> getDepartment() {
        return stock;
    }

    @Override
    public RxProperty<String> getTitle() {
        return brand;
    }

    @Override
    public String getIntro() {
        return color;
    }

    @Override
    public String getAddress() {
        return size;
    }

    @Override
    public RxProperty<String> getEmail() {
        return description;
    }

    @Override
    public void setId(String id) {
        this.title = id;
    }

    @Override
    public void setName(String name) {
        this.subtitle = name;
    }

    @Override
    public void setPhone(String phone) {
        this.imageUrl.set(phone);
    }

    @Override
    public void setAvatar(String avatar) {
        this.price = avatar;
    }

    @Override
    public void setHospital(String hospital) {
        this.sales.set(hospital);
    }

    @Override
    public void setDepartment(String department) {
        this.stock.set(department);
    }

    /**
     * Writes brand, not the title field; the title field is set only through setId.
     */
    @Override
    public void setTitle(String title) {
        this.brand.set(title);
    }

    @Override
    public void setIntro(String intro) {
        this.color = intro;
    }

    @Override
    public void setAddress(String address) {
        this.size = address;
    }

    @Override
    public void setEmail(String email) {
        this.description.set(email);
    }
}
