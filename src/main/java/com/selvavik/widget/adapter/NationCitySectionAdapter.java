/*
 * Shows a sectioned city list in a RecyclerView with three item types: 10 for section headers, 11
 * for cities and 13 for recent cities. onCreateDefViewHolder picks the holder class by type, and
 * convert casts back to it to bind text, colours, tags and header controls. In a grid, headers
 * span the whole row and every other item takes one span. A header whose item has more entries
 * becomes clickable through the adapter's child-click mechanism and shows an arrow whose direction
 * follows a later item's expanded state. bindSearchTag draws the first tag of the item's city for
 * headers and cities.
 */
package com.selvavik.widget.adapter;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.hb.module.core.entity.city.SearchCityTag;
import com.huoli.common.tool.ColorUtil;
import com.huoli.common.tool.DrawableUtil;
import com.huoli.common.tool.ViewAnimUtil;
import com.huoli.module.entity.Group;
import com.huoli.module.tool.log.LoggerTool;
import com.huoli.widget.adapter.holder.ExtendBaseViewHolder;
import com.brameria.kaisa.R;
import com.selvavik.app.entity.NationCityItem;
import com.selvavik.httpdata.SearchCity;

import java.util.List;

public class NationCitySectionAdapter extends BaseMultiItemQuickAdapter<NationCityItem,
        ExtendBaseViewHolder> {

    public NationCitySectionAdapter(List<NationCityItem> data) {
        super(data);

        addItemType(10, R.layout.hb_item_header_search_city);
        addItemType(11, R.layout.hb_item_search_nation_city);
        addItemType(13, R.layout.hb_item_search_recent_city);
    }

    @Override
    protected void convert(ExtendBaseViewHolder helper, NationCityItem item) {
        try {
            if (helper.getItemViewType() == 10) {
                HeaderHolder viewHolder = (HeaderHolder) helper;
                viewHolder.headerText.setText(item.getText());

                // Headers without more entries reset the icon, background and click listener, so a
                // recycled holder from an expandable header does not keep them.
                if (!item.hasMore()) {
                    viewHolder.moreIcon.setVisibility(View.GONE);
                    viewHolder.rootLayout.setBackgroundResource(R.color.hb_white);
                    viewHolder.rootLayout.setOnClickListener(null);
                } else {
                    viewHolder.moreIcon.setVisibility(View.VISIBLE);
                    // Registers root_layout for the adapter's child-click callback instead of
                    // setting a listener directly.
                    viewHolder.addOnClickListener(R.id.root_layout);
                    viewHolder.rootLayout.setBackgroundResource(R.drawable.hb_button07_bg);

                    ViewAnimUtil.startRotate(viewHolder.moreIcon);

                    // the item nine positions after the header decides the arrow direction
                    NationCityItem moreItem = getItem(helper.getAdapterPosition() + 9);

                    // Up arrow when that item is expanded, down otherwise. Example: a header at
                    // adapter position 5 reads the item at position 14. Any exception along the
                    // way is caught below and logged.
                    if (moreItem.isExpanded()) {
                        LoggerTool.d(item.getText() + moreItem.isExpanded());
                        viewHolder.moreIcon.
                                setImageDrawable(viewHolder.moreIcon.getContext().getResources().getDrawable(R.drawable.hb_expand_arrow_up));
                    } else {
                        LoggerTool.d(item.getText() + moreItem.isExpanded());
                        viewHolder.moreIcon.
                                setImageDrawable(viewHolder.moreIcon.getContext().getResources().getDrawable(R.drawable.hb_expand_arrow_down));
                    }
                }
                // Runs for both kinds of header.
                bindSearchTag(viewHolder.tagText, item);
            } else if (helper.getItemViewType() == 11) {
                CityHolder viewHolder = (CityHolder) helper;

                LoggerTool.d(item.getText());
                viewHolder.cityName.setText(item.getText());

                // Non-clickable cities are grey and the others black; setting a colour in both
                // branches keeps recycled rows correct.
                if(!item.getCity().isClickable){
                    viewHolder.cityName.setTextColor(Color.parseColor("#8D8D8D"));
                } else {
                    viewHolder.cityName.setTextColor(Color.BLACK);
                }
                bindSearchTag(viewHolder.searchTag, item);
            }
            else if (helper.getItemViewType() == 13) {
                RecentCityHolder viewHolder = (RecentCityHolder) helper;
                // Status 4 shows the location icon; any other status hides it.
                if (item.status == 4)
                    viewHolder.locationIcon.setVisibility(View.VISIBLE);
                else
                    viewHolder.locationIcon.setVisibility(View.GONE);

                viewHolder.cityName.setText(item.getText());
            }
        } catch (Exception e) {
            // Errors from any branch are logged with the item's text appended.
            LoggerTool.e(e.getMessage() + item.getText());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager)layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers take the manager's full span count, whatever it is set to, and every
                    // other type takes one span; with a span count of 4, four cities fit in a row.
                    return getItemViewType(position) == 10 ?
                            gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    protected ExtendBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Every view type other than 10 and 13, including 11, gets a CityHolder.
        if (viewType == 10) {
            holder = new HeaderHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.hb_item_header_search_city, parent, false));
        } else if (viewType == 13)  {
            holder = new RecentCityHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.hb_item_search_recent_city, parent, false));
        } else {
            holder = new CityHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.hb_item_search_nation_city, parent, false));
        }
        return (ExtendBaseViewHolder) holder;
    }

    public static class HeaderHolder extends ExtendBaseViewHolder {

        TextView headerText;
        ImageView moreIcon;
        TextView tagText;
        View rootLayout;

        HeaderHolder(View view) {
            super(view);
            headerText = (TextView) view.findViewById(R.id.tv_header);
            moreIcon = (ImageView) view.findViewById(R.id.iv_more);
            tagText = (TextView) view.findViewById(R.id.tv_tag);
            rootLayout = view.findViewById(R.id.root_layout);
        }
    }

    public static class CityHolder extends ExtendBaseViewHolder {

        TextView cityName;
        TextView searchTag;

        CityHolder(View view) {
            super(view);
            cityName = (TextView) view.findViewById(R.id.tv_city);
            searchTag = (TextView) view.findViewById(R.id.tv_search_tag);
        }
    }

    public static class RecentCityHolder extends ExtendBaseViewHolder {
        TextView cityName;
        ImageView locationIcon;

        RecentCityHolder(View view) {
            super(view);
            cityName = (TextView) view.findViewById(R.id.tv_city);
            locationIcon = (ImageView) view.findViewById(R.id.iv_location);
        }
    }

    /**
     * Shows the name of the city's first tag on a gradient background; a null city returns before
     * tagView is changed at all.
     */
    private void bindSearchTag(TextView tagView, NationCityItem item) {
        SearchCity city = item.getCity();
        if (city == null)
            return;

        Group<SearchCityTag> tagGroup = city.getTags();
        // No tags, an empty tag name, or both colour texts empty all hide the view.
        if (tagGroup == null || tagGroup.size() == 0) {
            tagView.setVisibility(View.GONE);
            return;
        }
        SearchCityTag tag = tagGroup.get(0);
        String tagLabel = tag.name;

        if (TextUtils.isEmpty(tagLabel)) {
            tagView.setVisibility(View.GONE);
            return;
        }
        String startColorText = tag.startColor;
        String endColorText = tag.endColor;
        if (TextUtils.isEmpty(startColorText) && TextUtils.isEmpty(endColorText)) {
            tagView.setVisibility(View.GONE);
            return;
        }

        // A colour whose text is empty stays -1; non-empty text that fails to parse falls back to
        // the default literal given to parseOrDefault. Example: start "#FF0000" with an empty end
        // passes red's int and -1 to createGradient.
        int startColor = -1;
        int endColor = -1;

        if (!TextUtils.isEmpty(startColorText))
            startColor = ColorUtil.parseOrDefault(startColorText, Color.parseColor("#1985FF"));
        if (!TextUtils.isEmpty(endColorText))
            endColor = ColorUtil.parseOrDefault(endColorText, Color.parseColor("#1985FF"));

        // The view becomes visible only after every check above has passed.
        tagView.setVisibility(View.VISIBLE);
        tagView.setText(tagLabel);
        tagView.setBackground(DrawableUtil.createGradient(startColor, endColor, 4));
    }
}
