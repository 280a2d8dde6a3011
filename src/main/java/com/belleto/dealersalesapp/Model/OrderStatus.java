/*
 * Holds one order's tracking record in memory: identifiers, dates, product, price, and delivery
 * and payment flags. Each value is kept exactly as given through a constructor or setter, and
 * nothing is validated, parsed or computed. The class implements Serializable, so an instance can
 * be written out with standard Java serialization.
 */
package com.belleto.dealersalesapp.Model;

import java.io.Serializable;

public class OrderStatus implements Serializable
{
    /**
     * The eight-argument constructor does not set this, so it stays 0 until setOrderStatusSID is
     * called.
     */
    private int OrderStatusSID;
    private String OrderNo;
    /**
     * Dates are plain strings and no format is checked, so any text the caller stores comes back
     * unchanged.
     */
    private String OrderDate;
    private String ExpectedDeliveryDate;
    private String ProductName;
    private double ProductPrice;
    private String DeliveryStatus;
    /**
     * This is a boolean here, whereas Payment keeps its payment status as a String, and converting
     * between the two is left to callers.
     */
    private boolean PaymentStatus;
    private String DepoCode;

    public int getOrderStatusSID() {
        return OrderStatusSID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public String getExpectedDeliveryDate() {
        return ExpectedDeliveryDate;
    }

    public String getProductName() {
        return ProductName;
    }

    public double getProductPrice() {
        return ProductPrice;
    }

    public String getDeliveryStatus() {
        return DeliveryStatus;
    }

    public boolean getPaymentStatus() {
        return PaymentStatus;
    }

    public String getDepoCode() {
        return DepoCode;
    }

    public void setOrderStatusSID(int orderStatusSID) {
        OrderStatusSID = orderStatusSID;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public void setExpectedDeliveryDate(String expectedDeliveryDate) {
        ExpectedDeliveryDate = expectedDeliveryDate;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setProductPrice(double productPrice) {
        ProductPrice = productPrice;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        DeliveryStatus = deliveryStatus;
    }

    public void setPaymentStatus(boolean paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public void setDepoCode(String depoCode) {
        DepoCode = depoCode;
    }

    public OrderStatus() {
    }

    /**
     * Fills every field except OrderStatusSID. Strings may be null and the price may be any
     * double, including a negative one, since nothing is checked.
     */
    public OrderStatus(String orderNo, String orderDate, String expectedDeliveryDate, String productName, double productPrice, String deliveryStatus, boolean paymentStatus, String depoCode) {
        OrderNo = orderNo;
        OrderDate = orderDate;
        ExpectedDeliveryDate = expectedDeliveryDate;
        ProductName = productName;
        ProductPrice = productPrice;
        DeliveryStatus = deliveryStatus;
        PaymentStatus = paymentStatus;
        DepoCode = depoCode;
    }
}
