/*
 * Holds the answer to a privacy confirmation, together with the note it carries. Because it
 * extends BaseData, the JSON text written to a parcel also includes whatever BaseData exposes
 * through getters, such as its code, so a copied Privacy keeps the outcome of the call.
 */
package com.selvavik.httpdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.hb.module.core.entity.BaseData;

/**
 * An order's privacy note and the answer to confirming it.
 */
public class Privacy extends BaseData implements Parcelable {

    /**
     * The privacy note: its text, the button, the question before confirming, and "1" when it can no longer be confirmed.
     */
    public static class Ac implements java.io.Serializable {
        /**
         * All four fields are plain strings; none of them is read or checked here.
         */
        private String txt;
        private String btn;
        private String confirm;
        private String disabled;

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public String getBtn() {
            return btn;
        }

        public void setBtn(String btn) {
            this.btn = btn;
        }

        public String getConfirm() {
            return confirm;
        }

        public void setConfirm(String confirm) {
            this.confirm = confirm;
        }

        public String getDisabled() {
            return disabled;
        }

        public void setDisabled(String disabled) {
            this.disabled = disabled;
        }
    }

    /**
     * Null when the answer has no note, including the code-0 object that HttpApi.post returns on
     * failure.
     */
    private Ac ac;

    public Ac getAc() {
        return ac;
    }

    public void setAc(Ac ac) {
        this.ac = ac;
    }

    /**
     * Paired with writeToParcel, and both go through JsonParcels; changing one without the other
     * breaks the copy between screens.
     */
    public static final Creator<Privacy> CREATOR = JsonParcels.creator(Privacy.class);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcels.write(this, dest);
    }
}
