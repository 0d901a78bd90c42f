/*
 * Converts a PriceEntity into a BankAccount by storing price in bankName and unit in bankNumber; a
 * null entity returns null rather than an empty account.
 */
package com.bm.data.mapper;

import com.bm.api.model.BankAccount;
import com.bm.common.mapper.ListMapper;
import com.bm.data.entity.PriceEntity;

import org.androidannotations.annotations.EBean;

@EBean
public class PriceConverter extends ListMapper<PriceEntity, BankAccount> {
    @Override
    public BankAccount map(PriceEntity entity) {
        if (entity == null) {
            return null;
        }

        BankAccount model = new BankAccount();
        model.bankName = entity.price;
        model.bankNumber = entity.unit;
        return model;
    }
}
