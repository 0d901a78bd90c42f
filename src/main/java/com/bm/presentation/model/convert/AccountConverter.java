/*
 * Turns a TransferRecord into an OrderInfoModel backed by InputModelImpl, copying six source
 * fields into the model's setters one by one, such as bankName into the order id and status into
 * the address.
 */
package com.bm.presentation.model.convert;

import com.bm.api.model.TransferRecord;
import com.bm.common.mapper.ListMapper;
import com.bm.presentation.model.OrderInfoModel;
import com.bm.presentation.model.impl.InputModelImpl;

import org.androidannotations.annotations.EBean;

@EBean
public class AccountConverter extends ListMapper<TransferRecord, OrderInfoModel> {

    @Override
    public OrderInfoModel map(final TransferRecord src) {
        OrderInfoModel dest = null;

        // A null record maps to null, not to an empty model, so a caller converting many records
        // must expect null entries.
        if (src != null) {
            dest = new InputModelImpl();
            dest.setOrderId(src.bankName);
            dest.setStatus(src.bankNumber);
            dest.setCreated(src.time);
            dest.setPayType(src.remark);
            dest.setAddress(src.status);
            dest.setAmount(src.amount);
        }
        return dest;
    }
}
