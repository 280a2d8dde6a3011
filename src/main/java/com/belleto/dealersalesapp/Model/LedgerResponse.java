/*
 * Holds one returned row: opening_balance, trans_no, sys_gl, common_gl, tran_date, memo and amount
 * as strings, dimension as an untyped Object, and a nested DebitCredit with credit and debit
 * strings. Amounts stay strings, so any arithmetic needs parsing by the caller. No method here
 * reconciles amount with debit or credit. The fields are public and also have accessors, and both
 * routes reach the same storage.
 */
package com.belleto.dealersalesapp.Model;

public class LedgerResponse {
    public String opening_balance;
    public String trans_no;
    public String sys_gl;
    public String common_gl;
    public String tran_date;
    /**
     * dimension is typed Object, so callers must check its runtime type before casting; a wrong
     * cast throws ClassCastException.
     */
    public Object dimension;
    public String memo;
    /**
     * amount, credit and debit are plain strings. For example, "1,250.00" makes Double.parseDouble
     * throw because of the comma, so each reader must settle its own parsing rules.
     */
    public String amount;

    public String getOpening_balance() {
        return opening_balance;
    }

    public String getTrans_no() {
        return trans_no;
    }

    public String getSys_gl() {
        return sys_gl;
    }

    public String getCommon_gl() {
        return common_gl;
    }

    public String getTran_date() {
        return tran_date;
    }

    public Object getDimension() {
        return dimension;
    }

    public String getMemo() {
        return memo;
    }

    public String getAmount() {
        return amount;
    }

    public DebitCredit getDebit_credit() {
        return debit_credit;
    }

    public void setOpening_balance(String opening_balance) {
        this.opening_balance = opening_balance;
    }

    public void setTrans_no(String trans_no) {
        this.trans_no = trans_no;
    }

    public void setSys_gl(String sys_gl) {
        this.sys_gl = sys_gl;
    }

    public void setCommon_gl(String common_gl) {
        this.common_gl = common_gl;
    }

    public void setTran_date(String tran_date) {
        this.tran_date = tran_date;
    }

    public void setDimension(Object dimension) {
        this.dimension = dimension;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDebit_credit(DebitCredit debit_credit) {
        this.debit_credit = debit_credit;
    }

    /**
     * Stores debit_credit by reference, so a DebitCredit shared between rows shows any edit in all
     * of them.
     */
    public LedgerResponse(String opening_balance, String trans_no, String sys_gl, String common_gl, String tran_date,
                          Object dimension, String memo, String amount, DebitCredit debit_credit) {
        this.opening_balance = opening_balance;
        this.trans_no = trans_no;
        this.sys_gl = sys_gl;
        this.common_gl = common_gl;
        this.tran_date = tran_date;
        this.dimension = dimension;
        this.memo = memo;
        this.amount = amount;
        this.debit_credit = debit_credit;
    }

    public LedgerResponse() {
    }

    /**
     * DebitCredit has only this two-argument constructor, which takes credit before debit.
     * Swapping the arguments still compiles and silently reverses the two values.
     */
    public static class DebitCredit {

        public DebitCredit(String credit, String debit) {
            this.credit = credit;
            this.debit = debit;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getDebit() {
            return debit;
        }

        public void setDebit(String debit) {
            this.debit = debit;
        }

        public String credit;
        public String debit;
    }

    /**
     * Declared after the nested class, but it is an ordinary instance field that is null unless
     * the constructor or setter fills it.
     */
    public DebitCredit debit_credit;

}
