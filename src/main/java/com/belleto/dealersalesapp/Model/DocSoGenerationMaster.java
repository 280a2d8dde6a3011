/*
 * Holds the header of one sales order with its detail lines, plus later delivery-order, approval,
 * challan and delivery-confirmation figures for the same order. Fields marked with @Expose and
 * @SerializedName form the JSON shape, and the DocSoGenerationDetails lines arrive through
 * DocSoGenDetails. The stage fields from SID down carry no annotations. Nothing is computed or
 * checked: each getter returns its field and each setter assigns its argument, so totals are only
 * as consistent as whoever fills them. Many fields are public, so callers can also bypass the
 * accessors.
 */
package com.belleto.dealersalesapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an order also writes its detail list, which works because DocSoGenerationDetails is
 * Serializable. The concrete List stored in DocSoGenDetails must be serializable too, or writing
 * fails with NotSerializableException.
 */
public class DocSoGenerationMaster implements Serializable {

    @Expose
    @SerializedName("DocSoGenerationId")
    public int DocSoGenerationId;
    @Expose
    @SerializedName("DocSoGenerationNo")
    public String DocSoGenerationNo;
    /**
     * Private, unlike its public neighbours, so outside code reaches it only through getDivisionID
     * and setDivisionID. Gson still fills it by reflection.
     */
    @Expose
    @SerializedName("DivisionID")
    private int DivisionID;
    @Expose
    @SerializedName("STerritoryId")
    public int STerritoryId;
    @Expose
    @SerializedName("AgentID")
    public int AgentID;
    /**
     * Dates are kept as plain strings and never parsed here, so whatever format the JSON or the
     * caller supplies is stored unchanged.
     */
    @Expose
    @SerializedName("SoDate")
    public String SoDate;
    @Expose
    @SerializedName("ExpectedDeliveryDate")
    public String ExpectedDeliveryDate;
    @Expose
    @SerializedName("SalesPerson")
    public String SalesPerson;
    @Expose
    @SerializedName("CreatedBy")
    public String CreatedBy;
    @Expose
    @SerializedName("CreatedDate")
    public String CreatedDate;
    @Expose
    @SerializedName("UpdatedBy")
    public String UpdatedBy;
    @Expose
    @SerializedName("UpdatedDate")
    public String UpdatedDate;
    /**
     * Numeric pay-type code. PayTypeName holds its text separately, and nothing keeps the two in
     * step.
     */
    @Expose
    @SerializedName("PayType")
    public int PayType;
    @Expose
    @SerializedName("TerritoryName")
    public String TerritoryName;
    @Expose
    @SerializedName("AgentName")
    public String AgentName;
    @Expose
    @SerializedName("PayTypeName")
    public String PayTypeName;
    /**
     * Boxed Double rather than double: a missing or null JSON value leaves it null, where a
     * primitive field would read 0.0.
     */
    @Expose
    @SerializedName("GrandTotalQty")
    public Double GrandTotalQty;
    @Expose
    @SerializedName("GrandTotalAmount")
    public Double GrandTotalAmount;
    /**
     * Primitive, so an absent key reads as false.
     */
    @Expose
    @SerializedName("IsHCVaccination")
    public boolean IsHCVaccination;
    @Expose
    @SerializedName("HatcheryID")
    public int HatcheryID;
    @Expose
    @SerializedName("SAreaID")
    public int SAreaID;
    @Expose
    @SerializedName("Remarks")
    public String Remarks;
    @Expose
    @SerializedName("ReferenceNumber")
    public String ReferenceNumber;
    @Expose
    @SerializedName("ReferenceDate")
    public String ReferenceDate;
    @Expose
    @SerializedName("SAreaName")
    public String SAreaName;
    @Expose
    @SerializedName("HatcheryName")
    public String HatcheryName;
    /**
     * Starts null and stays null when the JSON has no DocSoGenDetails key or sends null, so
     * callers must check before iterating. A JSON array of two objects gives a list of two
     * DocSoGenerationDetails.
     */
    @Expose
    @SerializedName("DocSoGenDetails")
    public List<DocSoGenerationDetails> DocSoGenDetails = null;
    /**
     * ZoneID, ThanaID and SDistrictId are private but still exposed, so they travel in JSON while
     * code can set them only through their setters.
     */
    @Expose
    @SerializedName("ZoneID")
    private int ZoneID;
    @Expose
    @SerializedName("ThanaID")
    private int ThanaID;
    @Expose
    @SerializedName("SDistrictId")
    private int SDistrictId;
    private int SID;
    /**
     * The flag and DONumber/DODate are set independently, and nothing ties IsDOGenerate to a
     * non-null DONumber.
     */
    private boolean IsDOGenerate;
    private String DONumber;
    private String DODate;
    /**
     * Stage totals are primitive doubles, so an unset total and a real zero both read 0.0. The
     * quantity and amount pairs for DO, approval, challan and delivery confirmation are never
     * compared here, so each is stored as given.
     */
    private double totalDOQty;
    private double totalDOAmount;
    private double totalDOApproveQty;
    private double totalDOApproveAmount;
    private String ChallanNo;
    private String ChallanDate;
    private double totalChallanQty;
    private double totalChallanAmount;
    private String DeliveryConfirmDate;
    private double totalDeliveryConfirmQty;
    private double totalDeliveryConfirmAmount;

