/*
 * Holds delivery details as seven strings: source, vehicle number, transport name, driver mobile,
 * driver name, destination and customer address. Each field's getter and setter are placed
 * together.
 */
package com.belleto.dealersalesapp.Model;

public class DeliveryInfo {
    private String delivery_from;
    /**
     * Vehicle and phone numbers are strings, so their format and leading characters are stored as
     * given.
     */
    private String vehicle_no;
    private String transport_name;
    private String driver_mobile_no;
    private String driver_nam;
    private String delivery_to;
    /**
     * The address is one free-form string; no parts are split out.
     */
    private String customer_address;

    public String getDelivery_from() {
        return delivery_from;
    }

    public void setDelivery_from(String delivery_from) {
        this.delivery_from = delivery_from;
    }

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    public String getTransport_name() {
        return transport_name;
    }

    public void setTransport_name(String transport_name) {
        this.transport_name = transport_name;
    }

    public String getDriver_mobile_no() {
        return driver_mobile_no;
    }

    public void setDriver_mobile_no(String driver_mobile_no) {
        this.driver_mobile_no = driver_mobile_no;
    }

    public String getDriver_nam() {
        return driver_nam;
    }

    public void setDriver_nam(String driver_nam) {
        this.driver_nam = driver_nam;
    }

    public String getDelivery_to() {
        return delivery_to;
    }

    public void setDelivery_to(String delivery_to) {
        this.delivery_to = delivery_to;
    }

    public String getCustomer_address() {
        return customer_address;
    }

    public void setCustomer_address(String customer_address) {
        this.customer_address = customer_address;
    }

    /**
     * Arguments follow field order; with seven Strings, a swapped pair still compiles.
     */
    public DeliveryInfo(String delivery_from, String vehicle_no, String transport_name, String driver_mobile_no, String driver_nam, String delivery_to, String customer_address) {
        this.delivery_from = delivery_from;
        this.vehicle_no = vehicle_no;
        this.transport_name = transport_name;
        this.driver_mobile_no = driver_mobile_no;
        this.driver_nam = driver_nam;
        this.delivery_to = delivery_to;
        this.customer_address = customer_address;
    }

    /**
     * Leaves all seven fields null, to be filled in through the setters.
     */
    public DeliveryInfo() {
    }
}
