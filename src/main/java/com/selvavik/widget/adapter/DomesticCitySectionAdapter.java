/*
 * Shows a sectioned domestic city list in a RecyclerView with three item types: 10 for section
 * headers, 11 for cities and 12 for index letters, each with its own layout and holder class.
 * onCreateDefViewHolder builds the holder for each view type, and convert casts the helper back to
 * that class to fill its views. When the list uses a GridLayoutManager, a span lookup gives each
 * type a fixed width.
 */
package com.selvavik.widget.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.huoli.module.tool.log.LoggerTool;
import com.huoli.widget.adapter.holder.ExtendBaseViewHolder;
import com.brameria.kaisa.R;
import com.selvavik.app.entity.DomesticCityItem;

import java.util.List;

public class DomesticCitySectionAdapter extends
        BaseMultiItemQuickAdapter<DomesticCityItem, ExtendBaseViewHolder> {

    public DomesticCitySectionAdapter(List<DomesticCityItem> data) {
        super(data);

        // These type ids must match the ones checked in convert, onCreateDefViewHolder and the
        // span lookup.
        addItemType(10, R.layout.hb_item_header_search_city);
        addItemType(11, R.layout.hb_item_search_domestic_city);
        addItemType(12, R.layout.hb_item_pingying_index);
    }

    @Override
    protected void convert(ExtendBaseViewHolder helper, DomesticCityItem item) {
        try {
            // Each branch casts to the holder made for that type in onCreateDefViewHolder; any
            // exception, such as a failed cast, is logged and the row stays unbound.
            if (helper.getItemViewType() == 10) {
                HeaderHolder viewHolder = (HeaderHolder) helper;
                viewHolder.headerText.setText(item.getText());
            } else if (helper.getItemViewType() == 11) {
                CityHolder viewHolder = (CityHolder) helper;
                // Status 4 shows the search icon; any other status hides it, which also resets a
                // recycled row.
                if (item.status == 4)
                    viewHolder.searchIcon.setVisibility(View.VISIBLE);
                else
                    viewHolder.searchIcon.setVisibility(View.GONE);

                viewHolder.cityName.setText(item.getText());
            } else if (helper.getItemViewType() == 12) {
                IndexHolder viewHolder = (IndexHolder) helper;
                viewHolder.indexText.setText(item.getText());
            }
        } catch (Exception e) {
            LoggerTool.e(e.getMessage());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a grid gets the span lookup; other layout managers lay items out unchanged.
        if (layoutManager instanceof GridLayoutManager) {

            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Spans are fixed numbers, not taken from the manager. Example: with a span
                    // count of 8, a header takes a whole row, four cities share a row and eight
                    // index letters share a row.
                    int type = getItemViewType(position);
                    // headers fill the row, index letters take one span, cities two
                    if(getItemViewType(position) == 10)
                        return 8;
                    if (type == 12)
                        return 1;
                    return 2;
                }
            });
        }
    }

    @Override
    protected ExtendBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Any view type other than 10 or 11 gets an index holder.
        if (viewType == 10) {
            holder = new HeaderHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.hb_item_header_search_city, parent, false));
        } else if (viewType == 11){
            holder = new CityHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.hb_item_search_domestic_city, parent, false));
        } else {
            holder = new IndexHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.hb_item_pingying_index, parent, false));
        }
        // The cast holds because each holder class extends ExtendBaseViewHolder.
        return (ExtendBaseViewHolder) holder;
    }

    public static class HeaderHolder extends ExtendBaseViewHolder {

        TextView headerText;

        HeaderHolder(View view) {
            super(view);
            headerText = (TextView) view.findViewById(R.id.tv_header);
        }
    }

    public static class CityHolder extends ExtendBaseViewHolder {

        ImageView searchIcon;
        TextView cityName;

        CityHolder(View view) {
            super(view);
            searchIcon = (ImageView) view.findViewById(R.id.iv_search_city);
            cityName = (TextView) view.findViewById(R.id.tv_city);
        }
    }

    public static class IndexHolder extends ExtendBaseViewHolder {

        TextView indexText;

        IndexHolder(View view) {
            super(view);
            // The root view of the index layout is itself the TextView, so no lookup is needed.
            indexText = (TextView)view;
        }
    }
}
