/*
 * Turns an OrderInfo into a ShippingModel backed by DetailModelImpl, copying order number, time,
 * amount, status, pay type and remark into name, phone, address, zip, remark and tag.
 */
package com.bm.presentation.model.convert;

import com.bm.api.model.OrderInfo;
import com.bm.common.mapper.ListMapper;
import com.bm.presentation.model.ShippingModel;
import com.bm.presentation.model.impl.DetailModelImpl;

import org.androidannotations.annotations.EBean;

@EBean
public class ProfileConverter extends ListMapper<OrderInfo, ShippingModel> {

    @Override
    public ShippingModel map(final OrderInfo src) {
        // src must be non-null; reading orderNo from a null OrderInfo throws NullPointerException.
        ShippingModel dest = new DetailModelImpl();
        dest.setName(src.orderNo);
        dest.setPhone(src.orderTime);
        dest.setAddress(src.orderAmount);
        dest.setZip(src.orderStatus);
        dest.setRemark(src.payType);
        dest.setTag(src.remark);
        return dest;
    }
}
