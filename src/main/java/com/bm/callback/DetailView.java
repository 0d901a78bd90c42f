/*
 * Getter and setter pairs for the fields of a detail record: name, bank account, ZFB account,
 * money, time, bank name, phone, and an int type. Every value is a string except the type.
 */
package com.bm.callback;

public interface DetailView {
    String getDetailName();

    void setDetailName(String name);

    String getDetailBankAccount();

    void setDetailBankAccount(String bankAccount);

    String getDetailZFBAccount();

    void setDetailZFBAccount(String zfbAccount);

    String getDetailMoney();

    void setDetailMoney(String money);

    String getDetailTime();

    void setDetailTime(String time);

    String getDetailBankName();

    void setDetailBankName(String bankName);

    String getDetailPhone();

    void setDetailPhone(String phone);

    int getDetailType();

    void setDetailType(int type);

}
