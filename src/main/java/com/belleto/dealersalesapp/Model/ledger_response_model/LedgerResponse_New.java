/*
 * Holds a ledger entry with the same eleven string fields as Glchild plus a list of Glchild
 * entries, giving one parent line with its child lines beneath it. Fields are public and also
 * exposed through getters and setters, so both routes reach the same storage.
 */
package com.belleto.dealersalesapp.Model.ledger_response_model;

import java.util.List;

public class LedgerResponse_New {

    /**
     * Stores the given list reference as is rather than copying it, so later changes to that list
     * are seen through getGlchild, and passing null leaves glchild null.
     */
    public LedgerResponse_New(String voucherNo, String opening_balance, String trans_no, String sys_gl, String common_gl, String tran_date, String dimension, String memo, String amount, String debit, String credit, List<Glchild> glchild) {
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
        this.glchild = glchild;
    }

    /**
     * Leaves glchild null, not empty, so callers need a null check before looping over getGlchild.
     */
    public LedgerResponse_New() {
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
     * Returns the stored list itself, so adding or removing items through it changes this object's
     * children.
     */
    public List<Glchild> getGlchild() {
        return glchild;
    }

    public void setGlchild(List<Glchild> glchild) {
        this.glchild = glchild;
    }

    public String voucherNo;

    public String opening_balance;

    public String trans_no;

    public String sys_gl;

    public String common_gl;

    public String tran_date;

    public String dimension;

    public String memo;

    /**
     * As in Glchild, amount, debit and credit are text here, so totals need parsing first.
     */
    public String amount;

    public String debit;

    public String credit;

    /**
     * Public, so it can be replaced directly, and null whenever it was never set.
     */
    public List<Glchild> glchild;
}
