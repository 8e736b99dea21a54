/*
 * Lists and removes the signed-in user's bank cards. Both calls block while they post through
 * HttpApi, so they must run off the main thread, and neither uses its context argument.
 */
package com.selvavik.network;

import android.content.Context;

import com.hb.module.core.entity.BaseData;
import com.selvavik.httpdata.pay.BankCardsResult;

/**
 * The signed-in user's bound bank cards, through HttpApi's form post.
 */
public class CardNetworkApi {

    public static BankCardsResult queryBankCards(Context context) {
        // The form carries only userid, and only when a user is signed in. On failure the result
        // has code 0 and cards set to null.
        return HttpApi.post(HttpApi.PATH_CARD_LIST, HttpApi.form(), BankCardsResult.class, new BankCardsResult());
    }

    public static BaseData deleteBankCard(Context context, String cardId) {
        // If cardId is null, form() leaves the "id" field out and only userid is sent.
        return HttpApi.post(HttpApi.PATH_CARD_DELETE, HttpApi.form("id", cardId), BaseData.class, new BaseData());
    }
}
