/*
 * Holds one check item as six observable properties that views can bind to, and flattens them into
 * an Android Parcel for passing between components. The getters hand out the live RxProperty
 * objects, so setting a value through one of them changes this model directly. The setters push
 * new values into those same objects rather than replacing them. Values go into the Parcel in a
 * fixed order, and the CheckItemModelCreator side has to read them back in that order.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.presentation.model.ICheckItemModel;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * 检查项目信息模型实现
 */
public class CheckItemModel implements ICheckItemModel {
    private RxProperty<String> label = RxProperty.create();
    private RxProperty<Integer> status = RxProperty.create();
    private RxProperty<Integer> sort = RxProperty.create();

    private RxProperty<String> remark = RxProperty.create();
    private RxProperty<String> code = RxProperty.create();
    private RxProperty<String> note = RxProperty.create();

    /**
     * Sets nothing, so every property stays as RxProperty.create() left it until a setter or the
     * creator fills it.
     */
    public CheckItemModel() {
    }

    public CheckItemModel(String label, int status, int sort, String remark, String code, String note) {
        this.label.set(label);
        this.status.set(status);
        this.sort.set(sort);
        this.remark.set(remark);
        this.code.set(code);
        this.note.set(note);
    }

    @Override
    public RxProperty<String> getLabel() {
        return label;
    }

    @Override
    public RxProperty<Integer> getStatus() {
        return status;
    }

    @Override
    public RxProperty<Integer> getSort() {
        return sort;
    }

    @Override
    public RxProperty<String> getRemark() {
        return remark;
    }

    @Override
    public RxProperty<String> getCode() {
        return code;
    }

    @Override
    public RxProperty<String> getNote() {
        return note;
    }

    @Override
    public void setLabel(String label) {
        this.label.set(label);
    }

    @Override
    public void setStatus(int status) {
        this.status.set(status);
    }

    @Override
    public void setSort(int sort) {
        this.sort.set(sort);
    }

    @Override
    public void setRemark(String remark) {
        this.remark.set(remark);
    }

    @Override
    public void setCode(String code) {
        this.code.set(code);
    }

    @Override
    public void setNote(String note) {
        this.note.set(note);
    }

    /**
     * Android finds this static field by name to rebuild the model from a Parcel, so its reads
     * must mirror writeToParcel field for field.
     */
    public static final Parcelable.Creator<CheckItemModel> CREATOR = new CheckItemModelCreator();

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label.get());
        // status and sort are unboxed from Integer here, so both must hold a value before writing,
        // because a null would throw NullPointerException.
        dest.writeInt(status.get());
        dest.writeInt(sort.get());
        dest.writeString(remark.get());
        dest.writeString(code.get());
        dest.writeString(note.get());
    }
}
