/*
 * Holds VIP commission figures, namely level, commission, rate, bonus and period, as five
 * observable strings and writes them into an Android Parcel. The getters return the live
 * RxProperty objects for binding, the setters push values into them, and the full constructor sets
 * all five. writeToParcel uses declaration order, and VipCommissionModelCreator has to follow that
 * order when reading.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.presentation.model.IVipCommissionModel;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * VIP佣金信息模型实现
 */
public class VipCommissionModel implements IVipCommissionModel {
    private RxProperty<String> vipLevel = RxProperty.create();
    private RxProperty<String> commission = RxProperty.create();
    private RxProperty<String> rate = RxProperty.create();
    private RxProperty<String> bonus = RxProperty.create();
    private RxProperty<String> period = RxProperty.create();

    public VipCommissionModel() {
    }

    public VipCommissionModel(String vipLevel, String commission, String rate, String bonus, String period) {
        this.vipLevel.set(vipLevel);
        this.commission.set(commission);
        this.rate.set(rate);
        this.bonus.set(bonus);
        this.period.set(period);
    }

    @Override
    public RxProperty<String> getVipLevel() {
        return vipLevel;
    }

    @Override
    public RxProperty<String> getCommission() {
        return commission;
    }

    @Override
    public RxProperty<String> getRate() {
        return rate;
    }

    @Override
    public RxProperty<String> getBonus() {
        return bonus;
    }

    @Override
    public RxProperty<String> getPeriod() {
        return period;
    }

    @Override
    public void setVipLevel(String vipLevel) {
        this.vipLevel.set(vipLevel);
    }

    @Override
    public void setCommission(String commission) {
        this.commission.set(commission);
    }

    @Override
    public void setRate(String rate) {
        // Goes through getRate() instead of the field. Here that returns the same rate property,
        // but a subclass that overrides getRate() would redirect this write.
        this.getRate().set(rate);
    }

    @Override
    public void setBonus(String bonus) {
        this.bonus.set(bonus);
    }

    @Override
    public void setPeriod(String period) {
        this.period.set(period);
    }

    /**
     * Android reads this field by name, so its reads must match the five writes in writeToParcel.
     */
    public static final Parcelable.Creator<VipCommissionModel> CREATOR = new VipCommissionModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vipLevel.get());
        dest.writeString(commission.get());
        // rate is written before bonus here, while MallCommissionModel writes bonus before rate,
        // so each creator must follow its own class's order.
        dest.writeString(rate.get());
        dest.writeString(bonus.get());
        dest.writeString(period.get());
    }
}
