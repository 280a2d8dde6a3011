/*
 * Holds a response of stock and pricing figures: available quantity, price and unit, commission,
 * retention, transport subsidy figures, a delivery target and a contact number. It has only the
 * implicit no-argument constructor, so every field starts at 0.0 or null and is filled through its
 * setter.
 */
package com.belleto.dealersalesapp.Model;

public class RetaintionResponse
{

    /**
     * A double, so fractional quantities are allowed, and no lower bound is applied.
     */
    private double available_qty;

    private double price;

    private String unit;

    private double commission;

    private double retention;

    /**
     * Kept apart from total_ts and calculate_transport_subsidy. No method here computes one from
     * another, so each holds whatever value was last set.
     */
    private double transport_subsidy;

    private String delivery_to;

    private String contact_no;
    /**
     * Text rather than a number, unlike the other subsidy figures, and nothing parses it.
     */
    private String calculate_transport_subsidy;
    private double total_ts;

    public double getAvailable_qty() {
        return available_qty;
    }

    public double getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public double getCommission() {
        return commission;
    }

    public double getRetention() {
        return retention;
    }

    public double getTransport_subsidy() {
        return transport_subsidy;
    }

    public String getDelivery_to() {
        return delivery_to;
    }

    public String getContact_no() {
        return contact_no;
    }

    public String getCalculate_transport_subsidy() {
        return calculate_transport_subsidy;
    }

    public double getTotal_ts() {
        return total_ts;
    }

    public void setAvailable_qty(double available_qty) {
        this.available_qty = available_qty;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setRetention(double retention) {
        this.retention = retention;
    }

    public void setTransport_subsidy(double transport_subsidy) {
        this.transport_subsidy = transport_subsidy;
    }

    public void setDelivery_to(String delivery_to) {
        this.delivery_to = delivery_to;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public void setCalculate_transport_subsidy(String calculate_transport_subsidy) {
        this.calculate_transport_subsidy = calculate_transport_subsidy;
    }

    public void setTotal_ts(double total_ts) {
        this.total_ts = total_ts;
    }
}
