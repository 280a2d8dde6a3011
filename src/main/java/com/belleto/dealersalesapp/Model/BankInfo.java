/*
 * Pairs a payment bank's integer ID with its name, read and written through plain getters and
 * setters with no checks.
 */
package com.belleto.dealersalesapp.Model;

public class BankInfo {
    private int PaymentBankID;
    private String BankName;

    public int getPaymentBankID() {
        return PaymentBankID;
    }

    public String getBankName() {
        return BankName;
    }

    public void setPaymentBankID(int paymentBankID) {
        PaymentBankID = paymentBankID;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }
}
