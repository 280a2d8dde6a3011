/*
 * Carries one payment entry for an order (bank and branch names, amount, a status text and a
 * product type) as a plain holder of getters and setters. Unlike OrderStatus it does not implement
 * Serializable, and no field is checked or derived.
 */
package com.belleto.dealersalesapp.Model;

public class Payment
{
    private String PaymentDate;
    private String OrderNo;
    private String BankName;
    private String BranchName;
    /**
     * Stored as a double with no rounding, so sums of many amounts can show binary fraction
     * errors, such as 0.1 + 0.2 giving 0.30000000000000004.
     */
    private double Amount;
    private String PaymentStatus;
    private String ProductType;

    public String getPaymentDate() {
        return PaymentDate;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public String getBankName() {
        return BankName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public double getAmount() {
        return Amount;
    }

    public String getPaymentStatus() {
        return PaymentStatus;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setPaymentDate(String paymentDate) {
        PaymentDate = paymentDate;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setPaymentStatus(String paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public Payment() {
    }

    /**
     * Sets all seven fields in one call. The order number is only text here and is not linked to
     * any OrderStatus object.
     */
    public Payment(String paymentDate, String orderNo, String bankName, String branchName, double amount, String paymentStatus, String productType) {
        PaymentDate = paymentDate;
        OrderNo = orderNo;
        BankName = bankName;
        BranchName = branchName;
        Amount = amount;
        PaymentStatus = paymentStatus;
        ProductType = productType;
    }
}
