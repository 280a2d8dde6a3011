/*
 * Holds the same flag, three strings and nested Sb shape as FeedRateBody, but its Sb has only
 * customer, depo_code, sales_type and an Item list. Each Item carries only an item_code, with no
 * quantity, and there is no submit field. Values are stored as given with no checks. The nested
 * types are separate classes from FeedRateBody's, so instances of one cannot be passed where the
 * other is expected.
 */
package com.belleto.dealersalesapp.Model;

import java.util.List;

public class FeedRateQuantityBody {

    /**
     * Stores the given Sb by reference; nothing is copied or validated.
     */
    public FeedRateQuantityBody(boolean booking, String company, String username, String password,
            Sb salesBooking) {
        this.bk = booking;
        this.com = company;
        this.u = username;
        this.p = password;
        this.sb = salesBooking;
    }

    public FeedRateQuantityBody() {
    }

    public boolean bk;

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

    public String com;
    public String u;
    public String p;
    public Sb sb;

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

    /**
     * Besides the public fields, Sb is filled only by the four-argument constructor or the
     * setters. The empty constructor leaves all four fields null.
     */
    public static class Sb {
        public Sb(String customer, String depo_code, String sales_type, List<Item> item) {
            this.customer = customer;
            this.depo_code = depo_code;
            this.sales_type = sales_type;
            this.item = item;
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

        public String customer;
        public String depo_code;
        public String sales_type;
        public List<Item> item;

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

        public Sb() {
        }
    }

    /**
     * Item holds only item_code, and Item() leaves it null.
     */
    public static class Item {
        public String item_code;

        public String getItem_code() {
            return item_code;
        }

        public void setItem_code(String item_code) {
            this.item_code = item_code;
        }

        public Item(String item_code) {
            this.item_code = item_code;
        }

        public Item() {
        }
    }
}
