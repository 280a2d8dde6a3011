/*
 * Holds one daily-rate row: an SID, an approved rate, breed and gender IDs, a common name, a
 * finalize ID, a RateOf label, SArea code, ID and name, newtextcode and a revision number. Every
 * field is private and is reached only through its plain getter and setter, which store values
 * without checks.
 */
package com.belleto.dealersalesapp.Model;

public class DailyRateDatabase {
    private int DailyRateDatabaseSID;
    /**
     * ApproveRate is the only floating-point field; the others are ints or strings. Unset ints
     * stay 0, so a 0 ID cannot be told apart from one that was never set.
     */
    private double ApproveRate;
    private int BreedGenderID;
    private int ChicksBreedId;
    private String CommonName;
    private int RateFinalizeID;
    private String RateOf;
    private String SAreaCode;
    private int SAreaId;
    private String SAreaName;
    /**
     * Lower-case, unlike the other fields; a name-based mapper without annotations would need a
     * key spelled exactly this way.
     */
    private String newtextcode;
    /**
     * An unset revision reads as 0.
     */
    private int RevisionNo;

    public int getDailyRateDatabaseSID() {
        return DailyRateDatabaseSID;
    }

    public double getApproveRate() {
        return ApproveRate;
    }

    public int getBreedGenderID() {
        return BreedGenderID;
    }

    public int getChicksBreedId() {
        return ChicksBreedId;
    }

    public String getCommonName() {
        return CommonName;
    }

    public int getRateFinalizeID() {
        return RateFinalizeID;
    }

    public String getRateOf() {
        return RateOf;
    }

    public String getSAreaCode() {
        return SAreaCode;
    }

    public int getSAreaId() {
        return SAreaId;
    }

    public String getSAreaName() {
        return SAreaName;
    }

    public String getNewtextcode() {
        return newtextcode;
    }

    public int getRevisionNo() {
        return RevisionNo;
    }

    public void setDailyRateDatabaseSID(int dailyRateDatabaseSID) {
        DailyRateDatabaseSID = dailyRateDatabaseSID;
    }

    public void setApproveRate(double approveRate) {
        ApproveRate = approveRate;
    }

    public void setBreedGenderID(int breedGenderID) {
        BreedGenderID = breedGenderID;
    }

    public void setChicksBreedId(int chicksBreedId) {
        ChicksBreedId = chicksBreedId;
    }

    public void setCommonName(String commonName) {
        CommonName = commonName;
    }

    public void setRateFinalizeID(int rateFinalizeID) {
        RateFinalizeID = rateFinalizeID;
    }

    public void setRateOf(String rateOf) {
        RateOf = rateOf;
    }

    public void setSAreaCode(String SAreaCode) {
        this.SAreaCode = SAreaCode;
    }

    public void setSAreaId(int SAreaId) {
        this.SAreaId = SAreaId;
    }

    public void setSAreaName(String SAreaName) {
        this.SAreaName = SAreaName;
    }

    public void setNewtextcode(String newtextcode) {
        this.newtextcode = newtextcode;
    }

    public void setRevisionNo(int revisionNo) {
        RevisionNo = revisionNo;
    }
}
