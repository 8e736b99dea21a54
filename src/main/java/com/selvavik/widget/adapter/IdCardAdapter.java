/*
 * Lists identity documents by name, each row with a check icon that shows the selected drawable
 * when the card ID equals selectedId and the unselected drawable otherwise.
 */
package com.selvavik.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.selvavik.httpdata.IDCard;

public class IdCardAdapter extends BaseListAdapter<IDCard> {

    class IdCardHolder{
        TextView nameText;
        ImageView checkIcon;
        View divider;
    }

    /**
     * ID compared with each card's getCardID; null or empty means no row shows as selected.
     */
    private String selectedId;
    private Context context;

    public IdCardAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Does not notify the adapter, so visible rows show the new selection only once they are
     * rebound.
     */
    public void setSelectedId(String idCardId) { selectedId = idCardId; }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final IdCardHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.hb_dialog_list_item, null);
            holder = new IdCardHolder();
            holder.nameText = (TextView) view.findViewById(R.id.txtView);
            holder.checkIcon = (ImageView) view.findViewById(R.id.iv_check);
            holder.divider = view.findViewById(R.id.v_line);
            view.setTag(holder);
        }
        else {
            holder = (IdCardHolder) view.getTag();
        }

        IDCard card = getItem(position);

        // An empty selectedId short-circuits before equals, so no card matches.
        boolean selected = !TextUtils.isEmpty(selectedId)
                && selectedId.equals(card.getCardID());

        holder.nameText.setText(card.getCardName());
        // The divider is hidden on every row.
        holder.divider.setVisibility(View.GONE);

        if (selected) {
            // The icon is visible in both branches; only its drawable changes with selection.
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.checkIcon.setImageResource(R.drawable.hb_xuanzhong);
        } else {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.checkIcon.setImageResource(R.drawable.hb_weixuanzhong);
        }

        return view;
    }
}
