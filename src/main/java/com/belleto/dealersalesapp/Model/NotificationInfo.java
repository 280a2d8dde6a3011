/*
 * Holds one notification record: NotificationSID, NotificationID, EmpId, title, message, a
 * creation time string, an IsMessageShown int, ActivityName, a DOCRateDeclared flag, ImageURL and
 * Message_Details. The two filled constructors differ only in whether ImageURL and Message_Details
 * are set. Neither sets NotificationSID, which is filled only by setNotificationSID. Values are
 * kept as given: CreatedDateTime is not parsed, and IsMessageShown is not limited to any range.
 */
package com.belleto.dealersalesapp.Model;

public class NotificationInfo {

    /**
     * NotificationSID stays 0 after either filled constructor, so code that needs it must call the
     * setter.
     */
    private int NotificationSID;
    private int NotificationID;
    private String EmpId;
    private String NotificationTitle;
    private String Message;
    private String CreatedDateTime;
    /**
     * IsMessageShown is an int, not a boolean, so any value is accepted. For example, 2 is stored
     * as 2, and callers must agree on what each value means.
     */
    private int IsMessageShown;
    private String ActivityName;
    private boolean DOCRateDeclared;
    private String ImageURL;
    private String Message_Details;

    public int getNotificationSID() {
        return NotificationSID;
    }

    public int getNotificationID() {
        return NotificationID;
    }

    public String getEmpId() {
        return EmpId;
    }

    public String getNotificationTitle() {
        return NotificationTitle;
    }

    public String getMessage() {
        return Message;
    }

    public String getCreatedDateTime() {
        return CreatedDateTime;
    }

    public int getIsMessageShown() {
        return IsMessageShown;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public boolean isDOCRateDeclared() {
        return DOCRateDeclared;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public String getMessage_Details() {
        return Message_Details;
    }

    public void setNotificationSID(int notificationSID) {
        NotificationSID = notificationSID;
    }

    public void setNotificationID(int notificationID) {
        NotificationID = notificationID;
    }

    public void setEmpId(String empId) {
        EmpId = empId;
    }

    public void setNotificationTitle(String notificationTitle) {
        NotificationTitle = notificationTitle;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setCreatedDateTime(String createdDateTime) {
        CreatedDateTime = createdDateTime;
    }

    public void setIsMessageShown(int isMessageShown) {
        IsMessageShown = isMessageShown;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public void setDOCRateDeclared(boolean DOCRateDeclared) {
        this.DOCRateDeclared = DOCRateDeclared;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public void setMessage_Details(String message_Details) {
        Message_Details = message_Details;
    }

    /**
     * Leaves the ints 0, DOCRateDeclared false and every string null.
     */
    public NotificationInfo() {
    }

    /**
     * Leaves ImageURL and Message_Details null and NotificationSID 0, so code reading those fields
     * must allow for null.
     */
    public NotificationInfo(int notificationID, String empId, String notificationTitle, String message,
                            String createdDateTime, int isMessageShown, String activityName, boolean DOCRateDeclared) {
        this.NotificationID = notificationID;
        this.EmpId = empId;
        this.NotificationTitle = notificationTitle;
        this.Message = message;
        this.CreatedDateTime = createdDateTime;
        this.IsMessageShown = isMessageShown;
        this.ActivityName = activityName;
        this.DOCRateDeclared = DOCRateDeclared;
    }

    /**
     * Takes the same first eight parameters, in the same order, as the eight-argument constructor.
     * Switching to this constructor only appends imageUrl and message_Details.
     */
    public NotificationInfo(int notificationID, String empId, String notificationTitle, String message,
                            String createdDateTime, int isMessageShown, String activityName, boolean DOCRateDeclared, String imageUrl,
                            String message_Details) {
        this.NotificationID = notificationID;
        this.EmpId = empId;
        this.NotificationTitle = notificationTitle;
        this.Message = message;
        this.CreatedDateTime = createdDateTime;
        this.IsMessageShown = isMessageShown;
        this.ActivityName = activityName;
        this.DOCRateDeclared = DOCRateDeclared;

        this.ImageURL = imageUrl;
        this.Message_Details = message_Details;

    }

}
