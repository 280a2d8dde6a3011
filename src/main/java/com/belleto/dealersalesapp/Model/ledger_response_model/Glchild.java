/*
 * Holds one general-ledger entry whose eleven fields, amounts and dates included, are all strings,
 * so any number or date parsing is left to whoever reads them. Each field is public and also has a
 * getter and setter, so both routes read and write the same value. The same eleven fields appear
 * in LedgerResponse_New, which holds a list of these entries.
 */
package com.belleto.dealersalesapp.Model.ledger_response_model;

public class Glchild {


    /**
     * All eleven parameters are strings, so the compiler cannot catch arguments passed in the
     * wrong order, such as debit and credit swapped.
     */
    public Glchild(String voucherNo, String opening_balance, String trans_no, String sys_gl, String common_gl, String tran_date, String dimension, String memo, String amount, String debit, String credit) {
        this.voucherNo = voucherNo;
        this.opening_balance = opening_balance;
        this.trans_no = trans_no;
        this.sys_gl = sys_gl;
        this.common_gl = common_gl;
        this.tran_date = tran_date;
        this.dimension = dimension;
        this.memo = memo;
        this.amount = amount;
        this.debit = debit;
        this.credit = credit;
    }

    /**
     * Leaves every field null until it is set.
     */
    public Glchild() {

    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getOpening_balance() {
        return opening_balance;
    }

    public void setOpening_balance(String opening_balance) {
        this.opening_balance = opening_balance;
    }

    public String getTrans_no() {
        return trans_no;
    }

    public void setTrans_no(String trans_no) {
        this.trans_no = trans_no;
    }

    public String getSys_gl() {
        return sys_gl;
    }

    public void setSys_gl(String sys_gl) {
        this.sys_gl = sys_gl;
    }

    public String getCommon_gl() {
        return common_gl;
    }

    public void setCommon_gl(String common_gl) {
        this.common_gl = common_gl;
    }

    public String getTran_date() {
        return tran_date;
    }

    public void setTran_date(String tran_date) {
        this.tran_date = tran_date;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDebit() {
        return debit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    /**
     * Because these fields are public, they can be written directly without going through the
     * setters.
     */
    public String voucherNo;

    public String opening_balance;

    public String trans_no;

    public String sys_gl;

    public String common_gl;

    public String tran_date;

    public String dimension;

    public String memo;

    /**
     * amount, debit and credit are text; summing them needs parsing first, and Double.parseDouble
     * throws on null or non-numeric text.
     */
    public String amount;

    public String debit;

    public String credit;


}
