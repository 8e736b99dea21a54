/*
 * Wraps the passport reading in a single field. This matches an answer whose data holds one object
 * under that name.
 */
package com.selvavik.httpdata;

/**
 * The answer to a passport picture.
 */
public class PassportRecognizeData implements java.io.Serializable {
    private PassportRecognizeInfo passportRecognizeInfo;

    public PassportRecognizeInfo getPassportRecognizeInfo() {
        return passportRecognizeInfo;
    }

    public void setPassportRecognizeInfo(PassportRecognizeInfo passportRecognizeInfo) {
        this.passportRecognizeInfo = passportRecognizeInfo;
    }
}
