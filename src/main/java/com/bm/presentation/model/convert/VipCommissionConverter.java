/*
 * Turns a CircleSummary into an IVipCommissionModel backed by VipCommissionModel, copying five
 * fields; a null summary maps to null.
 */
package com.bm.presentation.model.convert;

import com.bm.api.model.CircleSummary;
import com.bm.common.mapper.ListMapper;
import com.bm.presentation.model.IVipCommissionModel;
import com.bm.presentation.model.impl.VipCommissionModel;

import org.androidannotations.annotations.EBean;

@EBean
public class VipCommissionConverter extends ListMapper<CircleSummary, IVipCommissionModel> {

    @Override
    public IVipCommissionModel map(final CircleSummary src) {
        IVipCommissionModel dest = null;

        if(src != null){
            dest = new VipCommissionModel();
            // The order name feeds the VIP level, the user name the rate, the order time the
            // period and the price the bonus, while commission is copied straight through.
            dest.setVipLevel(src.orderName);
            dest.setRate(src.userName);
            dest.setCommission(src.commission);
            dest.setPeriod(src.orderTime);
            dest.setBonus(src.price);
        }

        return dest;
    }
}
