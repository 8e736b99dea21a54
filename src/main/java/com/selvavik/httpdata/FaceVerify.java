package com.selvavik.httpdata;

/**
 * The result of a face check, as the server states it (JSON text).
 */
public class FaceVerify implements java.io.Serializable {
    private String jsonInfo;

    public String getJsonInfo() {
        return jsonInfo;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }
}
