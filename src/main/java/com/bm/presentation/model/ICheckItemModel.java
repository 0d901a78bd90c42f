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
}
