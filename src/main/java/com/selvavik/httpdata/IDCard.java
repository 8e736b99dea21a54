package com.selvavik.httpdata;

/**
 * A kind of identity document: its id and name.
 */
public class IDCard implements java.io.Serializable {
    private String cardID;
    private String cardName;

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }
}
