/*
 * Describes one payment line inside a sales collection: payment type and its name, bank and branch
 * ids and names, date, amount, reference number and date, and a revision amount. The two ids are
 * private while the other eleven fields are public, so those eleven can be read or changed
 * directly as well as through the getters and setters.
 */
package com.belleto.dealersalesapp.Model;

public class SalesCollectionDetails
{
    /**
     * The eleven-argument constructor sets neither id, so both stay 0 until their setters are
     * called.
     */
    private int SalesCollectionDetailId;
    private int SalesCollectionMasterId;
    /**
     * Public, so any code can assign these fields directly and skip the setters. The setters add
     * no checks, so both paths store the same thing.
     */
    public String PaymentType;
    public String PaymentTypeName;

    /**
     * Bank and branch ids and names are stored separately, and nothing keeps BankId and BankName
     * describing the same bank.
     */
    public int BankId;
    public int BranchId;
    public String BankName;
    public String BranchName;
    public String PaymentDate;
    public double PaymentAmount;
    public String RefNo;
    public String RefDate;
    /**
     * A double separate from PaymentAmount; nothing here adds, subtracts or compares the two.
     */
    public double RevisionAmt;

    public SalesCollectionDetails(String paymentType, String paymentTypeName, int bankId, int branchId, String bankName, String branchName, String paymentDate, double paymentAmount, String refNo, String refDate, double revisionAmt) {
        PaymentType = paymentType;
        PaymentTypeName = paymentTypeName;
        BankId = bankId;
        BranchId = branchId;
        BankName = bankName;
        BranchName = branchName;
        PaymentDate = paymentDate;
        PaymentAmount = paymentAmount;
        RefNo = refNo;
        RefDate = refDate;
        RevisionAmt = revisionAmt;
    }

    public SalesCollectionDetails() {
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public String getPaymentTypeName() {
        return PaymentTypeName;
    }

    public int getBankId() {
        return BankId;
    }

    public int getBranchId() {
        return BranchId;
    }

    public String getBankName() {
        return BankName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getPaymentDate() {
        return PaymentDate;
    }

    public double getPaymentAmount() {
        return PaymentAmount;
    }

    public String getRefNo() {
        return RefNo;
    }

    public String getRefDate() {
        return RefDate;
    }

    public double getRevisionAmt() {
        return RevisionAmt;
    }

    /**
     * The getter and setter names end in DetailsId while the field is SalesCollectionDetailId, but
     * both methods reach that same field despite the different spelling.
     */
    public int getSalesCollectionDetailsId() {
        return SalesCollectionDetailId;
    }

    public int getSalesCollectionMasterId() {
        return SalesCollectionMasterId;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        PaymentTypeName = paymentTypeName;
    }

    public void setBankId(int bankId) {
        BankId = bankId;
    }

    public void setBranchId(int branchId) {
        BranchId = branchId;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public void setPaymentDate(String paymentDate) {
        PaymentDate = paymentDate;
    }

    public void setPaymentAmount(double paymentAmount) {
        PaymentAmount = paymentAmount;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
    }

    public void setRefDate(String refDate) {
        RefDate = refDate;
    }

    public void setRevisionAmt(double revisionAmt) {
        RevisionAmt = revisionAmt;
    }

    public void setSalesCollectionDetailsId(int salesCollectionDetailsId) {
        SalesCollectionDetailId = salesCollectionDetailsId;
    }

    public void setSalesCollectionMasterId(int salesCollectionMasterId) {
        SalesCollectionMasterId = salesCollectionMasterId;
    }
}
