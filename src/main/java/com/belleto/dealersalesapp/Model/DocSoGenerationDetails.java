/*
 * Carries one line of a sales order: breed and gender ids, a short and a common name, several
 * allocation quantities, the ordered quantity, bonus, total quantity, rate, amount and a set of
 * flags. It computes nothing, and every total is stored exactly as given, so TotalQty and
 * TotalAmount change only through their setters. DocSoGenerationMaster keeps a list of these
 * objects. Both types implement Serializable, so a whole order and its lines can be written as one
 * object graph.
 */
package com.belleto.dealersalesapp.Model;

import java.io.Serializable;

/**
 * No field carries a Gson annotation, so a default Gson instance reads and writes each field under
 * a key spelled exactly like its name, for example "ChicksBreedId" or "IsChecked".
 */
public class DocSoGenerationDetails implements Serializable {

    private int DocSoGenerationDetailsId;
    /**
     * SID has no getter or setter in this class, so it can only be filled by reflection, for
     * example by Gson or Java deserialization.
     */
    private int SID;
    private int ChicksBreedId;
    private int BreedGenderID;
    private String ChicksBreedShortName;
    private double TentativeAllocationQty;
    private double TerritoryAllocationQty;
    private double Qty;
    private double Bonus;
    /**
     * TotalQty is not derived from Qty and Bonus: after setQty(100) and setBonus(5) it still reads
     * 0.0 until setTotalQty(105) is called. TotalAmount likewise stays apart from Rate.
     */
    private double TotalQty;
    private double Rate;
    private double TotalAmount;
    private boolean IsChecked;
    private boolean OldRateFlag;
    private String RateOf;
    private double TotalSoQty;
    private double InitAllocationQty;
    private boolean IsHCVaccination;
    private boolean IsSpecialRate;
    private String CommonName;

    /**
     * Fills only the breed, gender, name, rate and rate-of fields. Every quantity and amount
     * starts at 0.0, every flag at false and ChicksBreedShortName at null.
     */
    public DocSoGenerationDetails(int chicksBreedId, int breedGenderID, String commonName, double rate, String rateOf) {
        ChicksBreedId = chicksBreedId;
        BreedGenderID = breedGenderID;
        CommonName = commonName;
        Rate = rate;
        RateOf = rateOf;
    }

    /**
     * Leaves ChicksBreedId and BreedGenderID at 0 and RateOf at null, so every object built this
     * way carries the same zero ids.
     */
    public DocSoGenerationDetails(String commonName, double rate) {
        CommonName = commonName;
        Rate = rate;
    }

    public DocSoGenerationDetails() {
    }

    public int getDocSoGenerationDetailsId() {
        return DocSoGenerationDetailsId;
    }

    public void setDocSoGenerationDetailsId(int docSoGenerationDetailsId) {
        DocSoGenerationDetailsId = docSoGenerationDetailsId;
    }

    public int getChicksBreedId() {
        return ChicksBreedId;
    }

    public void setChicksBreedId(int chicksBreedId) {
        ChicksBreedId = chicksBreedId;
    }

    public int getBreedGenderID() {
        return BreedGenderID;
    }

    public void setBreedGenderID(int breedGenderID) {
        BreedGenderID = breedGenderID;
    }

    public String getChicksBreedShortName() {
        return ChicksBreedShortName;
    }

    public void setChicksBreedShortName(String chicksBreedShortName) {
        ChicksBreedShortName = chicksBreedShortName;
    }

    public double getTentativeAllocationQty() {
        return TentativeAllocationQty;
    }

    public void setTentativeAllocationQty(double tentativeAllocationQty) {
        TentativeAllocationQty = tentativeAllocationQty;
    }

    public double getTerritoryAllocationQty() {
        return TerritoryAllocationQty;
    }

    public void setTerritoryAllocationQty(double territoryAllocationQty) {
        TerritoryAllocationQty = territoryAllocationQty;
    }

    public double getQty() {
        return Qty;
    }

    public void setQty(double qty) {
        Qty = qty;
    }

    public double getBonus() {
        return Bonus;
    }

    public void setBonus(double bonus) {
        Bonus = bonus;
    }

    public double getTotalQty() {
        return TotalQty;
    }

    public void setTotalQty(double totalQty) {
        TotalQty = totalQty;
    }

    public double getRate() {
        return Rate;
    }

    public void setRate(double rate) {
        Rate = rate;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public boolean isOldRateFlag() {
        return OldRateFlag;
    }

    public void setOldRateFlag(boolean oldRateFlag) {
        OldRateFlag = oldRateFlag;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public String getRateOf() {
        return RateOf;
    }

    public void setRateOf(String rateOf) {
        RateOf = rateOf;
    }

    public double getTotalSoQty() {
        return TotalSoQty;
    }

    public void setTotalSoQty(double totalSoQty) {
        TotalSoQty = totalSoQty;
    }

    public double getInitAllocationQty() {
        return InitAllocationQty;
    }

    public void setInitAllocationQty(double initAllocationQty) {
        InitAllocationQty = initAllocationQty;
    }

    public boolean isHCVaccination() {
        return IsHCVaccination;
    }

    public void setIsHCVaccination(boolean HCVaccination) {
        IsHCVaccination = HCVaccination;
    }

    public boolean isSpecialRate() {
        return IsSpecialRate;
    }

    public void setIsSpecialRate(boolean specialRate) {
        IsSpecialRate = specialRate;
    }

    public String getCommonName() {
        return CommonName;
    }

    public void setCommonName(String commonName) {
        CommonName = commonName;
    }
}
