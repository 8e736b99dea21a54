/*
 * Holds the list of the user's bank cards and passes between screens as one JSON string through
 * JsonParcels. It is what CardNetworkApi.queryBankCards returns.
 */
package com.selvavik.httpdata.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.hb.module.core.entity.BaseData;
import com.selvavik.httpdata.JsonParcels;

import java.util.List;

/**
 * The user's bound bank cards, as the server answers.
 */
public class BankCardsResult extends BaseData implements Parcelable {
    /**
     * Null on the code-0 failure object and whenever the answer has no list, so it is not always
     * an empty list.
     */
    private List<CardInfo> cards;

    public List<CardInfo> getCards() {
        return cards;
    }

    public void setCards(List<CardInfo> cards) {
        this.cards = cards;
    }

    /**
     * Paired with writeToParcel; the cards go into the same JSON text as the envelope fields.
     */
    public static final Creator<BankCardsResult> CREATOR = JsonParcels.creator(BankCardsResult.class);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcels.write(this, dest);
    }
}
