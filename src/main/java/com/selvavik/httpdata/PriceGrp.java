package com.selvavik.httpdata;

import java.util.List;

/**
 * The fare of one passenger type (ADT, CHD): how many, and the parts of the price.
 */
public class PriceGrp implements java.io.Serializable {
    /**
     * One fare part: its title and amount.
     */
    public static class price implements java.io.Serializable {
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

    private String sum;
    private String passtype;
    private List<price> listPrice;

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getPasstype() {
        return passtype;
    }

    public void setPasstype(String passtype) {
        this.passtype = passtype;
    }

    public List<price> getListPrice() {
        return listPrice;
    }

    public void setListPrice(List<price> listPrice) {
        this.listPrice = listPrice;
    }
}
