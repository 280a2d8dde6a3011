/*
 * Plain holder for a priced item reply: an order number, price and unit, a status string with an
 * error text, an available quantity, and delivery and contact strings. Nothing is validated or
 * derived.
 */
package com.belleto.dealersalesapp.Model;

/**
 * Without Gson annotations, a default Gson maps keys by field name, so the JSON must use
 * "error_mgs" and "available_qty" exactly as spelled here.
 */
public class FeedItemRateResponse {

    private int order;
    private double price;
    private String unit;
    private String status;
    private String error_mgs;
    private int available_qty;
    private String delivery_to;
    private String contact_no;

    public int getAvailable_qty() {
        return available_qty;
    }

    public double getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getDelivery_to() {
        return delivery_to;
    }

    public String getContact_no() {
        return contact_no;
    }

    public String getStatus() {
        return status;
    }

    public int getOrder() {
        return order;
    }

    public String getError_mgs() {
        return error_mgs;
    }

    public void setAvailable_qty(int available_qty) {
        this.available_qty = available_qty;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setDelivery_to(String delivery_to) {
        this.delivery_to = delivery_to;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setError_mgs(String error_mgs) {
        this.error_mgs = error_mgs;
    }
}
