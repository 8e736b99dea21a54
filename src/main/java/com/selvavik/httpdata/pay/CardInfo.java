/*
 * Holds one bank card as five plain strings, kept just as the server sends them. It is
 * Serializable but not Parcelable, and it travels inside BankCardsResult's JSON when that is
 * parcelled.
 */
package com.selvavik.httpdata.pay;

/**
 * A bound bank card: its id, bank, masked number, holder and type.
 */
public class CardInfo implements java.io.Serializable {
    /**
     * id is the value that CardNetworkApi.deleteBankCard sends as its "id" form field; cardID is a
     * separate field.
     */
    private String id;
    private String bank;
    private String cardID;
    private String cardName;
    private String cardType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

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

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
