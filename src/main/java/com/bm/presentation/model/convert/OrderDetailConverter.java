package com.bm.presentation.model.convert;

import com.bm.api.model.PageLoader;
import com.bm.common.mapper.ListMapper;
import com.bm.presentation.model.IOrderModel;
import com.bm.presentation.model.impl.OrderModel;

import org.androidannotations.annotations.EBean;

@EBean
public class OrderDetailConverter extends ListMapper<PageLoader, IOrderModel> {

    @Override
    public IOrderModel map(final PageLoader src) {
        IOrderModel dest = null;

        if(src != null){
            dest = new OrderModel();
            dest.setOrderNo(src.id);
            dest.setProductName(src.productName);
            // reserveTime is trimmed, so it must be non-null. The other fields pass through
            // unchanged, and a null input yields null.
            dest.setQuantity(src.reserveTime.trim());
            dest.setPrice(src.price);
            dest.setTotalPrice(src.username);
            dest.setStatus(src.status);
            dest.setCreateTime(src.reservePhone);
            dest.setAddress(src.description);
        }

        return dest;
    }
}
