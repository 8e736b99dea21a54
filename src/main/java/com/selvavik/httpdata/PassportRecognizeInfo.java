/*
 * Holds the fields read from one passport picture, all kept as strings with no parsing or checks.
 * It passes between screens through JsonParcels as one JSON string.
 */
package com.selvavik.httpdata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What was read from a passport picture.
 */
public class PassportRecognizeInfo implements Parcelable {
    /**
     * name is kept apart from surname and givenName; nothing here joins them or keeps them in
     * step.
     */
    private String name;
    private String surname;
    private String givenName;
    private String passportNo;
    private String nationality;
    private String sex;
    /**
     * birthday and expiryDate stay as text in whatever form the server sends, so any date handling
     * is up to the caller.
     */
    private String birthday;
    private String expiryDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Must stay paired with writeToParcel below: both go through JsonParcels, so the parcel holds
     * exactly one string, and any other read or write order would break the copy.
     */
    public static final Creator<PassportRecognizeInfo> CREATOR = JsonParcels.creator(PassportRecognizeInfo.class);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field goes out through its getter into the JSON text; a field without a getter and
        // setter would not survive the trip.
        JsonParcels.write(this, dest);
    }
}
