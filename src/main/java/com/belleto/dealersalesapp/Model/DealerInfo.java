/*
 * Holds a dealer's name, type, address, dealership start, area, mobile and email, all as strings
 * behind private fields with getters and setters.
 */
package com.belleto.dealersalesapp.Model;

public class DealerInfo {
    private String Name;
    private String Type;
    private String Address;
    /**
     * Stored as a string; no format is checked here.
     */
    private String DealershipFrom;
    private String Area;
    /**
     * Mobile is also a string, so leading zeros and plus signs are kept as given.
     */
    private String Mobile;
    private String Email;

    public String getName() {
        return Name;
    }

    public String getType() {
        return Type;
    }

    public String getAddress() {
        return Address;
    }

    public String getDealershipFrom() {
        return DealershipFrom;
    }

    public String getArea() {
        return Area;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setDealershipFrom(String dealershipFrom) {
        DealershipFrom = dealershipFrom;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setEmail(String email) {
        Email = email;
    }

    /**
     * The only constructor takes all seven values in field order. There is no no-argument
     * constructor, so every instance starts with every field assigned, though any argument may be
     * null.
     */
    public DealerInfo(String name, String type, String address, String dealershipFrom, String area, String mobile, String email) {
        Name = name;
        Type = type;
        Address = address;
        DealershipFrom = dealershipFrom;
        Area = area;
        Mobile = mobile;
        Email = email;
    }
}
