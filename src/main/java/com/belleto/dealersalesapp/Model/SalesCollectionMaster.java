/*
 * Holds a sales collection header for one customer: customer code, id and phone, available and
 * approved credit limits, creator, acceptance and status fields, company, territory and area
 * names, a payment date, several flags, and the list of SalesCollectionDetails payment lines.
 * Every field is private except that list, which is public and starts null. Values are stored
 * exactly as passed, and no credit-limit check, total or status rule is applied here.
 */
package com.belleto.dealersalesapp.Model;

import java.util.List;

public class SalesCollectionMaster
{
    private String CustomerCode;
    private int CustomerId;
    private String CustomerPhone;
    /**
     * Both limits are plain doubles with no relation enforced, so an available limit above the
     * approved one is stored as given.
     */
    private double AvailableCrLimit;
    private double ApprovedCrLimit;
    private String Remark;
    private String CreateBy;
    /**
     * The boolean getters are mixed: getIsAdvanced and getUploadStatus use get, while isModify and
     * isDealerApp use is.
     */
    private boolean IsAdvanced;
    /**
     * An int status code whose values are not defined in this class.
     */
    private int SrStatus;
    private boolean UploadStatus;
    private String CreateDate;
    private int CompanyId;
    private String CompanyShortName;
    private String ReceiveStatus;
    /**
     * The long constructor does not set this, so it stays 0 unless setSalesCollectionMasterId is
     * called. Nothing here copies it into the SalesCollectionMasterId of the detail lines.
     */
    private int SalesCollectionMasterId;
    private String AcceptBy;
    private String AcceptDate;
    private String Reason;
    /**
     * SterritoriName and SAreaName are names only; this class keeps no id for the territory or the
     * area.
     */
    private String SterritoriName;
    private String SAreaName;
    private boolean IsModify;
    /**
     * Another string date with no format check, separate from the PaymentDate that each detail
     * line carries.
     */
    private String PaymentDate;
    private boolean DealerApp;

    /**
     * Public and explicitly null, so code may replace it directly. Until a list is assigned,
     * iterating it throws NullPointerException.
     */
    public List<SalesCollectionDetails> salesCollectionDetails = null;

    public SalesCollectionMaster() {
    }

    /**
     * Sets seventeen scalar fields and the detail list. CreateDate, ReceiveStatus,
     * SalesCollectionMasterId, SterritoriName, SAreaName and IsModify are left at their defaults
     * of null, 0 or false. The list reference is kept, not copied, and may be null.
     */
    public SalesCollectionMaster(String customerCode, int customerId, String customerPhone, double availableCrLimit, double approvedCrLimit, String remark, String createBy, boolean isAdvanced, int srStatus, boolean uploadStatus, int companyId, String companyShortName, String acceptBy, String acceptDate, String reason, String paymentDate, boolean dealerApp, List<SalesCollectionDetails> salesCollectionDetails) {
        CustomerCode = customerCode;
        CustomerId = customerId;
        CustomerPhone = customerPhone;
        AvailableCrLimit = availableCrLimit;
        ApprovedCrLimit = approvedCrLimit;
        Remark = remark;
        CreateBy = createBy;
        IsAdvanced = isAdvanced;
        SrStatus = srStatus;
        UploadStatus = uploadStatus;
        CompanyId = companyId;
        CompanyShortName = companyShortName;
        AcceptBy = acceptBy;
        AcceptDate = acceptDate;
        Reason = reason;
        PaymentDate = paymentDate;
        DealerApp = dealerApp;
        this.salesCollectionDetails = salesCollectionDetails;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public double getAvailableCrLimit() {
        return AvailableCrLimit;
    }

    public double getApprovedCrLimit() {
        return ApprovedCrLimit;
    }

    public String getRemark() {
        return Remark;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public boolean getIsAdvanced() {
        return IsAdvanced;
    }

    public int getSrStatus() {
        return SrStatus;
    }

    public boolean getUploadStatus() {
        return UploadStatus;
    }

    /**
     * Returns the list reference itself, so changes made through it alter this master's lines.
     */
    public List<SalesCollectionDetails> getSalesCollectionDetails() {
        return salesCollectionDetails;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public String getCompanyShortName() {
        return CompanyShortName;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public String getReceiveStatus() {
        return ReceiveStatus;
    }

    public int getSalesCollectionMasterId() {
        return SalesCollectionMasterId;
    }

    public String getAcceptBy() {
        return AcceptBy;
    }

    public String getAcceptDate() {
        return AcceptDate;
    }

    public String getReason() {
        return Reason;
    }

    public String getSterritoriName() {
        return SterritoriName;
    }

    public String getSAreaName() {
        return SAreaName;
    }

    public boolean isModify() {
        return IsModify;
    }

    public String getPaymentDate() {
        return PaymentDate;
    }

    public boolean isDealerApp() {
        return DealerApp;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public void setAvailableCrLimit(double availableCrLimit) {
        AvailableCrLimit = availableCrLimit;
    }

    public void setApprovedCrLimit(double approvedCrLimit) {
        ApprovedCrLimit = approvedCrLimit;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public void setIsAdvanced(boolean isAdvanced) {
        IsAdvanced = isAdvanced;
    }

    public void setSrStatus(int srStatus) {
        SrStatus = srStatus;
    }

    public void setUploadStatus(boolean uploadStatus) {
        UploadStatus = uploadStatus;
    }

    /**
     * Stores the given reference in place of any earlier list; null is accepted.
     */
    public void setSalesCollectionDetails(List<SalesCollectionDetails> salesCollectionDetails) {
        this.salesCollectionDetails = salesCollectionDetails;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }

    public void setCompanyShortName(String companyShortName) {
        CompanyShortName = companyShortName;
    }

    public void setCustomerPhone(String customerPhone) {
        CustomerPhone = customerPhone;
    }

    public void setReceiveStatus(String receiveStatus) {
        ReceiveStatus = receiveStatus;
    }

    public void setSalesCollectionMasterId(int salesCollectionMasterId) {
        SalesCollectionMasterId = salesCollectionMasterId;
    }

    public void setAcceptBy(String acceptBy) {
        AcceptBy = acceptBy;
    }

    public void setAcceptDate(String acceptDate) {
        AcceptDate = acceptDate;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public void setSterritoriName(String sterritoriName) {
        SterritoriName = sterritoriName;
    }

    public void setSAreaName(String SAreaName) {
        this.SAreaName = SAreaName;
    }

    public void setPaymentDate(String paymentDate) {
        PaymentDate = paymentDate;
    }

    public void setDealerApp(boolean dealerApp) {
        DealerApp = dealerApp;
    }
}
