package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

public interface ICheckItemModel extends Parcelable {
    RxProperty<String> getLabel();
    RxProperty<Integer> getStatus();
    RxProperty<Integer> getSort();
    RxProperty<String> getRemark();
    RxProperty<String> getCode();
    RxProperty<String> getNote();
    void setLabel(String label);
    void setStatus(int status);
    void setSort(int sort);
    void setRemark(String remark);
    void setCode(String code);
    void setNote(String note);

    // A prenatal check record is read through these names: the patient uid (a, the hint), the
    // pregnancy week (b), the check number (c, also its id and index), the record (e, the key
    // merged from the server) and the check date (f).
    default RxProperty<String> a() { return getLabel(); }
    default RxProperty<Integer> b() { return getStatus(); }
    default RxProperty<Integer> c() { return getSort(); }
    default RxProperty<String> e() { return getRemark(); }
    default RxProperty<String> f() { return getCode(); }
    default void setHint(String hint) { setLabel(hint); }
    default RxProperty<Integer> getItemId() { return c(); }
    default RxProperty<Integer> getIndex() { return c(); }
    default RxProperty<String> getKey() { return e(); }
    default void setKey(String key) { setRemark(key); }
    default RxProperty<Integer> getCheckNumber() { return c(); }
    default RxProperty<Integer> getPregnancyWeek() { return b(); }
    default RxProperty<String> getValue() { return f(); }
    default RxProperty<String> getRecordStatus() { return e(); }
}
