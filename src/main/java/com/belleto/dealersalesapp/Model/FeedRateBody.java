/*
 * Holds a request body built from a flag, three strings and an Sb. Sb carries customer, depo_code
 * and sales_type, optional booking, delivery and approval details, and a list of Item code and
 * quantity pairs. Callers either pass everything to the full constructor or start from the empty
 * one and fill fields through setters or the public fields. No method checks or derives anything,
 * so any validation belongs to the caller. Neither constructor takes submit, so it stays false
 * until setSubmit or a direct field write changes it.
 */
package com.belleto.dealersalesapp.Model;

import java.util.List;

public class FeedRateBody {

    /**
     * Sets every field except submit, which keeps its default false. The Sb is stored by
     * reference, so later changes the caller makes to it also show up here.
     */
    public FeedRateBody(boolean booking, String company, String username, String password, Sb salesBooking) {
        this.bk = booking;
        this.com = company;
        this.u = username;
        this.p = password;
        this.sb = salesBooking;
    }

    /**
     * Leaves every reference field null and both flags false until setters or direct field writes
     * fill them.
     */
    public FeedRateBody() {
    }

    public boolean isBk() {
        return bk;
    }

    public String getCom() {
        return com;
    }

    public String getU() {
        return u;
    }

    public String getP() {
        return p;
    }

    public Sb getSb() {
        return sb;
    }

    public boolean isSubmit() {
        return submit;
    }

    /**
     * The fields are public and also have getters and setters, so code can bypass the accessors.
     * Both routes read and write the same storage.
     */
    public boolean bk;
    public String com;
    public String u;
    public String p;
    public Sb sb;
    public boolean submit;

    public void setBk(boolean booking) {
        this.bk = booking;
    }

    public void setCom(String company) {
        this.com = company;
    }

    public void setU(String username) {
        this.u = username;
    }

    public void setP(String password) {
        this.p = password;
    }

    public void setSb(Sb salesBooking) {
        this.sb = salesBooking;
    }

    public void setSubmit(boolean submit) {
        this.submit = submit;
    }

    /**
     * Sb can be built three ways: with all twelve values, with only customer, depo_code,
     * sales_type and item, or with nothing.
     */
    public static class Sb {

        public String customer;
        public String depo_code;
        public String sales_type;
        public List<Item> item;
        /**
         * win_mc_id, booking_date, delivery_to and contact_no have no getters or setters, so they
         * can be read or written only through these public fields or the full constructor.
         */
        public String win_mc_id;
        public String booking_date;
        public String delivery_to;
        public String contact_no;
        /**
         * The setters for these capitalised fields assign without this. and work only because each
         * parameter's case differs from its field. Renaming a parameter to match its field exactly
         * would make the setter assign the parameter to itself and leave the field unchanged.
         */
        public String Comments;
        public int ApprovalState;
        public boolean DeliveryRequest;
        public String DeliveryDate;

        /**
         * Parameter order differs from field order: win_mc_id and booking_date come second and
         * third, before depo_code, and item comes ninth. Positional calls must follow this
         * signature rather than the field list, and swapping two String arguments still compiles.
         */
        public Sb(String customer, String win_mc_id, String booking_date, String depo_code, String sales_type, String delivery_to, String contact_no, String comments, List<Item> item, int ApprovalState, boolean DeliveryRequest, String DeliveryDate) {
            this.customer = customer;
            this.depo_code = depo_code;
            this.sales_type = sales_type;
            this.item = item;
            this.win_mc_id = win_mc_id;
            this.booking_date = booking_date;
            this.delivery_to = delivery_to;
            this.contact_no = contact_no;
            this.Comments = comments;
            this.ApprovalState = ApprovalState;
            this.DeliveryRequest = DeliveryRequest;
            this.DeliveryDate = DeliveryDate;
        }

        /**
         * Leaves win_mc_id, booking_date, delivery_to, contact_no, Comments and DeliveryDate null,
         * ApprovalState 0 and DeliveryRequest false.
         */
        public Sb(String customer, String depo_code, String sales_type, List<Item> item) {
            this.customer = customer;
            this.depo_code = depo_code;
            this.sales_type = sales_type;
            this.item = item;
        }

        public Sb() {
        }

        public String getCustomer() {
            return customer;
        }

        public String getDepo_code() {
            return depo_code;
        }

        public String getSales_type() {
            return sales_type;
        }

        public List<Item> getItem() {
            return item;
        }

        public String getComments() {
            return Comments;
        }

        public int getApprovalState() {
            return ApprovalState;
        }

        public boolean isDeliveryRequest() {
            return DeliveryRequest;
        }

        public String getDeliveryDate() {
            return DeliveryDate;
        }


        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public void setDepo_code(String depo_code) {
            this.depo_code = depo_code;
        }

        public void setSales_type(String sales_type) {
            this.sales_type = sales_type;
        }

        public void setItem(List<Item> item) {
            this.item = item;
        }

        public void setComments(String comments) {
            Comments = comments;
        }

        public void setApprovalState(int approvalState) {
            ApprovalState = approvalState;
        }

        public void setDeliveryRequest(boolean deliveryRequest) {
            DeliveryRequest = deliveryRequest;
        }

        public void setDeliveryDate(String deliveryDate) {
            DeliveryDate = deliveryDate;
        }
    }

    /**
     * Item pairs an item_code with a qty, both strings. The one-argument constructor leaves qty
     * null, and the empty one leaves both null.
     */
    public static class Item {

        public String item_code;
        public String qty;

        public Item(String item_code) {
            this.item_code = item_code;
        }

        public Item(String item_code, String qty) {
            this.item_code = item_code;
            this.qty = qty;
        }

        public Item() {
        }

        public String getItem_code() {
            return item_code;
        }

        public void setItem_code(String item_code) {
            this.item_code = item_code;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }
    }

}
