/*
 * Holds commission figures as four observable strings, commission, bonus, rate and period, which
 * views can bind to through the live RxProperty objects the getters return. The values stay
 * strings throughout, so nothing here does arithmetic or checks their format. writeToParcel sends
 * them in declaration order, and MallCommissionModelCreator has to read them back in that order.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.presentation.model.IMallCommissionModel;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * 商城佣金信息模型实现
 */
public class MallCommissionModel implements IMallCommissionModel {
    private RxProperty<String> commission = RxProperty.create();
    private RxProperty<String> bonus = RxProperty.create();
    private RxProperty<String> rate = RxProperty.create();
    private RxProperty<String> period = RxProperty.create();

    public MallCommissionModel() {
    }

    /**
     * Fills all four properties in the same order writeToParcel writes them.
     */
    public MallCommissionModel(String commission, String bonus, String rate, String period) {
        this.commission.set(commission);
        this.bonus.set(bonus);
        this.rate.set(rate);
        this.period.set(period);
    }

    @Override
    public RxProperty<String> getCommission() {
        return commission;
    }

    @Override
    public RxProperty<String> getBonus() {
        return bonus;
    }

    @Override
    public RxProperty<String> getRate() {
        return rate;
    }

    @Override
    public RxProperty<String> getPeriod() {
        return period;
    }

    @Override
    public void setCommission(String commission) {
        this.commission.set(commission);
    }

    @Override
    public void setBonus(String bonus) {
        this.bonus.set(bonus);
    }

    @Override
    public void setRate(String rate) {
        this.rate.set(rate);
    }

    @Override
    public void setPeriod(String period) {
        this.period.set(period);
    }

    /**
     * Android uses this field by name to unparcel, so its reads must follow the order in
     * writeToParcel.
     */
    public static final Parcelable.Creator<MallCommissionModel> CREATOR = new MallCommissionModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four strings, with commission first and period last; a new field has to be added both
        // here and in the creator's reads.
        dest.writeString(commission.get());
        dest.writeString(bonus.get());
        dest.writeString(rate.get());
        dest.writeString(period.get());
    }
}
