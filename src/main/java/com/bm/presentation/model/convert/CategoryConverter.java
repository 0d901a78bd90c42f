/*
 * Turns a BankAccount into a PasswordModel backed by ContactModelImpl, placing the bank name in
 * the old-password slot and the bank number in the new-password slot.
 */
package com.bm.presentation.model.convert;

import com.bm.api.model.BankAccount;
import com.bm.common.mapper.ListMapper;
import com.bm.presentation.model.PasswordModel;
import com.bm.presentation.model.impl.ContactModelImpl;

import org.androidannotations.annotations.EBean;

@EBean
public class CategoryConverter extends ListMapper<BankAccount, PasswordModel> {

    @Override
    public PasswordModel map(final BankAccount src) {
        PasswordModel dest = null;

        // A null account yields a null model and no ContactModelImpl is created.
        if(src != null){
            dest = new ContactModelImpl();
            dest.setOldPassword(src.bankName);
            dest.setNewPassword(src.bankNumber);
        }

        return dest;
    }
}