    /**
     * App-side creation time is kept as a string, and DealerApp is an int whose values are not
     * checked here.
     */
    private String AppsCreatetime;
    private int DealerApp;

    /**
     * No access modifier: these fields are package-private, so other classes in the Model package
     * can read and write them directly as well as through the accessors.
     */
    String AgentPhone;
    String DeliveryLocation;
    String DeliveryLocationPhone;
    String DeliveryLocationDetails;

    /**
     * Getters return the field as is. The public fields above can also be read directly, so the
     * getter is not the only way in.
     */
    public int getDocSoGenerationId() {
        return DocSoGenerationId;
    }

    public String getDocSoGenerationNo() {
        return DocSoGenerationNo;
    }

    public int getSTerritoryId() {
        return STerritoryId;
    }

    public int getAgentID() {
        return AgentID;
    }

    public String getSoDate() {
        return SoDate;
    }

    public String getExpectedDeliveryDate() {
        return ExpectedDeliveryDate;
    }

    public int getPayType() {
        return PayType;
    }

    public String getSalesPerson() {
        return SalesPerson;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public String getUpdatedBy() {
        return UpdatedBy;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public String getTerritoryName() {
        return TerritoryName;
    }

    public String getAgentName() {
        return AgentName;
    }

    public String getPayTypeName() {
        return PayTypeName;
    }

    /**
     * Returns the boxed value, which may be null. In that case an assignment such as double q =
     * getGrandTotalQty() throws NullPointerException.
     */
    public Double getGrandTotalQty() {
        return GrandTotalQty;
    }

    public Double getGrandTotalAmount() {
        return GrandTotalAmount;
    }

    public boolean isHCVaccination() {
        return IsHCVaccination;
    }

    public int getHatcheryID() {
        return HatcheryID;
    }

    public int getSAreaID() {
        return SAreaID;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getReferenceNumber() {
        return ReferenceNumber;
    }

    public String getReferenceDate() {
        return ReferenceDate;
    }

    public String getSAreaName() {
        return SAreaName;
    }

    public String getHatcheryName() {
        return HatcheryName;
    }

    /**
     * Returns the stored list itself, or null. Adding or removing lines through it changes this
     * order's details.
     */
    public List<DocSoGenerationDetails> getDocSoGenDetails() {
        return DocSoGenDetails;
    }

    public int getDivisionID() {
        return DivisionID;
    }

    public int getZoneID() {
        return ZoneID;
    }

    public int getThanaID() {
        return ThanaID;
    }

    public int getSDistrictId() {
        return SDistrictId;
    }

    public int getSID() {
        return SID;
    }

    public boolean isDOGenerate() {
        return IsDOGenerate;
    }

    public String getDONumber() {
        return DONumber;
    }

    public String getDODate() {
        return DODate;
    }

    public double getTotalDOQty() {
        return totalDOQty;
    }

    public double getTotalDOAmount() {
        return totalDOAmount;
    }

    public double getTotalDOApproveQty() {
        return totalDOApproveQty;
    }

    public double getTotalDOApproveAmount() {
        return totalDOApproveAmount;
    }

    public String getChallanNo() {
        return ChallanNo;
    }

    public String getChallanDate() {
        return ChallanDate;
    }

    public double getTotalChallanQty() {
        return totalChallanQty;
    }

    public double getTotalChallanAmount() {
        return totalChallanAmount;
    }

    public String getDeliveryConfirmDate() {
        return DeliveryConfirmDate;
    }

    public double getTotalDeliveryConfirmQty() {
        return totalDeliveryConfirmQty;
    }

    public double getTotalDeliveryConfirmAmount() {
        return totalDeliveryConfirmAmount;
    }

    public String getAppsCreatetime() {
        return AppsCreatetime;
    }

    public String getAgentPhone() {
        return AgentPhone;
    }

    public String getDeliveryLocation() {
        return DeliveryLocation;
    }

    public String getDeliveryLocationPhone() {
        return DeliveryLocationPhone;
    }

    public String getDeliveryLocationDetails() {
        return DeliveryLocationDetails;
    }

    /**
     * Setters assign their argument without validation, so negative quantities, empty strings and
     * null strings are stored as given.
     */
    public void setDocSoGenerationNo(String docSoGenerationNo) {
        DocSoGenerationNo = docSoGenerationNo;
    }

    public void setDocSoGenerationId(int docSoGenerationId) {
        DocSoGenerationId = docSoGenerationId;
    }

    public void setSTerritoryId(int STerritoryId) {
        this.STerritoryId = STerritoryId;
    }

    public void setAgentID(int agentID) {
        AgentID = agentID;
    }

    public void setSoDate(String soDate) {
        SoDate = soDate;
    }

    public void setExpectedDeliveryDate(String expectedDeliveryDate) {
        ExpectedDeliveryDate = expectedDeliveryDate;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public void setSalesPerson(String salesPerson) {
        SalesPerson = salesPerson;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setUpdatedBy(String updatedBy) {
        UpdatedBy = updatedBy;
    }

    public void setUpdatedDate(String updatedDate) {
        UpdatedDate = updatedDate;
    }

    public void setTerritoryName(String territoryName) {
        TerritoryName = territoryName;
    }

    public void setAgentName(String agentName) {
        AgentName = agentName;
    }

    public void setPayTypeName(String payTypeName) {
        PayTypeName = payTypeName;
    }

    public void setGrandTotalQty(Double grandTotalQty) {
        GrandTotalQty = grandTotalQty;
    }

    public void setGrandTotalAmount(Double grandTotalAmount) {
        GrandTotalAmount = grandTotalAmount;
    }

    /**
     * Named setHCVaccination, so it pairs with isHCVaccination. DocSoGenerationDetails uses
     * setIsHCVaccination for its own flag.
     */
    public void setHCVaccination(boolean HCVaccination) {
        IsHCVaccination = HCVaccination;
    }

    public void setHatcheryID(int hatcheryID) {
        HatcheryID = hatcheryID;
    }

    public void setSAreaID(int SAreaID) {
        this.SAreaID = SAreaID;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setReferenceNumber(String referenceNumber) {
        ReferenceNumber = referenceNumber;
    }

    public void setReferenceDate(String referenceDate) {
        ReferenceDate = referenceDate;
    }

    public void setSAreaName(String SAreaName) {
        this.SAreaName = SAreaName;
    }

    public void setHatcheryName(String hatcheryName) {
        HatcheryName = hatcheryName;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show up in
     * this order. Null is accepted and removes the lines.
     */
    public void setDocSoGenDetails(List<DocSoGenerationDetails> docSoGenDetails) {
        DocSoGenDetails = docSoGenDetails;
    }

    public void setDivisionID(int divisionID) {
        DivisionID = divisionID;
    }

    public void setZoneID(int zoneID) {
        ZoneID = zoneID;
    }

    public void setThanaID(int thanaID) {
        ThanaID = thanaID;
    }

    public void setSDistrictId(int SDistrictId) {
        this.SDistrictId = SDistrictId;
    }

    public void setSID(int SID) {
        this.SID = SID;
    }

    public void setDOGenerate(boolean DOGenerate) {
        IsDOGenerate = DOGenerate;
    }

    public void setDONumber(String DONumber) {
        this.DONumber = DONumber;
    }

    public void setDODate(String DODate) {
        this.DODate = DODate;
    }

    /**
     * No setter updates another field: setting totalDOQty to 100 leaves totalDOAmount at its
     * previous value.
     */
    public void setTotalDOQty(double totalDOQty) {
        this.totalDOQty = totalDOQty;
    }

    public void setTotalDOAmount(double totalDOAmount) {
        this.totalDOAmount = totalDOAmount;
    }

    public void setTotalDOApproveQty(double totalDOApproveQty) {
        this.totalDOApproveQty = totalDOApproveQty;
    }

    public void setTotalDOApproveAmount(double totalDOApproveAmount) {
        this.totalDOApproveAmount = totalDOApproveAmount;
    }

    public void setChallanNo(String challanNo) {
        ChallanNo = challanNo;
    }

    public void setChallanDate(String challanDate) {
        ChallanDate = challanDate;
    }

    public void setTotalChallanQty(double totalChallanQty) {
        this.totalChallanQty = totalChallanQty;
    }

    public void setTotalChallanAmount(double totalChallanAmount) {
        this.totalChallanAmount = totalChallanAmount;
    }

    public void setDeliveryConfirmDate(String deliveryConfirmDate) {
        DeliveryConfirmDate = deliveryConfirmDate;
    }

    public void setTotalDeliveryConfirmQty(double totalDeliveryConfirmQty) {
        this.totalDeliveryConfirmQty = totalDeliveryConfirmQty;
    }

    public void setTotalDeliveryConfirmAmount(double totalDeliveryConfirmAmount) {
        this.totalDeliveryConfirmAmount = totalDeliveryConfirmAmount;
    }

    public void setAppsCreatetime(String appsCreatetime) {
        AppsCreatetime = appsCreatetime;
    }

    public int getDealerApp() {
        return DealerApp;
    }

    public void setDealerApp(int dealerApp) {
        DealerApp = dealerApp;
    }

    /**
     * Setters for the package-private fields. Outside the Model package they are the only way to
     * set those fields.
     */
    public void setAgentPhone(String agentPhone) {
        AgentPhone = agentPhone;
    }

    public void setDeliveryLocation(String deliveryLocation) {
        DeliveryLocation = deliveryLocation;
    }

    public void setDeliveryLocationPhone(String deliveryLocationPhone) {
        DeliveryLocationPhone = deliveryLocationPhone;
    }

    public void setDeliveryLocationDetails(String deliveryLocationDetails) {
        DeliveryLocationDetails = deliveryLocationDetails;
    }
}
