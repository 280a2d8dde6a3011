/*
 * Describes a location by an integer ID, a code and a name, with getters, setters and two
 * constructors.
 */
package com.belleto.dealersalesapp.Model;

public class Depo {
    private int LocationId;
    private String LocationCode;
    private String LocationName;

    public int getLocationId() {
        return LocationId;
    }

    public String getLocationCode() {
        return LocationCode;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationId(int locationId) {
        LocationId = locationId;
    }

    public void setLocationCode(String locationCode) {
        LocationCode = locationCode;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    /**
     * The full constructor sets all three fields; the empty one below leaves LocationId at 0 and
     * both strings null.
     */
    public Depo(int locationId, String locationCode, String locationName) {
        LocationId = locationId;
        LocationCode = locationCode;
        LocationName = locationName;
    }

    public Depo() {
    }
}
