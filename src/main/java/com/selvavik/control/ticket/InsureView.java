/*
 * Shows a checkable list of insurance offers and tracks what the user picks. setInsureInfo
 * rebuilds one row per item through createItemView, which pre-checks default or already-selected
 * items and seeds the running total and the id list. Each row's click handler later adds or
 * subtracts its price and id, then notifies the listener. The row views, totalPrice and
 * insureIdList are shared state that must stay in step, and getSumInsure and getInsureIdList read
 * them. The container is only looked up in onFinishInflate, so the view must be inflated from XML
 * before setInsureInfo is called.
 */
package com.selvavik.control.ticket;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.module.core.entity.KeyValuePair;
import com.huoli.common.tool.ColorUtil;
import com.huoli.common.tool.DisplayUtil;
import com.huoli.common.tool.PriceUtil;
import com.huoli.common.tool.ViewUtil;
import com.huoli.common.tool.ViewVisibilityUtil;
import com.huoli.widget.layout.FlowLayout;
import com.brameria.kaisa.R;
import com.selvavik.httpdata.BunkPrice;
import com.selvavik.utility.BrowserUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 选择保险的组件
 */
public class InsureView extends LinearLayout {

    /**
     * 选中的保险item改变后的回调监听
     */
    private OnInsureSelectedListener selectedListener;
    /**
     * Holds one inflated row per shown item; it is assigned only in onFinishInflate.
     */
    private LinearLayout itemContainer;
    private LayoutInflater inflater;
    /**
     * 是否修改过选中项
     */
    private boolean selectionChanged;
    /**
     * 当前所有选中的item的总价
     */
    private float totalPrice = 0;
    /**
     * Ids of checked items in the order they were checked; the list can hold an id more than once,
     * for example when two items share an id, so readers go through getInsureIdList, which dedupes
     * first.
     */
    private List<String> insureIdList = new ArrayList<>();
    /**
     * The pattern "0" prints no decimals, and DecimalFormat rounds half-even by default, so 12.5
     * gives "12" and 13.5 gives "14".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0");

    public InsureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 获取当前所有选中的保险的id列表
     */
    public List<String> getInsureIdList() {
        // Collapses repeats in place, so the returned list is the live field rather than a copy,
        // and later toggles change it.
        removeDuplicateIds();
        return insureIdList;
    }

