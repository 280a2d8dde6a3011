/*
 * Describes one line of a sales order: breed and gender ids, a short breed name, quantity, bonus
 * quantity, their total, rate and line amount. SO_Master keeps a list of these, and both implement
 * Serializable, so a master and its lines can be serialized together.
 */
package com.belleto.dealersalesapp.Model;

import java.io.Serializable;

public class SO_Details implements Serializable
{
    private int DocSoGenerationDetailsId;
    /**
     * Shares its name with SO_Master's id field, but nothing here checks that a line's value
     * matches the master that lists it.
     */
    private int DocSoGenerationId;
    private int ChicksBreedId;
    private int BreedGenderID;
    private String ChicksBreedShortName;
    private double Qty;
    private double BonusQty;
    /**
     * Stored, not derived. Nothing computes it from Qty and BonusQty, so Qty 100 with BonusQty 5
     * gives 105 only if the caller sets 105.
     */
    private double TotalQty;
    private double Rate;
    /**
     * Likewise stored as given rather than computed from Rate and the quantity.
     */
    private double TotalAmount;


    public int getDocSoGenerationDetailsId() {
        return DocSoGenerationDetailsId;
    }

    public int getDocSoGenerationId() {
        return DocSoGenerationId;
    }

    public int getChicksBreedId() {
        return ChicksBreedId;
    }

    public int getBreedGenderID() {
        return BreedGenderID;
    }

    public String getChicksBreedShortName() {
        return ChicksBreedShortName;
    }

    public double getQty() {
        return Qty;
    }

    public double getBonusQty() {
        return BonusQty;
    }

    public double getTotalQty() {
        return TotalQty;
    }

    public double getRate() {
        return Rate;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setDocSoGenerationDetailsId(int docSoGenerationDetailsId) {
        DocSoGenerationDetailsId = docSoGenerationDetailsId;
    }

    public void setDocSoGenerationId(int docSoGenerationId) {
        DocSoGenerationId = docSoGenerationId;
    }

    public void setChicksBreedId(int chicksBreedId) {
        ChicksBreedId = chicksBreedId;
    }

    public void setBreedGenderID(int breedGenderID) {
        BreedGenderID = breedGenderID;
    }

    public void setChicksBreedShortName(String chicksBreedShortName) {
        ChicksBreedShortName = chicksBreedShortName;
    }

    public void setQty(double qty) {
        Qty = qty;
    }

    public void setBonusQty(double bonusQty) {
        BonusQty = bonusQty;
    }

    public void setTotalQty(double totalQty) {
        TotalQty = totalQty;
    }

    public void setRate(double rate) {
        Rate = rate;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }
}
