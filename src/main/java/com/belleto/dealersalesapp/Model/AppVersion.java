/*
 * Holds an app-version record: an ID, a version name and number, an error flag with a message, and
 * a download URL. The fields are public, and the getters and setters read or write them without
 * checks.
 */
package com.belleto.dealersalesapp.Model;

public class AppVersion {

    public int      AppVersionID;
    public String   AppVersionName;
    /**
     * The version number is kept as an int apart from AppVersionName, so numeric comparisons use
     * this field.
     */
    public int      AppVersionNumber;
    public boolean  ErrorStatus;
    /**
     * Typed Object, so whatever value was stored comes back uncast; callers must check its runtime
     * type before use.
     */
    public Object   ErrorMessage;
    public String AppDownloadUrl;


    public int getAppVersionID() {
        return AppVersionID;
    }

    public String getAppVersionName() {
        return AppVersionName;
    }

    public int getAppVersionNumber() {
        return AppVersionNumber;
    }

    public boolean isErrorStatus() {
        return ErrorStatus;
    }

    public Object getErrorMessage() {
        return ErrorMessage;
    }

    public String getAppDownloadUrl() {
        return AppDownloadUrl;
    }

    public void setAppVersionID(int appVersionID) {
        AppVersionID = appVersionID;
    }

    public void setAppVersionName(String appVersionName) {
        AppVersionName = appVersionName;
    }

    public void setAppVersionNumber(int appVersionNumber) {
        AppVersionNumber = appVersionNumber;
    }

    public void setErrorStatus(boolean errorStatus) {
        ErrorStatus = errorStatus;
    }

    public void setErrorMessage(Object errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        AppDownloadUrl = appDownloadUrl;
    }
}
