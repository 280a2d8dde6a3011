/*
 * Maps a JSON reply that carries layer and broiler quantities with an error flag and message; Gson
 * binds each field to the key in its SerializedName.
 */
package com.belleto.dealersalesapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DOCAllocation {
    /**
     * The quantities are doubles, so fractional values are kept; a missing key leaves 0.0.
     */
    @SerializedName("LayerQty")
    @Expose
    public double LayerQty;
    @SerializedName("BroilerQty")
    @Expose
    public double BroilerQty;
    /**
     * A missing ErrorStatus key leaves false, which looks the same as an explicit false.
     */
    @SerializedName("ErrorStatus")
    @Expose
    public boolean ErrorStatus;
    @SerializedName("ErrorMessage")
    @Expose
    public String ErrorMessage;


    public double getLayerQty() {
        return LayerQty;
    }

    public double getBroilerQty() {
        return BroilerQty;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public boolean isErrorStatus() {
        return ErrorStatus;
    }

    public void setLayerQty(double layerQty) {
        LayerQty = layerQty;
    }

    public void setBroilerQty(double broilerQty) {
        BroilerQty = broilerQty;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setErrorStatus(boolean errorStatus) {
        ErrorStatus = errorStatus;
    }
}
