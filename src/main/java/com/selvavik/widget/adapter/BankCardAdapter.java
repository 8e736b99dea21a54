/*
 * Binds a list of payment cards to rows showing bank, card type, tail number, holder name and
 * prompts, and keeps a single selection across them. setData rebuilds checkedStates and preselects
 * the first active card. getView reads that array to tick each row's check boxes, and a row tap
 * goes through selectItem before updating selectedCard and calling the listener. A card whose id
 * is empty or "-1" is drawn with the empty layout instead of the card details. Card icons load
 * asynchronously, and the icon URL stored as the card layout's tag lets late callbacks for a
 * recycled row be ignored.
 */
package com.selvavik.widget.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.huoli.common.base.ImageLoadCallback;
import com.huoli.common.tool.ViewBackgroundUtil;
import com.huoli.common.tool.ViewVisibilityUtil;
import com.huoli.module.control.TextViewFixTouch;
import com.huoli.module.entity.Group;
import com.huoli.module.tool.image.ImageLoaderManager;
import com.brameria.kaisa.R;
import com.selvavik.httpdata.pay.Bank;
import com.selvavik.httpdata.pay.CardInfo;

public class BankCardAdapter extends BaseListAdapter<CardInfo> {

    /**
     * View lookups cached on each row through setTag, so recycled rows skip findViewById.
     */
    class BankCardHolder{
        TextView bankName;
        TextView cardType;
        TextView tailNumber;
        TextView holderName;
        CheckBox check;
        CheckBox emptyCheck;
        TextViewFixTouch cardDesc;
        TextViewFixTouch cardStatusDesc;
        View emptyLayout;
        View contentLayout;
        View cardLayout;
    }

    /**
     * Receives the card chosen by a row tap, or null when the tapped row ended up unchecked.
     */
    public interface OnCardSelectedListener {
        void onCardSelected(CardInfo card);
    }

    /**
     * One flag per item, index-aligned with the data; after setData or selectItem at most one
     * entry is true.
     */
    private boolean[] checkedStates;
    /**
     * Card of the checked row, or null when no row is checked.
     */
    private CardInfo selectedCard;
    private OnCardSelectedListener listener;
    private Context context;

