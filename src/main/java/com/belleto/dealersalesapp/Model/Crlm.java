/*
 * Holds a customer string and a check-date string; DealerCreditBody nests one of these.
 */
package com.belleto.dealersalesapp.Model;

public class Crlm {

    public String customer;

    public String CheckDate;

    public String getCustomer() {
        return customer;
    }

    public String getCheckDate() {
        return CheckDate;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setCheckDate(String checkDate) {
        CheckDate = checkDate;
    }

    public Crlm(String customer, String checkDate) {
        this.customer = customer;
        CheckDate = checkDate;
    }

    /**
     * Leaves both fields null; the two-argument constructor above sets customer and then
     * CheckDate.
     */
    public Crlm() {
    }
}
