/*
 * Groups a boolean, three strings and a nested Crlm into one body object; each can be read and
 * written through a getter and setter.
 */
package com.belleto.dealersalesapp.Model;

public class DealerCreditBody {

    public boolean  bk;
    public String com;
    public String u;
    public String p;
    /**
     * Unlike the public fields above, crlm is package-private and stays null until setCrlm is
     * called.
     */
    Crlm crlm;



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

    public Crlm getCrlm() {
        return crlm;
    }

    public void setBk(boolean bk) {
        this.bk = bk;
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

    public void setCrlm(Crlm crlm) {
        this.crlm = crlm;
    }
}
