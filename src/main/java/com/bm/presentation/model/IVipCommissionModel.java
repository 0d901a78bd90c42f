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

    // The list row and the detail screen read a VIP commission through these names; the converter
    // puts the order's name (the VIP type), commission, patient, price and time in the slots above.
    default RxProperty<String> type() { return getVipLevel(); }
    default RxProperty<String> amount() { return getCommission(); }
    default RxProperty<String> getPatientName() { return getRate(); }
    default RxProperty<String> source() { return getRate(); }
    default RxProperty<String> totalAmount() { return getBonus(); }
    default RxProperty<String> getPurchasePeriod() { return getPeriod(); }
    default RxProperty<String> months() { return getPeriod(); }
}
