/*
 * Holds the passengers and invoice of a booking after a change, as the server returns them. It
 * passes between screens as JSON through JsonParcels, envelope fields included.
 */
package com.selvavik.httpdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.hb.module.core.entity.BaseData;

import java.util.List;

/**
 * The people and invoice of a booking in progress, as the server answers a change to them.
 */
public class ProcessMember extends BaseData implements Parcelable {
    /**
     * Both fields are null on the failure object from HttpApi.post, so callers should check the
     * code before reading them.
     */
    private List<BunkPrice.ps> passengers;
    private BunkPrice.Invoice mInvoice;

    public List<BunkPrice.ps> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<BunkPrice.ps> passengers) {
        this.passengers = passengers;
    }

    public BunkPrice.Invoice getmInvoice() {
        return mInvoice;
    }

    public void setmInvoice(BunkPrice.Invoice mInvoice) {
        this.mInvoice = mInvoice;
    }

    /**
     * Must match writeToParcel; both rely on the single JSON string that JsonParcels writes.
     */
    public static final Creator<ProcessMember> CREATOR = JsonParcels.creator(ProcessMember.class);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcels.write(this, dest);
    }
}
