/*
 * Turns a WalletInfo into an ItemDetailModel backed by CircleModelImpl, copying its fields and
 * parsing the count string into an int; a null wallet maps to null.
 */
package com.bm.presentation.model.convert;

import com.bm.api.model.WalletInfo;
import com.bm.common.mapper.ListMapper;
import com.bm.presentation.model.ItemDetailModel;
import com.bm.presentation.model.impl.CircleModelImpl;

import com.bm.util.AppUtils;
import org.androidannotations.annotations.EBean;

@EBean
public class PatientConverter extends ListMapper<WalletInfo, ItemDetailModel> {

    @Override
    public ItemDetailModel map(final WalletInfo src) {
        ItemDetailModel dest = null;

        if(src != null){
            dest = new CircleModelImpl();
            dest.setCode(src.id);
            dest.setLabel(src.docId);
            // A time part: price holds its start time, discount its end, stock whether it is bought.
            dest.setPrice(src.doctorTimePart);
            dest.setDiscount(src.visEndDateTime);
            dest.setStock(src.isBuy);
            dest.setUnit(src.unit);
            // doctorTimePart is written twice, once to price and once to spec, so both getters
            // return the same value.
            dest.setSpec(src.doctorTimePart);
            dest.setBrand(src.brand);
            dest.setOrigin(src.createTime);
            dest.setImage(src.image);
            // count arrives as text and is turned into an int by AppUtils.parseIntOrZero.
            dest.setCount(AppUtils.parseIntOrZero(src.count));
            dest.setQuantity(src.quantity);
        }

        return dest;
    }
}
