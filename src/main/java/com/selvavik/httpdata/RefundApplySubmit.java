/*
 * Holds the outcome of a refund request: a title, a text and a payment page. It is not a BaseData,
 * so it carries no envelope code of its own.
 */
package com.selvavik.httpdata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a submitted refund says, and where to pay what it still costs.
 */
public class RefundApplySubmit implements Parcelable {
    private String title;
    private String content;
    /**
     * Kept as plain text; nothing here checks that it is present or well formed before a caller
     * opens it.
     */
    private String payurl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPayurl() {
        return payurl;
    }

    public void setPayurl(String payurl) {
        this.payurl = payurl;
    }

    /**
     * The parcel holds one JSON string, written by JsonParcels.write and read back by this
     * creator.
     */
    public static final Creator<RefundApplySubmit> CREATOR = JsonParcels.creator(RefundApplySubmit.class);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcels.write(this, dest);
    }
}
