/*
 * Holds one month's transport subsidy figures: a month name with total feed and total subsidy as
 * doubles.
 */
package com.belleto.dealersalesapp.Model;

public class TransportSubsidy {
    private String MonthName;
    private double TotalFeed;
    private double TotalSubsidy;

    public String getMonthName() {
        return MonthName;
    }

    public double getTotalFeed() {
        return TotalFeed;
    }

    public double getTotalSubsidy() {
        return TotalSubsidy;
    }

    public void setMonthName(String monthName) {
        MonthName = monthName;
    }

    public void setTotalFeed(double totalFeed) {
        TotalFeed = totalFeed;
    }

    public void setTotalSubsidy(double totalSubsidy) {
        TotalSubsidy = totalSubsidy;
    }

    /**
     * This is the only constructor, so each instance starts with all three values; setters can
     * change them later.
     */
    public TransportSubsidy(String monthName, double totalFeed, double totalSubsidy) {
        MonthName = monthName;
        TotalFeed = totalFeed;
        TotalSubsidy = totalSubsidy;
    }
}
