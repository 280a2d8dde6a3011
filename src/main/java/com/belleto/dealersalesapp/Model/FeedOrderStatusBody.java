/*
 * Builds a request-style body of three string fields, com, u and p, plus a nested Soh that names a
 * booking number, a customer and a from/to date pair as strings. Fields are public and also have
 * getters and setters, and both classes offer a no-arg constructor next to the all-fields one.
 */
package com.belleto.dealersalesapp.Model;

public class FeedOrderStatusBody {

    public String com;
    public String u;
    public String p;
    public Soh soh;

    public String getCom() {
        return com;
    }

    public String getU() {
        return u;
    }

    public String getP() {
        return p;
    }

    public Soh getSoh() {
        return soh;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public void setU(String u) {
        this.u = u;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setSoh(Soh soh) {
        this.soh = soh;
    }

    /**
     * All arguments except soh are strings, so swapping com, u and p still compiles. The order
     * must match the parameter list.
     */
    public FeedOrderStatusBody(String com, String u, String p, Soh soh) {
        this.com = com;
        this.u = u;
        this.p = p;
        this.soh = soh;
    }

    public FeedOrderStatusBody() {
    }

    /**
     * Static nested, so it is created on its own as new FeedOrderStatusBody.Soh(...) and attached
     * with setSoh or the constructor. With default Gson its keys mix "booking_no" and
     * "TransFromDate" exactly as spelled.
     */
    public static class Soh {

        public String booking_no;
        public String customer;
        public String TransFromDate;
        public String TransToDate;

        public String getBooking_no() {
            return booking_no;
        }

        public String getCustomer() {
            return customer;
        }

        public String getTransFromDate() {
            return TransFromDate;
        }

        public String getTransToDate() {
            return TransToDate;
        }

        public void setBooking_no(String booking_no) {
            this.booking_no = booking_no;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public void setTransFromDate(String transFromDate) {
            TransFromDate = transFromDate;
        }

        public void setTransToDate(String transToDate) {
            TransToDate = transToDate;
        }

        /**
         * Dates are stored as strings without parsing. The no-arg constructor leaves all four
         * fields null.
         */
        public Soh(String booking_no, String customer, String transFromDate, String transToDate) {
            this.booking_no = booking_no;
            this.customer = customer;
            TransFromDate = transFromDate;
            TransToDate = transToDate;
        }

        public Soh() {
        }
    }

}
