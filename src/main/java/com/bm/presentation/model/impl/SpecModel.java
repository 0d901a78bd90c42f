/*
 * Holds one specification entry (name, code, type, value, unit, minimum and maximum value, and
 * sort) as eight observable strings behind the FormModel accessors. Each accessor pair maps to one
 * field: username to name, password to code, nickname to type, gender to value, birthday to unit,
 * email to minValue, phone to maxValue and remark to sort. All of them start with
 * NullValues.nullValue(). The getters return the live property, and the setters update it in
 * place.
 */
package com.bm.presentation.model.impl;

import com.bm.common.NullValues;
import com.bm.presentation.model.FormModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class SpecModel implements FormModel {

    private RxProperty<String> name = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> code = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> type = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> value = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> unit = RxProperty.of(NullValues.nullValue());
    /**
     * minValue and maxValue are strings, and nothing checks that one is below the other, so any
     * range rule has to be enforced by the caller.
     */
    private RxProperty<String> minValue = RxProperty.of(NullValues.nullValue());
    private RxProperty<String> maxValue = RxProperty.of(NullValues.nullValue());
    /**
     * sort is text as well, so if a caller orders entries by it directly, "10" sorts before "9".
     */
    private RxProperty<String> sort = RxProperty.of(NullValues.nullValue());

    public SpecModel() {
    }

    @Override
    public RxProperty<String> getUsername() {
        return name;
    }

    @Override
    public RxProperty<String> getPassword() {
        return code;
    }

    @Override
    public RxProperty<String> getNickname() {
        return type;
    }

    @Override
    public RxProperty<String> getGender() {
        return value;
    }

    @Override
    public RxProperty<String> getBirthday() {
        return unit;
    }

    @Override
    public RxProperty<String> getEmail() {
        return minValue;
    }

    @Override
    public RxProperty<String> getPhone() {
        return maxValue;
    }

    @Override
    public RxProperty<String> getRemark() {
        return sort;
    }

    @Override
    public void setUsername(String username) {
        name.set(username);
    }

    @Override
    public void setPassword(String password) {
        code.set(password);
    }

    @Override
    public void setNickname(String nickname) {
        type.set(nickname);
    }

    @Override
    public void setGender(String gender) {
        value.set(gender);
    }

    @Override
    public void setBirthday(String birthday) {
        unit.set(birthday);
    }

    @Override
    public void setEmail(String email) {
        minValue.set(email);
    }

    @Override
    public void setPhone(String phone) {
        maxValue.set(phone);
    }

    @Override
    public void setRemark(String remark) {
        sort.set(remark);
    }
}
