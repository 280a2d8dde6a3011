/*
 * Maps a JSON credit-limit reply through Gson, with each field tied to the key named in its
 * SerializedName and public fields wrapped by getters and setters.
 */
package com.belleto.dealersalesapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditLimitResponse {

    /**
     * Expose matters only when the Gson instance is built to exclude fields without it; every
     * field here carries it.
     */
    @SerializedName("permanent_limit")
    @Expose
    public String permanent_limit;
    /**
     * The limits arrive in mixed types: permanent_limit and outstanding are strings, while the
     * temporary, approved and avabile limits are doubles. A missing numeric key leaves 0.0, and a
     * missing string key leaves null.
     */
    @SerializedName("temporary_limit")
    @Expose
    public double temporary_limit;
    @SerializedName("approved_limit")
    @Expose
    public double approved_limit;
    @SerializedName("avabile_limit")
    @Expose
    public double avabile_limit;
    @SerializedName("outstanding")
    @Expose
    public String outstanding;
    /**
     * An absent univoice key leaves 0.
     */
    @SerializedName("univoice")
    @Expose
    public int univoice;

    public String getPermanent_limit() {
        return permanent_limit;
    }

    public double getTemporary_limit() {
        return temporary_limit;
    }

    public double getApproved_limit() {
        return approved_limit;
    }

    public double getAvabile_limit() {
        return avabile_limit;
    }

    public String getOutstanding() {
        return outstanding;
    }

    public int getUnivoice() {
        return univoice;
    }

    /**
     * Declared after the getters but mapped the same way; the position of a field in the class
     * does not affect Gson.
     */
    @SerializedName("delivery_to")
    @Expose
    public String delivery_to;

    public String getDelivery_to() {
        return delivery_to;
    }

    public void setPermanent_limit(String permanent_limit) {
        this.permanent_limit = permanent_limit;
    }

    public void setTemporary_limit(double temporary_limit) {
        this.temporary_limit = temporary_limit;
    }

    public void setApproved_limit(double approved_limit) {
        this.approved_limit = approved_limit;
    }

    public void setAvabile_limit(double avabile_limit) {
        this.avabile_limit = avabile_limit;
    }

    public void setOutstanding(String outstanding) {
        this.outstanding = outstanding;
    }

    public void setUnivoice(int univoice) {
        this.univoice = univoice;
    }

    public void setDelivery_to(String delivery_to) {
        this.delivery_to = delivery_to;
    }
}
