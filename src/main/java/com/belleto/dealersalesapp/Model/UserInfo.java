/*
 * Carries the profile of a logged-in dealer user as a mutable bean: login identity and contact,
 * agent details, a set of numeric location ids, depot, employee mapping and GL codes, and an error
 * flag with a message. No constructor is declared, so Java's default one leaves every int at 0,
 * every boolean false and every string null until the matching setter runs. Fields and accessors
 * form independent pairs, and no setter validates or derives anything.
 */
package com.belleto.dealersalesapp.Model;

public class UserInfo {
    private String MappingEmpId;
    private String GLCode;

    public int getDealerLoginUserId() {
        return DealerLoginUserId;
    }

    public String getLoginUserName() {
        return LoginUserName;
    }

    public String getLoginUserType() {
        return LoginUserType;
    }

    public int getLoginUserAgentId() {
        return LoginUserAgentId;
    }

    public String getLoginUserMobile() {
        return LoginUserMobile;
    }

    /**
     * Returns IsActive; both this getter and setActive drop the Is prefix from the field name.
     */
    public boolean isActive() {
        return IsActive;
    }

    public String getAgentName() {
        return AgentName;
    }

    public String getAgentAddress() {
        return AgentAddress;
    }

    public String getDeliveryLocation() {
        return DeliveryLocation;
    }

    public int getSThanaId() {
        return SThanaId;
    }

    public int getAgentTypeID() {
        return AgentTypeID;
    }

    public int getSTerritoryId() {
        return STerritoryId;
    }

    public int getSAreaId() {
        return SAreaId;
    }

    public int getSDistrictId() {
        return SDistrictId;
    }

    public int getSDivisionId() {
        return SDivisionId;
    }

    public int getSZoneId() {
        return SZoneId;
    }

    public int getSRegionId() {
        return SRegionId;
    }

    /**
     * ErrorStatus and ErrorMessage are stored separately and nothing here keeps them in step, so
     * whoever sets one should set the other.
     */
    public boolean isErrorStatus() {
        return ErrorStatus;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getDepoCode() {
        return DepoCode;
    }

    public String getMappingEmpId() {
        return MappingEmpId;
    }

    public String getGLCode() {
        return GLCode;
    }

    public void setDealerLoginUserId(int dealerLoginUserId) {
        DealerLoginUserId = dealerLoginUserId;
    }

    public void setLoginUserMobile(String loginUserMobile) {
        LoginUserMobile = loginUserMobile;
    }

    public void setLoginUserName(String loginUserName) {
        LoginUserName = loginUserName;
    }

    public void setLoginUserType(String loginUserType) {
        LoginUserType = loginUserType;
    }

    public void setLoginUserAgentId(int loginUserAgentId) {
        LoginUserAgentId = loginUserAgentId;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public void setAgentName(String agentName) {
        AgentName = agentName;
    }

    public void setAgentAddress(String agentAddress) {
        AgentAddress = agentAddress;
    }

    public void setDeliveryLocation(String deliveryLocation) {
        DeliveryLocation = deliveryLocation;
    }

    /**
     * The this. prefix is needed because the parameter has the field's name; without it the
     * parameter would be assigned to itself and the field would stay 0. The other S-prefixed
     * setters and setGLCode rely on the same form.
     */
    public void setSThanaId(int SThanaId) {
        this.SThanaId = SThanaId;
    }

    public void setAgentTypeID(int agentTypeID) {
        AgentTypeID = agentTypeID;
    }

    public void setSTerritoryId(int STerritoryId) {
        this.STerritoryId = STerritoryId;
    }

    public void setSAreaId(int SAreaId) {
        this.SAreaId = SAreaId;
    }

    public void setSDistrictId(int SDistrictId) {
        this.SDistrictId = SDistrictId;
    }

    public void setSDivisionId(int SDivisionId) {
        this.SDivisionId = SDivisionId;
    }

    public void setSZoneId(int SZoneId) {
        this.SZoneId = SZoneId;
    }

    public void setSRegionId(int SRegionId) {
        this.SRegionId = SRegionId;
    }

    public void setErrorStatus(boolean errorStatus) {
        ErrorStatus = errorStatus;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setDepoCode(String depoCode) {
        DepoCode = depoCode;
    }

    public void setMappingEmpId(String mappingEmpId) {
        MappingEmpId = mappingEmpId;
    }

    public void setGLCode(String GLCode) {
        this.GLCode = GLCode;
    }

    /**
     * The remaining fields sit after the accessors; Java ignores member order, so they behave like
     * the two declared at the top.
     */
    private int DealerLoginUserId;
    private String LoginUserMobile;
    private String LoginUserName;
    private String LoginUserType;
    private int LoginUserAgentId;
    private boolean IsActive;
    private String AgentName;
    private String AgentAddress;
    private String DeliveryLocation;
    /**
     * The location ids from SThanaId through SRegionId are unchecked ints, so an id that was never
     * set reads as 0 and cannot be told apart from a stored 0.
     */
    private int SThanaId;
    private int AgentTypeID;
    private int STerritoryId;
    private int SAreaId;
    private int SDistrictId;
    private int SDivisionId;
    private int SZoneId;
    private int SRegionId;
    private boolean ErrorStatus;
    private String ErrorMessage;
    private String DepoCode;
}
