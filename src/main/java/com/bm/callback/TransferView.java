/*
 * Getter and setter pairs for a transfer row: time, Fubi, bank number, ZFB number, an int type and
 * an int status mark.
 */
package com.bm.callback;

public interface TransferView {
    String getTime();
    void setTime(String time);

    String getFubi();
    void setFubi(String fubi);

    String getBankNumber();
    void setBankNumber(String bankNumber);

    int getType();
    void setType(int type);

    int getStatusMark();
    void setStatusMark(int statusMark);

    String getZFBNumber();
    void setZFBNumber(String bankNumber);

}
