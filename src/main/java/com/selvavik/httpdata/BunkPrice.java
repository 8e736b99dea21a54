/*
 * Groups two Parcelable data types for passenger and invoice data passed between screens in
 * intents. Each hands both directions of parcelling to JsonParcels, through CREATOR for reading
 * and writeToParcel for writing, so neither has hand-written Parcel code. Beyond that they hold
 * only fields with getters and setters.
 */
package com.selvavik.httpdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.hb.module.core.entity.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * The booking parts the passenger and invoice screens share.
 */
public class BunkPrice {

    /**
     * A passenger: name, document, and the readings of the rare characters in the name.
     */
    public static class ps implements Parcelable {
        /**
         * Reading goes through JsonParcels for this class, just as writeToParcel does for writing.
         */
        public static final Creator<ps> CREATOR = JsonParcels.creator(ps.class);

        @Override
        public int describeContents() {
            // No file descriptors are carried, so 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // flags is not used; the whole object goes to JsonParcels.write.
            JsonParcels.write(this, dest);
        }

        private String name;
        private String cardType;
        private String cardNo;
        /**
         * Starts as an empty list, so getUncommons returns null only after setUncommons(null).
         */
        private List<KeyValuePair> uncommons = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public List<KeyValuePair> getUncommons() {
            // Returns the held list itself, so a caller adding to it changes this passenger.
            return uncommons;
        }

        public void setUncommons(List<KeyValuePair> uncommons) {
            // Keeps the given reference; the list is not copied.
            this.uncommons = uncommons;
        }
    }

    /**
     * An invoice header; type "1" is a company, mDefault "1" the default header.
     */
    public static class Invoice implements Parcelable {
        /**
         * Reading goes through JsonParcels for Invoice, the same way as for ps.
         */
        public static final Creator<Invoice> CREATOR = JsonParcels.creator(Invoice.class);

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            JsonParcels.write(this, dest);
        }

        private String id;
        private String type;
        private String name;
        private String tel;
        private String address;
        private String bankno;
        private String openbank;
        private String taxcode;
        /**
         * Its accessors keep the m prefix in their names: getmDefault and setmDefault.
         */
        private String mDefault;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBankno() {
            return bankno;
        }

        public void setBankno(String bankno) {
            this.bankno = bankno;
        }

        public String getOpenbank() {
            return openbank;
        }

        public void setOpenbank(String openbank) {
            this.openbank = openbank;
        }

        public String getTaxcode() {
            return taxcode;
        }

        public void setTaxcode(String taxcode) {
            this.taxcode = taxcode;
        }

        public String getmDefault() {
            return mDefault;
        }

        public void setmDefault(String mDefault) {
            this.mDefault = mDefault;
        }
    }}

