/*
 * Fetches the bank card list in the background through CardNetworkApi.queryBankCards and returns
 * it as the task's result; the String params given to execute are not read.
 */
package com.selvavik.activity.credential;

import android.content.Context;

import com.hb.module.core.task.SafeAsyncTask;
import com.selvavik.httpdata.pay.BankCardsResult;
import com.selvavik.network.CardNetworkApi;

/**
 * Loads the user's bound cards.
 */
public class CardsLoadTask extends SafeAsyncTask<String, Void, BankCardsResult> {
    private final Context context;

    public CardsLoadTask(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected BankCardsResult doInBackground(String... params) {
        return CardNetworkApi.queryBankCards(context);
    }
}
