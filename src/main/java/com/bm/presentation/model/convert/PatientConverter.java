package com.bm.presentation.model.convert;

import com.bm.api.model.WalletInfo;
import com.bm.common.mapper.ListMapper;
import com.bm.presentation.model.ItemDetailModel;
import com.bm.presentation.model.impl.CircleModelImpl;

import org.androidannotations.annotations.EBean;

@EBean
public class PatientConverter extends ListMapper<WalletInfo, ItemDetailModel> {

    @Override
    public ItemDetailModel map(final WalletInfo src) {
        ItemDetailModel dest = null;

        if(src != null){
            dest = new CircleModelImpl();
            dest.setCode(src.code);
            dest.setLabel(src.label);
            dest.setPrice(src.price);
            dest.setDiscount(src.discount);
            dest.setStock(src.stock);
            dest.setUnit(src.unit);
            dest.setSpec(src.spec);
            dest.setBrand(src.brand);
            dest.setOrigin(src.origin);
            dest.setImage(src.image);
            dest.setCount(src.count);
            dest.setQuantity(src.quantity);
        }

        return dest;
    }
}
