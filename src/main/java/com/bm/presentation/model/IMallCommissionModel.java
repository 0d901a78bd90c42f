package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IMallCommissionModel extends Parcelable {
    RxProperty<String> getCommission();
    RxProperty<String> getBonus();
    RxProperty<String> getRate();
    RxProperty<String> getPeriod();
    void setCommission(String commission);
    void setBonus(String bonus);
    void setRate(String rate);
    void setPeriod(String period);
}
