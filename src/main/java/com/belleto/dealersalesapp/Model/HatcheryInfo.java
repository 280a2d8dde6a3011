/*
 * Data holder for one hatchery's id and name; the id has a getter but no setter, so code can read
 * it but never assign it.
 */
package com.belleto.dealersalesapp.Model;

/**
 * One hatchery of the list the DOC order screen offers.
 */
public class HatcheryInfo {
    private int HatcheryId;
    private String HatcheryName;

    public int getHatcheryId() {
        return HatcheryId;
    }

    public String getHatcheryName() {
        return HatcheryName;
    }

    public void setHatcheryName(String hatcheryName) {
        HatcheryName = hatcheryName;
    }
}
