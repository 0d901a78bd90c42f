/*
 * Holds one transfer's time, amount, bank name and number, status and remark as strings.
 */
package com.bm.api.model;

public class TransferRecord {

    public String time;
    public String amount;
    public String bankNumber;
    public String status;
    public String bankName;
    public String remark;

}