    public BankCardAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final BankCardHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.hb_order_flypay_bank_list_item, null);
            holder = new BankCardHolder();
            holder.contentLayout = view.findViewById(R.id.lay_card);
            holder.check = (CheckBox)view.findViewById(R.id.cb_check);
            holder.bankName = (TextView)view.findViewById(R.id.tv_Bank);
            holder.cardType = (TextView)view.findViewById(R.id.tv_cardType);
            holder.emptyCheck = (CheckBox)view.findViewById(R.id.cb_empty_check);
            holder.tailNumber = (TextView)view.findViewById(R.id.tv_tailNumber);
            holder.cardDesc = (TextViewFixTouch)view.findViewById(R.id.tv_card_desc);
            holder.cardStatusDesc = (TextViewFixTouch)view.findViewById(R.id.tv_card_status_desc);
            holder.emptyLayout = view.findViewById(R.id.lay_empty);
            holder.cardLayout = view.findViewById(R.id.lay_content);
            holder.holderName = (TextView) view.findViewById(R.id.tv_holderName);
            // The holder is stored as the row's tag so the else branch can reuse it when the row
            // is recycled.
            view.setTag(holder);

        } else {
            holder = (BankCardHolder) view.getTag();
        }

        final CardInfo card = getItem(position);

        // Placeholder rows (empty id or "-1") switch to the empty layout and skip binding the bank
        // and tail views.
        if (TextUtils.isEmpty(card.getId()) || card.getId().equals("-1")) {
            holder.contentLayout.setVisibility(View.GONE);
            holder.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.emptyLayout.setVisibility(View.GONE);
            bindBankInfo(holder.bankName, holder.cardType, card);
            bindNumberTail(holder.tailNumber, card);
        }

        String cardPrompt = card.getCardPrompt();
        if (!TextUtils.isEmpty(cardPrompt)) {
            holder.cardDesc.setVisibility(View.VISIBLE);
            holder.cardDesc.setTextViewHTML(cardPrompt);
        }
        else
            holder.cardDesc.setVisibility(View.INVISIBLE);

        // Status text is shown as HTML when the bank has one; otherwise focusability and the
        // movement method are cleared on the hidden view, including any left from an earlier
        // binding of a recycled row.
        if (card.getBank() != null && !TextUtils.isEmpty(card.getBank().getStatusDesc())) {
            String cardStatusDesc = card.getBank().getStatusDesc();
            holder.cardStatusDesc.setVisibility(View.VISIBLE);
            holder.cardStatusDesc.setTextViewHTML(cardStatusDesc);
        }
        else {
            holder.cardStatusDesc.setFocusable(false);
            holder.cardStatusDesc.setMovementMethod(null);
            holder.cardStatusDesc.setVisibility(View.INVISIBLE);
        }

        String holderName = card.getHolderName();
        if(!TextUtils.isEmpty(holderName)) {
            holder.holderName.setVisibility(View.VISIBLE);
            holder.holderName.setText(holderName);
        } else {
            holder.holderName.setVisibility(View.INVISIBLE);
        }

        // Both check boxes mirror checkedStates[position], so a recycled row never keeps the
        // previous item's tick.
        if (checkedStates[position]) {
            holder.check.setChecked(true);
            holder.emptyCheck.setChecked(true);
        } else {
            holder.check.setChecked(false);
            holder.emptyCheck.setChecked(false);
        }

        // Inactive cards are greyed and their check box disabled, and the empty-layout box is
        // forced unchecked even when the array marks the row.
        if (!card.isActive()) {
            ViewVisibilityUtil.setInactive(holder.contentLayout);
            holder.check.setEnabled(false);
            holder.emptyCheck.setChecked(false);
        } else {
            ViewVisibilityUtil.setActive(holder.contentLayout);
            // The tap listener on the card content is installed only for active cards.
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectItem sets this position true whenever the array exists, so
                    // selectedCard becomes this card.
                    selectItem(position);
                    if (checkedStates[position])
                        selectedCard = card;
                    else
                        selectedCard = null;

                    if (listener != null)
                        listener.onCardSelected(selectedCard);
                }
            });
            holder.check.setEnabled(true);
        }

        // Placeholder rows select the same way as card rows, and this listener is set whether or
        // not the card is active.
        holder.emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(position);
                if (checkedStates[position])
                    selectedCard = card;
                else
                    selectedCard = null;

                if (listener != null)
                    listener.onCardSelected(selectedCard);
            }
        });

        final String iconUrl = card.getIconUrl();
        if (!TextUtils.isEmpty(iconUrl)) {
            // The tag records which URL this row now expects; the callbacks below compare against
            // it, so a row rebound to another card ignores the old result.
            holder.cardLayout.setTag(iconUrl);
            ImageLoaderManager.getLoader(2).
                    load(iconUrl, new ImageLoadCallback<String, Bitmap>() {
                        @Override
                        public void onLoadSuccess(Bitmap resourceBitmap, ImageView imageView, String urlString) {
                            // Drop the bitmap if the row has since been bound to a different URL.
                            if (!iconUrl.equals(holder.cardLayout.getTag()))
                                return;
                            holder.cardLayout.setBackground(new BitmapDrawable(resourceBitmap));
                        }

                        @Override
                        public void onLoadFailed(Exception e, String s) {
                            // On failure use the default bank colour, again only if the row still
                            // expects this URL.
                            if (!iconUrl.equals(holder.cardLayout.getTag()))
                                return;
                            ViewBackgroundUtil.setBackground(holder.cardLayout,
                                    new ColorDrawable(context.getResources().getColor(R.color.hb_bank_default_bg)));

                        }
                    });
        } else {
            // Clearing the tag makes a pending load for the row's previous URL discard its result;
            // the default colour is applied only while card content is visible.
            holder.cardLayout.setTag(null);
            if (holder.contentLayout.getVisibility() == View.VISIBLE)
                ViewBackgroundUtil.setBackground(holder.cardLayout,
                        new ColorDrawable(context.getResources().getColor(R.color.hb_bank_default_bg)));
        }
        return view;
    }

    /**
     * Rows for inactive cards report as disabled, so the list's own item clicks do not fire for
     * them.
     */
    @Override
    public boolean isEnabled(int position) {

        return getItem(position).isActive();
    }

    /**
     * The card last passed to the listener, or the preselection made by setData.
     */
    public CardInfo getSelectedCard() {
        return selectedCard;
    }

    /**
     * Sets the given position true and every other false, then notifies even when the array is
     * null. Example: [true,false,false] with selectItem(2) gives [false,false,true]; calling
     * selectItem(2) again leaves it unchanged, so a tap never unchecks a row.
     */
    public void selectItem(int position) {
        if (checkedStates != null) {
            for (int i = 0, leng = checkedStates.length; i < leng; i++) {
                if (i == position) {
                    // Only turns false into true; an already-checked row stays checked.
                    if (!checkedStates[i])
                        checkedStates[i] = !checkedStates[i];
                } else {
                    checkedStates[i] = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setOnCardSelectedListener(OnCardSelectedListener listener) {
        this.listener = listener;
    }

    public void setBanks(Group<Bank> banks) {

    }

    @Override
    public void setData(Group<CardInfo> cards) {
        // With an empty list, checkedStates keeps its previous value; only a non-empty list
        // rebuilds it. selectedCard is cleared until an active card is found.
        data = cards;
        selectedCard = null;

        if (getCount() > 0) {
            // A fresh all-false array sized to the new data, so any earlier selection is
            // discarded.
            checkedStates = new boolean[getCount()];

            // preselect the first active card
            for (int i = 0, leng = getCount(); i < leng; i++) {
                CardInfo card = getItem(i);

                // The first active card wins. Example: [inactive, active, active] checks only
                // index 1 and sets selectedCard to that card; with no active card the array stays
                // all false and selectedCard null.
                if (card.isActive()) {
                    checkedStates[i] = true;
                    selectedCard = card;
                    break;
                }
            }
        }

        // Notifies after the state changes so getView reads the new array.
        notifyDataSetChanged();
    }

    private void bindBankInfo(TextView bankView, TextView cardTypeView,
                              CardInfo card) {
        // A null bank hides the bank name. Any other exception is swallowed and the views keep
        // their current state.
        try {
            Bank bank = card.getBank();
            // A null bank yields a null name, which hides the bank view.
            String bankName = bank == null ? null : bank.getName();
            if (TextUtils.isEmpty(bankName))
                bankView.setVisibility(View.INVISIBLE);
            else {
                bankView.setVisibility(View.VISIBLE);
                bankView.setText(bankName);
            }


            // "0" and "1" set their own labels. Any other non-empty value gets the generic label.
            String cardType = card.getCardType();
            // An empty card type removes the label from the layout (GONE), while an empty bank
            // name only hides it (INVISIBLE) and keeps its space.
            if (TextUtils.isEmpty(cardType)) {
                cardTypeView.setVisibility(View.GONE);
            } else {
                cardTypeView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(cardType)) {
                    if (cardType.equals("0"))
                        cardTypeView.setText("信用卡");
                    else if (cardType.equals("1"))
                        cardTypeView.setText("储蓄卡");
                    else
                        cardTypeView.setText("银行卡");
                } else {
                    cardTypeView.setText("银行卡");
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Builds the tail text; an exception from getNumberTail leaves the builder empty, and the view
     * is then hidden.
     */
    private void bindNumberTail(TextView holder, CardInfo card) {
        StringBuilder content = new StringBuilder();

        try {
            String tail = card.getNumberTail();
            if (!TextUtils.isEmpty(tail))
                content.append("尾号 ").append(tail);
        } catch (Exception e) {
        }

        if (content.length() > 0) {
            SpannableString ss1 = new SpannableString(content.toString());
            // The span covers the first three characters, the prefix label and its space, drawn at
            // 45% size. Content is non-empty only after the prefix is appended, so end index 3 is
            // in range. Example: tail "1234" gives a seven-character string with only the prefix
            // scaled.
            ss1.setSpan(new RelativeSizeSpan(0.45f), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(ss1, TextView.BufferType.SPANNABLE);
            holder.setVisibility(View.VISIBLE);
        } else {
            // GONE so an absent tail takes no space in the row.
            holder.setVisibility(View.GONE);
        }
    }
}
