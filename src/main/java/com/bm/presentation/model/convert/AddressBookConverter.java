/*
 * Turns an OrderDetail into an AccountModel backed by ReceiptModelImpl, copying order number,
 * time, amount, status, pay type and remark into the user, pass, mail, nick, avatar and sign
 * setters.
 */
package com.bm.presentation.model.convert;

import com.bm.api.model.OrderDetail;
import com.bm.common.mapper.ListMapper;
import com.bm.presentation.model.AccountModel;
import com.bm.presentation.model.impl.ReceiptModelImpl;

import org.androidannotations.annotations.EBean;

@EBean
public class AddressBookConverter extends ListMapper<OrderDetail, AccountModel> {

    @Override
    public AccountModel map(final OrderDetail src) {
        // src must be non-null: reading orderNo from a null OrderDetail throws
        // NullPointerException.
        AccountModel dest = new ReceiptModelImpl();
        dest.setUser(src.orderNo);
        dest.setPass(src.orderTime);
        dest.setMail(src.orderAmount);
        dest.setNick(src.orderStatus);
        dest.setAvatar(src.payType);
        dest.setSign(src.remark);
        return dest;
    }
}
