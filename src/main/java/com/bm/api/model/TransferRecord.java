package com.bm.api.model;

/**
 * Amount and time are kept as strings exactly as received.
 */
public class TransferRecord {
    public String createDateTime;
    public String doctorId;
    public String doctorImage;
    public String doctorName;
    public String hospitalName;
    public String technical;


    public String time;
    public String amount;
    public String bankNumber;
    public String status;
    public String bankName;
    public String remark;

}