    /**
     * 获取选中保险的总价  格式化成整型 例如 "20"
     */
    public String getSumInsure() {
        return priceFormat.format(totalPrice);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        itemContainer = (LinearLayout) findViewById(R.id.insure_item_container);
    }
    /**
     * 设置保险信息
     */
    public void setInsureInfo(List<BunkPrice.InsureItem> insureList) {
        // Reset first so that a second call does not add the new defaults onto the old total.
        totalPrice = 0;
        insureIdList.clear();
        itemContainer.removeAllViews();
        if (insureList != null && insureList.size() > 0) {
            for (BunkPrice.InsureItem item : insureList) {
                View itemView = createItemView(item);
                if (itemView != null) {
                    itemContainer.addView(itemView);
                }
            }
            // Null items produce no row, so visibility depends on the real child count, not on the
            // input size.
            if (itemContainer.getChildCount() > 0) {
                View itemView = itemContainer.getChildAt(itemContainer.getChildCount() - 1);
                // The last row swaps its footer divider for the bottom divider to close the list.
                itemView.findViewById(R.id.footer_divider).setVisibility(View.GONE);
                itemView.findViewById(R.id.bottom_divider).setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setOnInsureSelectedListener(OnInsureSelectedListener listener) {
        selectedListener = listener;
    }

    private void initView() {
        inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.hb_insure_view_layout, this, true);
    }

    /**
     * 移除相同的重复的insure id
     */
    private void removeDuplicateIds() {
        // Keeps the first occurrence of each id and preserves order; for example, [a, b, a]
        // becomes [a, b].
        HashSet<String> set = new HashSet<>();
        List<String> newList = new ArrayList<>();
        for (String str : insureIdList) {
            if (set.add(str)) {
                newList.add(str);
            }
        }
        insureIdList.clear();
        insureIdList.addAll(newList);
    }

    private View createItemView(final BunkPrice.InsureItem item) {
        if (item == null) {
            return null;
        }
        // Inflated without a parent; setInsureInfo attaches it afterwards.
        View view = inflater.inflate(R.layout.hb_insure_view_item, null);
        final View infoContainer = view.findViewById(R.id.insure_info_container);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.insure_check_box);
        // Pre-checked rows count toward the total at build time, and setSelect(true) marks the
        // item so a later rebuild keeps it checked.
        if (item.isDefault() || item.isSelect()) {
            checkBox.setChecked(true);
            checkBox.setBackgroundResource(R.drawable.hb_xuanzhong_icon);
            item.setSelect(true);
            totalPrice += PriceUtil.toFloat(item.getValue());
            insureIdList.add(item.getId());
        }
        // Items whose select string is "0" show the checked icon, but their row stops responding
        // to clicks.
        if ("0".equals(item.getSelect())) {
            checkBox.setBackgroundResource(R.drawable.hb_xuanzhong_icon);
            ViewVisibilityUtil.markDisabled(checkBox);
            infoContainer.setClickable(false);
            infoContainer.setEnabled(false);
        }
        infoContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the box first, then branches on its new state.
                checkBox.setChecked(!checkBox.isChecked());
                if (checkBox.isChecked()) {
                    checkBox.setBackgroundResource(R.drawable.hb_xuanzhong_icon);
                    item.setSelect(true);
                    selectionChanged = true;
                    totalPrice += PriceUtil.toFloat(item.getValue());
                    insureIdList.add(item.getId());
                } else {
                    checkBox.setBackgroundResource(R.drawable.hb_weixuanzhong_icon);
                    item.setSelect(false);
                    // remove(Object) drops only the first matching id.
                    insureIdList.remove(item.getId());
                    totalPrice -= PriceUtil.toFloat(item.getValue());
                    // Example: with 20 and 30 checked the total is 50; unchecking both leaves
                    // about 0, and with no box still checked the total is pinned to exactly 0 and
                    // selectionChanged is cleared, wiping any float rounding leftover.
                    if (totalPrice <= 0 && !hasCheckedItem()) {
                        totalPrice = 0;
                        selectionChanged = false;
                    }
                }
                // Fires after the total and the id list are updated, so the listener can read
                // getSumInsure.
                if (selectedListener != null) {
                    selectedListener.onItemSelected(item);
                }
            }
        });
        TextView insureTitle = (TextView) view.findViewById(R.id.insure_title);
        insureTitle.setText(item.getTitle());
        TextView insurePrice = (TextView) view.findViewById(R.id.insure_price);
        insurePrice.setText(getResources().getString(R.string.hb_RMB_symbol) + item.getValue());
        final TextView txtView = (TextView) view.findViewById(R.id.insure_txt);
        View groupView = view.findViewById(R.id.btn_insure_group);
        // With note text, the arrow shows and tapping the group toggles the text, which starts
        // hidden.
        if (!TextUtils.isEmpty(item.getTxt())) {
            txtView.setText(item.getTxt());
            groupView.findViewById(R.id.img_arrow_down).setVisibility(View.VISIBLE);
            txtView.setVisibility(View.GONE);
            groupView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (txtView.getVisibility() == View.GONE) {
                        txtView.setVisibility(View.VISIBLE);
                    } else {
                        txtView.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            txtView.setVisibility(View.GONE);
            groupView.findViewById(R.id.img_arrow_down).setVisibility(View.INVISIBLE);
        }
        View infoButton = view.findViewById(R.id.btn_note_info);
        infoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BrowserUtils.openUrl(item.getU(), getContext());
            }
        });
        ViewUtil.applyButtonStyle(infoButton);
        // Hidden when the item has no link, so the click handler is only reachable when a URL
        // exists.
        if (TextUtils.isEmpty(item.getU())) {
            infoButton.setVisibility(View.GONE);
        } else {
            infoButton.setVisibility(View.VISIBLE);
        }
        FlowLayout tagContainer = (FlowLayout) view.findViewById(R.id.insure_tag_container);
        tagContainer.removeAllViews();
        // getTags() must return a non-null list here.
        if (item.getTags().size() > 0) {
            for (final KeyValuePair pair : item.getTags()) {
                if (pair == null) {
                    continue;
                }
                TextView tagTextView = new TextView(getContext());
                tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                tagTextView.setTextColor(ColorUtil.parseColor(pair.getColor()));
                tagTextView.setText(pair.getKey());
                tagTextView.setPadding(DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 1),
                    DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 1));

                // 设置圆角矩形
                float[] outerR = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
                // An inner rect inset by 1dp on every side turns the shape into a 1dp outline ring
                // in the tag color; the corner radii of 5 are raw pixels.
                RectF insets = new RectF(DisplayUtil.dip2px(getContext(), 1),DisplayUtil.dip2px(getContext(), 1),DisplayUtil.dip2px(getContext(), 1),DisplayUtil.dip2px(getContext(), 1));
                float[] innerR = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 };
                RoundRectShape rr = new RoundRectShape(outerR, insets, innerR);
                ShapeDrawable drawable = new ShapeDrawable(rr);
                drawable.getPaint().setColor(ColorUtil.parseColor(pair.getColor()));
                tagTextView.setBackgroundDrawable(drawable);
                tagContainer.addView(tagTextView);
            }
            // Null tags add nothing, so a list of only nulls leaves the container hidden.
            if (tagContainer.getChildCount() > 0) {
                tagContainer.setVisibility(View.VISIBLE);
            } else {
                tagContainer.setVisibility(View.GONE);
            }
        } else {
            tagContainer.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Reads the live check boxes of all rows rather than the id list, and returns true at the
     * first checked one.
     */
    private boolean hasCheckedItem() {
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            View itemChild = itemContainer.getChildAt(i);
            if (itemChild != null) {
                CheckBox checkBox = (CheckBox) itemChild.findViewById(R.id.insure_check_box);
                if (checkBox.isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Called once per click on an enabled row, with the item just toggled; items checked at build
     * time do not trigger it.
     */
    public interface OnInsureSelectedListener {
        void onItemSelected(BunkPrice.InsureItem item);
    }
}
