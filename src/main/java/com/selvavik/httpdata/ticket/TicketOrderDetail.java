package com.selvavik.httpdata.ticket;

/**
 * The parts of a ticket order's detail that the fare table shows.
 */
public class TicketOrderDetail {

    /**
     * Another amount to pay: title and price.
     */
    public static class Price implements java.io.Serializable {
        private String t;
        private String p;

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }
    }

    /**
     * An appended product: title and price.
     */
    public static class Append implements java.io.Serializable {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A ticket-grabbing fee: name, price and how many.
     */
    public static class GrabPrice implements java.io.Serializable {
        private String n;
        private String p;
        private String g;

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public String getG() {
            return g;
        }

        public void setG(String g) {
            this.g = g;
        }
    }
}
