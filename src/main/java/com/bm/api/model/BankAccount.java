/*
 * Plain data holder that pairs a bank name with a bank number.
 */
package com.bm.api.model;

public class BankAccount {
    public String bankName;
    public String bankNumber;
}
