/*
 * Models one sales transaction as a mutable bean: strings for number, date, product type and
 * order, a double amount and a boolean payment flag, read and written only through the getters and
 * setters.
 */
package com.belleto.dealersalesapp.Model;

public class Transaction {
    private String TransactionNumber;
    private String TransactionDate;
    private String ProductType;

    public String getTransactionNumber() {
        return TransactionNumber;
    }

    public String getTransactionDate() {
        return TransactionDate;
    }

    public String getProductType() {
        return ProductType;
    }

    public double getAmount() {
        return Amount;
    }

    public boolean isPaymentStatus() {
        return PaymentStatus;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setTransactionNumber(String transactionNumber) {
        TransactionNumber = transactionNumber;
    }

    public void setTransactionDate(String transactionDate) {
        TransactionDate = transactionDate;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setPaymentStatus(boolean paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    private double Amount;
    private boolean PaymentStatus;
    private String OrderNo;
    /**
     * Leaves every string null, Amount at 0.0 and PaymentStatus false, so fields can be filled one
     * by one through the setters.
     */
    public Transaction(){

    }

    /**
     * Sets every field except TransactionNumber, which stays null until setTransactionNumber is
     * called.
     */
    public Transaction(String transactionDate, String productType, double amount, boolean paymentStatus, String orderNo) {
        TransactionDate = transactionDate;
        ProductType = productType;
        Amount = amount;
        PaymentStatus = paymentStatus;
        OrderNo = orderNo;
    }

}
