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
            dest.setVipLevel(src.vipLevel);
            dest.setRate(src.rate);
            dest.setCommission(src.commission);
            dest.setPeriod(src.period);
            dest.setBonus(src.bonus);
        }

        return dest;
    }
}
