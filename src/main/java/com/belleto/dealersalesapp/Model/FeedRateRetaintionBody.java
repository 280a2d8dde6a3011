/*
 * Holds a request body shaped like FeedRateBody's, but bk is a String instead of a boolean. The
 * outer class has no getters or setters, so its five public fields are read and written directly.
 * Its Sb adds booking_date to customer, depo_code, sales_type and an Item list, and each Item
 * carries item_code and qty as strings. Nothing is validated or copied.
 */
package com.belleto.dealersalesapp.Model;

import java.util.List;

public class FeedRateRetaintionBody {

    public FeedRateRetaintionBody(String booking, String company, String username, String password,
                                  Sb salesBooking) {
        this.bk = booking;
        this.com = company;
        this.u = username;
        this.p = password;
        this.sb = salesBooking;
    }

    public FeedRateRetaintionBody() {
    }

    /**
     * bk is a String here, unlike the boolean in the other feed bodies, so callers pass text
     * rather than true or false.
     */
    public String bk;
    public String com;
    public String u;
    public String p;
    public Sb sb;


    /**
     * Sb has getters but no setters, so after construction its fields change only through direct
     * assignment.
     */
    public static class Sb {
        public Sb(String customer, String booking_date, String depo_code, String sales_type,
                  List<Item> item) {
            this.customer = customer;
            this.booking_date = booking_date;
            this.depo_code = depo_code;
            this.sales_type = sales_type;
            this.item = item;
        }

        public String getCustomer() {
            return customer;
        }

        public String getBooking_date() {
            return booking_date;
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

        public String customer;
        public String booking_date;
        public String depo_code;
        public String sales_type;
        public List<Item> item;

        public Sb() {
        }
    }

    /**
     * Item, like Sb, has only getters; Item() leaves both strings null.
     */
    public static class Item {
        public String item_code;
        public String qty;

        public String getItem_code() {
            return item_code;
        }

        public String getQty() {
            return qty;
        }

        public Item(String item_code, String qty) {
            this.item_code = item_code;
            this.qty = qty;
        }

        public Item() {
        }
    }
}
