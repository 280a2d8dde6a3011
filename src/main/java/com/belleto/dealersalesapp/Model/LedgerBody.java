/*
 * Holds a request made of three strings stored in com, u and p, plus a Gli. Gli carries ClassCode,
 * GlCode, a TransFromDate to TransToDate range and Dimension, all as strings. A LedgerBody can
 * only be built with its four-argument constructor, while Gli also has an empty constructor for
 * setter-based filling. No method parses the dates or checks that the range is ordered, so their
 * format and order are up to the caller.
 */
package com.belleto.dealersalesapp.Model;

public class LedgerBody {
    private String com;
    private String u;
    private String p;
    private Gli gli;

    public String getCom() {
        return com;
    }

    public String getU() {
        return u;
    }

    public String getP() {
        return p;
    }

    public Gli getGli() {
        return gli;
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

    public void setGli(Gli glFilter) {
        this.gli = glFilter;
    }

    /**
     * There is no no-argument constructor, so every LedgerBody starts with all four values
     * supplied. Passing null leaves that part null.
     */
    public LedgerBody(String company, String username, String password, Gli glFilter) {
        this.com = company;
        this.u = username;
        this.p = password;
        this.gli = glFilter;
    }

    public static class Gli {
        private String ClassCode;
        private String GlCode;
        /**
         * The dates are plain strings, so a from-date later than the to-date is stored unchanged.
         */
        private String TransFromDate;
        private String TransToDate;
        private String Dimension;

        public String getClassCode() {
            return ClassCode;
        }

        public String getGlCode() {
            return GlCode;
        }

        public String getTransFromDate() {
            return TransFromDate;
        }

        public String getTransToDate() {
            return TransToDate;
        }

        public String getDimension() {
            return Dimension;
        }

        public void setClassCode(String classCode) {
            ClassCode = classCode;
        }

        public void setGlCode(String glCode) {
            GlCode = glCode;
        }

        public void setTransFromDate(String transFromDate) {
            TransFromDate = transFromDate;
        }

        public void setTransToDate(String transToDate) {
            TransToDate = transToDate;
        }

        public void setDimension(String dimension) {
            Dimension = dimension;
        }

        public Gli(String classCode, String glCode, String transFromDate, String transToDate, String dimension) {
            ClassCode = classCode;
            GlCode = glCode;
            TransFromDate = transFromDate;
            TransToDate = transToDate;
            Dimension = dimension;
        }

        public Gli() {
        }
    }
}
