/*
 * Holds one offer: title, details, hotline, creation date and creator strings, and a list of image
 * strings. The two filled constructors take the same five strings in the same order and differ
 * only in whether OfferImages is set. Without it the list is null, not empty, so readers must
 * check for null before iterating. Values are stored as given with no checks.
 */
package com.belleto.dealersalesapp.Model;

import java.util.List;

public class OfferInfo {

    private String OfferTitle;
    private String OfferDetails;
    private String CreateDate;
    private String CreateBy;
    /**
     * The list is stored by reference in both the six-argument constructor and setOfferImages, so
     * later changes to the caller's list show up here.
     */
    private List<String> OfferImages;

    private String hotline;

    public String getOfferTitle() {
        return OfferTitle;
    }

    public String getOfferDetails() {
        return OfferDetails;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public List<String> getOfferImages() {
        return OfferImages;
    }


    public void setOfferTitle(String offerTitle) {
        OfferTitle = offerTitle;
    }

    public void setOfferDetails(String offerDetails) {
        OfferDetails = offerDetails;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public void setOfferImages(List<String> offerImages) {
        OfferImages = offerImages;
    }

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public OfferInfo() {
    }


    /**
     * hotline comes third, between offerDetails and createDate, unlike the field order, so
     * positional arguments must follow this signature.
     */
    public OfferInfo(String offerTitle, String offerDetails, String hotline,
                     String createDate, String createBy) {
        this.OfferTitle = offerTitle;
        this.OfferDetails = offerDetails;
        this.hotline = hotline;
        this.CreateDate = createDate;
        this.CreateBy = createBy;
    }

    public OfferInfo(String offerTitle, String offerDetails, String hotline,
                     String createDate, String createBy,
                     List<String> offerImages) {
        this.OfferTitle = offerTitle;
        this.OfferDetails = offerDetails;
        this.hotline = hotline;
        this.CreateDate = createDate;
        this.CreateBy = createBy;
        this.OfferImages = offerImages;

    }

}
