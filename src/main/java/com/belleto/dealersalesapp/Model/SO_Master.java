/*
 * Holds a sales order header together with its lines: order number and dates, agent, hatchery,
 * payment type, the sales area and territory hierarchy, reference data, totals, audit fields,
 * status flags and a list of SO_Details. Every member is a plain getter or setter with no
 * validation or computation, so totals and names match the lines and ids only if the caller sets
 * them that way. Serialization covers the line list too, since SO_Details is Serializable, but the
 * List implementation placed in DocSoGenDetails must also be serializable for that to succeed.
 */
package com.belleto.dealersalesapp.Model;

import java.io.Serializable;
import java.util.List;

public class SO_Master implements Serializable
{
    private int DocSoGenerationId;
    private String DocSoGenerationNo;
    /**
     * Several ids come paired with a name field (AgentID and AgentName, HatcheryID and
     * HatcheryName, PayType and PayTypeName, SAreaID and SAreaName, STerritoryId and
     * TerritoryName). Each half of a pair is set separately, and nothing keeps the two matching.
     */
    private int AgentID;
    private String AgentName;
    /**
     * All dates and times in this class are kept as strings with no format check.
     */
    private String SoDate;
    private String ExpectedDeliveryDate;
    private String HatchOutDate;
    private int HatcheryID;
    private String HatcheryName;
    private int PayType;
    private String PayTypeName;
    private int DivisionID;
    private int ZonalID;
    private int SAreaID;
    private String SAreaName;
    private int SDistrictId;
    private int STerritoryId;
    private String TerritoryName;
    private int ThanaID;
    private String ReferenceNumber;
    private String ReferenceDate;
    private String Remarks;
    /**
     * An int, while line quantities in SO_Details are doubles, and nothing here sums the lines. A
     * total built from lines of 10.5 and 4.0 is 14.5, and a cast such as (int) 14.5 drops the
     * fraction to 14.
     */
    private int GrandTotalQty;
    /**
     * Stored as given and not recomputed from the TotalAmount of the lines.
     */
    private double GrandTotalAmount;
    private String CreatedBy;
    private String CreatedDate;
    private String UpdatedBy;
    private String UpdatedDate;
    /**
     * Boolean flags start false. Their getters use the is prefix (isDOGenerate, isUploadStatus,
     * isHCVaccination), and their setters drop the Is from the field name.
     */
    private boolean IsDOGenerate;
    private boolean UploadStatus;
    private boolean IsHCVaccination;
    private String SalesPerson;
    private String AppsCreatetime;
    /**
     * Null until setDocSoGenDetails is called, so code that iterates the lines has to handle that
     * null.
     */
    private List<SO_Details> DocSoGenDetails;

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

    public boolean isDOGenerate() {
        return IsDOGenerate;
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

    public String getReferenceNumber() {
        return ReferenceNumber;
    }

    public String getReferenceDate() {
        return ReferenceDate;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getSalesPerson() {
        return SalesPerson;
    }

    public int getDivisionID() {
        return DivisionID;
    }

    public int getZonalID() {
        return ZonalID;
    }

    public int getThanaID() {
        return ThanaID;
    }

    public int getSDistrictId() {
        return SDistrictId;
    }

    /**
     * Returns the stored list itself, so adding or removing through the returned reference changes
     * this order's lines.
     */
    public List<SO_Details> getDocSoGenDetails() {
        return DocSoGenDetails;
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

    public String getSAreaName() {
        return SAreaName;
    }

    public String getHatcheryName() {
        return HatcheryName;
    }

    public String getHatchOutDate() {
        return HatchOutDate;
    }

    public int getGrandTotalQty() {
        return GrandTotalQty;
    }

    public double getGrandTotalAmount() {
        return GrandTotalAmount;
    }

    public boolean isUploadStatus() {
        return UploadStatus;
    }

    public String getAppsCreatetime() {
        return AppsCreatetime;
    }

    /**
     * The id and number setters accept any value, including 0 and null, and nothing here assigns
     * or checks either one.
     */
    public void setDocSoGenerationId(int docSoGenerationId) {
        DocSoGenerationId = docSoGenerationId;
    }
    public void setDocSoGenerationNo(String docSoGenerationNo) {
        DocSoGenerationNo = docSoGenerationNo;
    }
    /**
     * Uses this. because the parameter has the same name as the field and would otherwise shadow
     * it.
     */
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

    public void setDOGenerate(boolean DOGenerate) {
        IsDOGenerate = DOGenerate;
    }

    public void setHCVaccination(boolean HCVaccination) {
        IsHCVaccination = HCVaccination;
    }

    public void setHatcheryID(int hatcheryID) {
        HatcheryID = hatcheryID;
    }

    public void setSAreaID(int SAreaID) {
        this.SAreaID = SAreaID;
    }

    public void setReferenceNumber(String referenceNumber) {
        ReferenceNumber = referenceNumber;
    }

    public void setReferenceDate(String referenceDate) {
        ReferenceDate = referenceDate;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setSalesPerson(String salesPerson) {
        SalesPerson = salesPerson;
    }

    public void setDivisionID(int divisionID) {
        DivisionID = divisionID;
    }

    public void setZonalID(int zonalID) {
        ZonalID = zonalID;
    }

    public void setThanaID(int thanaID) {
        ThanaID = thanaID;
    }

    public void setSDistrictId(int SDistrictId) {
        this.SDistrictId = SDistrictId;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here. Null is accepted.
     */
    public void setDocSoGenDetails(List<SO_Details> docSoGenDetails) {
        DocSoGenDetails = docSoGenDetails;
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

    public void setSAreaName(String SAreaName) {
        this.SAreaName = SAreaName;
    }

    public void setHatcheryName(String hatcheryName) {
        HatcheryName = hatcheryName;
    }

    public void setHatchOutDate(String hatchOutDate) {
        HatchOutDate = hatchOutDate;
    }

    public void setGrandTotalQty(int grandTotalQty) {
        GrandTotalQty = grandTotalQty;
    }

    public void setGrandTotalAmount(double grandTotalAmount) {
        GrandTotalAmount = grandTotalAmount;
    }

    public void setUploadStatus(boolean uploadStatus) {
        UploadStatus = uploadStatus;
    }

    public void setAppsCreatetime(String appsCreatetime) {
        AppsCreatetime = appsCreatetime;
    }

}
