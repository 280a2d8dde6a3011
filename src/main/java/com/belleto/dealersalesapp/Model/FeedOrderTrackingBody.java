/*
 * Bundles an int ERPOrderId with EntryDate and EntryBy strings. The only constructor requires all
 * three values, and the setters replace each one afterwards. Dates are stored as unparsed strings,
 * so their format is whatever the caller supplies.
 */
package com.belleto.dealersalesapp.Model;

public class FeedOrderTrackingBody {
    private int ERPOrderId;
    private String EntryDate;
    private String EntryBy;

    public FeedOrderTrackingBody(int ERPOrderId, String entryDate, String entryBy) {
        this.ERPOrderId = ERPOrderId;
        EntryDate = entryDate;
        EntryBy = entryBy;
    }

    public int getERPOrderId() {
        return ERPOrderId;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public String getEntryBy() {
        return EntryBy;
    }

    public void setERPOrderId(int ERPOrderId) {
        this.ERPOrderId = ERPOrderId;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }

    public void setEntryBy(String entryBy) {
        EntryBy = entryBy;
    }
}
