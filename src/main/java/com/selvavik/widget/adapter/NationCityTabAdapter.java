/*
 * Shows section names as tabs in a RecyclerView. The row whose adapter position equals the base
 * adapter's selected position gets the selected background and fake-bold text.
 */
package com.selvavik.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huoli.widget.adapter.BaseRecyclerAdapter;
import com.huoli.widget.adapter.holder.ExtendBaseViewHolder;
import com.brameria.kaisa.R;
import com.selvavik.app.entity.NationCityItem;

import java.util.List;

public class NationCityTabAdapter extends BaseRecyclerAdapter<NationCityItem, NationCityTabAdapter.HeaderHolder> {

    public NationCityTabAdapter(List<NationCityItem> data) {
        super(data);
    }

    @Override
    protected void convert(HeaderHolder holder, NationCityItem item) {

        holder.headerText.setText(item.getText());

        // Both branches set the background and the bold flag, so a recycled holder never keeps the
        // look of the previous tab.
        if(getSelectedPosition() == holder.getAdapterPosition()) {
            holder.headerText.setBackgroundResource(R.drawable.hb_city_area_selected_bg);
            holder.headerText.getPaint().setFakeBoldText(true);
        } else {
            holder.headerText.setBackgroundResource(R.drawable.hb_city_area_normal_bg);
            holder.headerText.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    protected HeaderHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new HeaderHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.hb_item_search_city_area, parent, false));
    }

    public static class HeaderHolder extends ExtendBaseViewHolder {

        TextView headerText;

        HeaderHolder(View view) {
            super(view);
            // The root view of the tab layout is itself the TextView.
            headerText = (TextView) view;
        }
    }
}
