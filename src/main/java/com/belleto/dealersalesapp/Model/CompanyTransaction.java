/*
 * Holds one company's balance line as five strings: a name, an opening balance, DR, CR and a
 * closing balance.
 */
package com.belleto.dealersalesapp.Model;

public class CompanyTransaction {
    private String CompanyName;
    /**
     * The amounts are strings, not numbers, so any arithmetic or comparison must parse them first;
     * nothing here checks their format.
     */
    private String OpeningBalance;
    private String DR;
    private String CR;
    private String ClosingBalance;

    public String getCompanyName() {
        return CompanyName;
    }

    public String getOpeningBalance() {
        return OpeningBalance;
    }

    public String getDR() {
        return DR;
    }

    public String getCR() {
        return CR;
    }

    public String getClosingBalance() {
        return ClosingBalance;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setOpeningBalance(String openingBalance) {
        OpeningBalance = openingBalance;
    }

    public void setDR(String DR) {
        this.DR = DR;
    }

    public void setCR(String CR) {
        this.CR = CR;
    }

    public void setClosingBalance(String closingBalance) {
        ClosingBalance = closingBalance;
    }

    /**
     * Arguments follow field order; all five are Strings, so swapping two of them still compiles.
     */
    public CompanyTransaction(String companyName, String openingBalance, String DR, String CR, String closingBalance) {
        CompanyName = companyName;
        OpeningBalance = openingBalance;
        this.DR = DR;
        this.CR = CR;
        ClosingBalance = closingBalance;
    }

    /**
     * Leaves every field null until its setter is called.
     */
    public CompanyTransaction() {
    }
}
