package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IVipCommissionModel extends Parcelable {
    RxProperty<String> getVipLevel();
    RxProperty<String> getCommission();
    RxProperty<String> getRate();
    RxProperty<String> getBonus();
    RxProperty<String> getPeriod();
    void setVipLevel(String vipLevel);
    void setCommission(String commission);
    void setRate(String rate);
    void setBonus(String bonus);
    void setPeriod(String period);
}
