/*
 * RxJava function that converts a BankAccount list into a PasswordModel list through the Mapper's
 * mapList. loadAccount builds one per load from its current modelMapper, so a mapper replaced
 * later by setContext affects only later loads.
 */
package com.bm.presentation.presenter.account;

import com.bm.common.mapper.Mapper;
import com.bm.api.model.BankAccount;
import com.bm.presentation.model.PasswordModel;

import java.util.List;

import rx.functions.Func1;

final class ListMapFunc implements Func1<List<BankAccount>, List<PasswordModel>> {
    private final Mapper mapper;

    private ListMapFunc(Mapper<BankAccount, PasswordModel> mapper) {
        this.mapper = mapper;
    }

    public static Func1<List<BankAccount>, List<PasswordModel>> create(Mapper<BankAccount, PasswordModel> mapper) {
        return new ListMapFunc(mapper);
    }

    @Override
    public List<PasswordModel> call(List<BankAccount> list) {
        return mapper.mapList(list);
    }
}
