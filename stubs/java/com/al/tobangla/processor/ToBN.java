/*
 * Stand-in for the ToBN library (com.al.tobangla.processor), which no registry here serves.
 * Written from the app's calls: it writes numbers, amounts and times in Bangla digits and a
 * date as a Bangla date text, "<day><ordinal> <month>, <year>".
 */
package com.al.tobangla.processor;

public class ToBN {
    private static final String[] MONTHS = {"জানুয়ারি", "ফেব্রুয়ারি", "মার্চ", "এপ্রিল", "মে", "জুন",
            "জুলাই", "আগস্ট", "সেপ্টেম্বর", "অক্টোবর", "নভেম্বর", "ডিসেম্বর"};
    private static ToBN instance;

    public static ToBN getInstance() {
        if (instance == null) {
            instance = new ToBN();
        }
        return instance;
    }

    public String getNumber(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            out.append(c >= '0' && c <= '9' ? (char) ('০' + (c - '0')) : c);
        }
        return out.toString();
    }

    public String getAmount(String amount) {
        return getNumber(amount);
    }

    public String getTime(String time) {
        return getNumber(time.replace("AM", "পূর্বাহ্ণ").replace("PM", "অপরাহ্ণ"));
    }

    /**
     * Takes year-month-day (a two-digit year is of this century; the month a number or a name);
     * a text of another form comes back in Bangla digits.
     */
    public String getBanglaOrdinalDate(String date) {
        String[] parts = date.trim().split("-");
        if (parts.length != 3 || !parts[0].matches("\\d+") || !parts[2].matches("\\d{1,2}")) {
            return getNumber(date);
        }
        String year = parts[0].length() == 2 ? "20" + parts[0] : parts[0];
        String month = parts[1];
        if (month.matches("\\d{1,2}")) {
            int m = Integer.parseInt(month);
            if (m < 1 || m > 12) {
                return getNumber(date);
            }
            month = MONTHS[m - 1];
        }
        int day = Integer.parseInt(parts[2]);
        return getNumber(day + Ordinal(day)) + " " + month + ", " + getNumber(year);
    }

    private static String Ordinal(int day) {
        if (day == 1) return "লা";
        if (day == 2 || day == 3) return "রা";
        if (day == 4) return "ঠা";
        if (day >= 19) return "শে";
        return "ই";
    }
}
