package com.selvavik.activity.credential;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.selvavik.httpdata.pay.BankCardsResult;

/**
 * The card-binding prompt, in its plainest form: how many cards are bound, and how to add one.
 */
public class ProfileBindingCredentialPromptActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BankCardsResult cards = getIntent().getParcelableExtra(BindingCardListActivity.EXTRA_CARD_INFO);
        int count = cards == null || cards.getCards() == null ? 0 : cards.getCards().size();
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("已绑定" + count + "张银行卡\n绑定新卡请在支付时选择银行卡支付");
        setContentView(text);
    }
}
