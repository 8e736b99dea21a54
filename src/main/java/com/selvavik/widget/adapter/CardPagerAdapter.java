/*
 * Fills one row view per CardInfo. The delete view carries the row's card as its tag, so one
 * shared click listener can tell which card to remove.
 */
package com.selvavik.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.selvavik.httpdata.pay.CardInfo;

import java.util.List;

/**
 * One page per bound card: bank, type, number and holder; its delete view carries the card as tag.
 */
public class CardPagerAdapter extends BaseListAdapter<CardInfo> {

    public CardPagerAdapter(Context context) {
        super(context);
    }

    public void setCards(List<CardInfo> cards) {
        setData(cards);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused and refilled. A new one is inflated only when no view is
        // passed in.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.hb_item_bank_card, parent, false);
        CardInfo card = getItem(position);
        ((TextView) view.findViewById(R.id.tv_card_bank)).setText(card.getBank() + " " + card.getCardType());
        ((TextView) view.findViewById(R.id.tv_card_number)).setText(card.getCardID());
        ((TextView) view.findViewById(R.id.tv_card_name)).setText(card.getCardName());
        // The tag is set again on every bind, so a recycled view never keeps the card from an
        // earlier row.
        view.findViewById(R.id.tv_delete_card).setTag(card);
        return view;
    }
}
