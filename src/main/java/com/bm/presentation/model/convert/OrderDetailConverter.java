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
            dest.setOrderNo(src.orderNo);
            dest.setProductName(src.productName);
            // quantity is trimmed, so it must be non-null. The other fields pass through
            // unchanged, and a null input yields null.
            dest.setQuantity(src.quantity.trim());
            dest.setPrice(src.price);
            dest.setTotalPrice(src.totalPrice);
            dest.setStatus(src.status);
            dest.setCreateTime(src.createTime);
            dest.setAddress(src.address);
        }

        return dest;
    }
}
