/*
 * Serializable holder for an ID card check: the name, number and serial that were read, the raw
 * answer as JSON text, and one result code per card side.
 */
package com.hb.module.core.entity.user;

/**
 * What the server read from the two sides of an ID card; a side's result 0 means it passed.
 */
public class CertificateCardVerify implements java.io.Serializable {
    private String idname;
    private String idno;
    private String serno;
    /**
     * Stored as a plain string; nothing here parses it.
     */
    private String jsonInfo;
    /**
     * Per the class note, 0 means the side passed. An int field also starts at 0, so an unset
     * result reads the same as a pass.
     */
    private int result4Front;
    private int result4Back;

    public String getIdname() {
        return idname;
    }

    public void setIdname(String idname) {
        this.idname = idname;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getSerno() {
        return serno;
    }

    public void setSerno(String serno) {
        this.serno = serno;
    }

    public String getJsonInfo() {
        return jsonInfo;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }

    public int getResult4Front() {
        return result4Front;
    }

    public void setResult4Front(int result4Front) {
        this.result4Front = result4Front;
    }

    public int getResult4Back() {
        return result4Back;
    }

    public void setResult4Back(int result4Back) {
        this.result4Back = result4Back;
    }
}
