/*
 * Holds one feed category: its id and name plus the ids of its feed group and feed type. Each
 * field maps through @SerializedName to a JSON key of the same name, and getters and setters read
 * and write the fields directly.
 */
package com.belleto.dealersalesapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedCategory {

    @Expose
    @SerializedName("CategoryID")
    private int CategoryID;
    @SerializedName("CategoryName")
    @Expose
    private String CategoryName;
    @SerializedName("FeedGroupID")
    @Expose
    private int FeedGroupID;
    @SerializedName("FeedTypeId")
    @Expose
    private int FeedTypeId;

    public int getCategoryID() {
        return CategoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public int getFeedGroupID() {
        return FeedGroupID;
    }

    public int getFeedTypeId() {
        return FeedTypeId;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setFeedGroupID(int feedGroupID) {
        FeedGroupID = feedGroupID;
    }

    public void setFeedTypeId(int feedTypeId) {
        FeedTypeId = feedTypeId;
    }

    public FeedCategory() {
    }

    /**
     * Stores all four arguments as given. The no-arg constructor instead leaves the ids at 0 and
     * the name null.
     */
    public FeedCategory(int categoryID, String categoryName, int feedGroupID, int feedTypeId) {
        CategoryID = categoryID;
        CategoryName = categoryName;
        FeedGroupID = feedGroupID;
        FeedTypeId = feedTypeId;
    }

}
