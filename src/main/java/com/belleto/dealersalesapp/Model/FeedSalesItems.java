/*
 * Holds one sales item row: group, category and sub-category ids and names, item code and names,
 * Rate, UOMId and UOMName, unit weight, feed type, unit, status, pack size and available_qty. Each
 * field has a plain getter and setter, and nothing is computed. TotalAmount is not derived from
 * Rate and Quantity, so any code that changes either must also set TotalAmount. The
 * thirteen-argument constructor fills the catalogue fields and leaves the rest at their defaults
 * of 0, false or null.
 */
package com.belleto.dealersalesapp.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or retyping a field changes that value, and instances serialized before the
 * change then fail to deserialize.
 */
public class FeedSalesItems implements Serializable {


    private int ItemId;
    private int FeedGroupID;
    private String FeedGroupName;
    private int CategoryID;
    private String CategoryName;
    private int SubCategoryId;
    private String SubCategoryName;
    private String ItemCode;
    private String ItemName;
    /**
     * TotalAmount is stored, never computed here. For example, with Rate 50.0 and Quantity 4 it
     * stays 0.0 until setTotalAmount(200.0) is called.
     */
    private double Rate;
    /**
     * UOMId and UOMName are public while every other field is private, so these two can also be
     * changed without their setters.
     */
    public int UOMId;
    public String UOMName;
    private double TotalAmount;
    /**
     * Quantity, UnitWeight, PackSize and available_qty are ints, so they cannot hold fractional
     * amounts.
     */
    private int Quantity;
    private int UnitWeight;

    /**
     * The full constructor sets none of the fields from FeedTypeID through available_qty; they
     * keep 0, null or false until their setters run.
     */
    private int FeedTypeID;
    private String FeedTypeName;
    private int UnitID;
    private String UnitName;

    private String ItemNameForApp;
    private String ItemNameBangla;
    private boolean ItemStatus;
    private int FeedItemSID;
    private int PackSize;
    /**
     * available_qty is separate from Quantity, and nothing in this class keeps Quantity within it.
     */
    private int available_qty;

    public int getItemId() {
        return ItemId;
    }

    public int getFeedGroupID() {
        return FeedGroupID;
    }

    public String getFeedGroupName() {
        return FeedGroupName;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public int getSubCategoryId() {
        return SubCategoryId;
    }

    public String getSubCategoryName() {
        return SubCategoryName;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public String getItemName() {
        return ItemName;
    }


    public double getRate() {
        return Rate;
    }

    public int getUOMId() {
        return UOMId;
    }

    public String getUOMName() {
        return UOMName;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public int getQuantity() {
        return Quantity;
    }

    public int getUnitWeight() {
        return UnitWeight;
    }

    public int getFeedTypeID() {
        return FeedTypeID;
    }

    public String getFeedTypeName() {
        return FeedTypeName;
    }

    public int getUnitID() {
        return UnitID;
    }

    public String getUnitName() {
        return UnitName;
    }

    public String getItemNameForApp() {
        return ItemNameForApp;
    }

    public String getItemNameBangla() {
        return ItemNameBangla;
    }

    public boolean isItemStatus() {
        return ItemStatus;
    }

    public int getFeedItemSID() {
        return FeedItemSID;
    }

    public int getPackSize() {
        return PackSize;
    }

    public int getAvailable_qty() {
        return available_qty;
    }

    public void setItemId(int itemId) {
        ItemId = itemId;
    }

    public void setFeedGroupID(int feedGroupID) {
        FeedGroupID = feedGroupID;
    }

    public void setFeedGroupName(String feedGroupName) {
        FeedGroupName = feedGroupName;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setSubCategoryId(int subCategoryId) {
        SubCategoryId = subCategoryId;
    }

    public void setSubCategoryName(String subCategoryName) {
        SubCategoryName = subCategoryName;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public void setRate(double rate) {
        Rate = rate;
    }

    public void setUOMId(int UOMId) {
        this.UOMId = UOMId;
    }

    public void setUOMName(String UOMName) {
        this.UOMName = UOMName;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public void setUnitWeight(int unitWeight) {
        UnitWeight = unitWeight;
    }

    public void setFeedTypeID(int feedTypeID) {
        FeedTypeID = feedTypeID;
    }

    public void setFeedTypeName(String feedTypeName) {
        FeedTypeName = feedTypeName;
    }

    public void setUnitID(int unitID) {
        UnitID = unitID;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public void setItemNameForApp(String itemNameForApp) {
        ItemNameForApp = itemNameForApp;
    }

    public void setItemNameBangla(String itemNameBangla) {
        ItemNameBangla = itemNameBangla;
    }

    public void setItemStatus(boolean itemStatus) {
        ItemStatus = itemStatus;
    }

    public void setFeedItemSID(int feedItemSID) {
        FeedItemSID = feedItemSID;
    }

    public void setPackSize(int packSize) {
        PackSize = packSize;
    }

    public void setAvailable_qty(int available_qty) {
        this.available_qty = available_qty;
    }

    /**
     * Arguments follow the field order from ItemId to UnitWeight but skip TotalAmount and
     * Quantity, so both stay 0 after this constructor.
     */
    public FeedSalesItems(int itemId, int feedGroupID, String feedGroupName, int categoryId, String categoryName, int subCategoryId, String subCategoryName, String itemCode, String itemName, double rate, int UOMId, String UOMName, int unitWeight) {

        this.ItemId = itemId;
        this.FeedGroupID = feedGroupID;
        this.FeedGroupName = feedGroupName;
        this.CategoryID = categoryId;
        this.CategoryName = categoryName;
        this.SubCategoryId = subCategoryId;
        this.SubCategoryName = subCategoryName;
        this.ItemCode = itemCode;
        this.ItemName = itemName;
        this.Rate = rate;
        this.UOMId = UOMId;
        this.UOMName = UOMName;
        this.UnitWeight = unitWeight;

    }

    /**
     * Leaves every field at its default value, so each one needed must then be filled through
     * setters.
     */
    public FeedSalesItems() {
    }
}
