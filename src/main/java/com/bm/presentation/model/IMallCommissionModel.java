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

    // The list row and the detail screen read a mall commission through these names; the
    // converter puts the order's name, commission, price and time in the slots above.
    default RxProperty<String> getName() { return getCommission(); }
    default RxProperty<String> description() { return getCommission(); }
    default RxProperty<String> getAmount() { return getBonus(); }
    default RxProperty<String> amount() { return getBonus(); }
    default RxProperty<String> totalAmount() { return getRate(); }
    default RxProperty<String> getTime() { return getPeriod(); }
    default RxProperty<String> time() { return getPeriod(); }
}
