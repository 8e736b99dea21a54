/*
 * Holds the server's answer to a company search for an invoice header, nested two levels deep: the
 * outer object holds a DataBean, and that holds the list of DetailsBean entries. It is plain
 * Serializable and is not Parcelable.
 */
package com.selvavik.httpdata;

import java.util.List;

/**
 * Companies whose name matches what was typed, for an invoice header.
 */
public class InvoiceCompany implements java.io.Serializable {

    /**
     * The companies found.
     */
    public static class DataBean implements java.io.Serializable {

        /**
         * A company: its name and taxpayer number.
         */
        public static class DetailsBean implements java.io.Serializable {
            private String invoName;
            private String gmfNsrsbh;

            public String getInvoName() {
                return invoName;
            }

            public void setInvoName(String invoName) {
                this.invoName = invoName;
            }

            public String getGmfNsrsbh() {
                return gmfNsrsbh;
            }

            public void setGmfNsrsbh(String gmfNsrsbh) {
                this.gmfNsrsbh = gmfNsrsbh;
            }
        }

        /**
         * Null when the answer has no list. A caller reaching a company goes getData(), then
         * getDetails(), and either step can be null.
         */
        private List<DetailsBean> details;

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }
    }

    /**
     * When this arrives as the data of an envelope, the company list is at data, then data, then
     * details.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
