/*
 * Turns a CircleSummary into an IMallCommissionModel backed by MallCommissionModel, copying four
 * fields; a null summary maps to null.
 */
package com.bm.presentation.model.convert;

import com.bm.api.model.CircleSummary;
import com.bm.common.mapper.ListMapper;
import com.bm.presentation.model.IMallCommissionModel;
import com.bm.presentation.model.impl.MallCommissionModel;

import org.androidannotations.annotations.EBean;

@EBean
public class MallCommissionConverter extends ListMapper<CircleSummary, IMallCommissionModel> {

    @Override
    public IMallCommissionModel map(final CircleSummary src) {
        IMallCommissionModel dest = null;

        if(src != null){
            dest = new MallCommissionModel();
            // The order name goes to commission, the source commission to bonus, the order time to
            // period and the price to rate, so each setter receives a differently named source
            // field.
            dest.setCommission(src.orderName);
            dest.setBonus(src.commission);
            dest.setPeriod(src.orderTime);
            dest.setRate(src.price);
        }

        return dest;
    }
}
