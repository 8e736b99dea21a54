/*
 * Binds each add-on product of a ticket order into a recycler row, showing its name, an optional
 * struck-through original price, the display price, a per-ticket quantity, coloured tag chips, a
 * checkbox state and an optional hidden state. The single ticketCount set through setTicketCount
 * is shared by every row and is read inside convert, so it must be set before rows are bound for
 * the "xN" multiplier to appear. Tapping a row's title opens either the product's own note URL or
 * a product page URL built from the remote weex configuration.
 */
package com.selvavik.control.ticket;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.module.config.WeexUrlConfigManagerNew;
import com.hb.module.config.entity.WeexContextConfigNew;
import com.huoli.common.net.url.UrlUtil;
import com.huoli.common.tool.ClickEffectUtil;
import com.huoli.common.tool.CollectionUtil;
import com.huoli.common.tool.ColorUtil;
import com.huoli.common.tool.DisplayUtil;
import com.huoli.widget.adapter.BaseRecyclerAdapter;
import com.huoli.widget.adapter.holder.ExtendBaseViewHolder;
import com.brameria.kaisa.R;
import com.selvavik.httpdata.ticket.TicketOrderProductBean;
import com.selvavik.utility.BrowserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every row inflates hb_ticket_order_append_item, and FolderViewHolder caches that layout's views
 * once per inflated row.
 */
public class AppendProductAdapter extends BaseRecyclerAdapter<TicketOrderProductBean, AppendProductAdapter.FolderViewHolder> {
    /**
     * The default of 0 keeps the quantity label hidden until setTicketCount supplies a value above
     * 1.
     */
    private int ticketCount = 0;

    public AppendProductAdapter(@Nullable List<TicketOrderProductBean> data) {
        super(R.layout.hb_ticket_order_append_item, data);
    }

    @Override
    protected void convert(AppendProductAdapter.FolderViewHolder helper, TicketOrderProductBean item) {

        // Kept in a final local so the anonymous click listener below can capture the product
        // bound to this row.
        final TicketOrderProductBean product = item;


        helper.nameView.setText(product.name);


                /* 删除线 */
        if (TextUtils.isEmpty(product.origPrice)) {
            helper.oldPriceView.setVisibility(View.GONE);
        } else {
            helper.oldPriceView.setVisibility(View.VISIBLE);
            // The currency symbol comes from resources and is prefixed to the raw string, so an
            // origPrice of "120" shows the symbol followed by 120.
            helper.oldPriceView.setText(mContext.getResources().getString(R.string.hb_RMB_symbol) + product.origPrice);
            // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing
            // rather than adding to the existing flags.
            helper.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }


        // An empty priceForShow yields empty text, not a bare currency symbol.
        helper.priceView.setText(TextUtils.isEmpty(product.priceForShow) ? "" : mContext.getResources().getString(R.string.hb_RMB_symbol) + product.priceForShow);

        /* 显示份数 */
        if (ticketCount <= 1 || TextUtils.equals(product.buyType, "3")) {
            // The label is hidden for one ticket or fewer, or when buyType is "3"; for example,
            // ticketCount 3 with buyType "1" shows "x3".
            helper.psgNumView.setVisibility(View.GONE);
        } else {
            helper.psgNumView.setVisibility(View.VISIBLE);
            helper.psgNumView.setText("x" + ticketCount);
        }


        if (!CollectionUtil.isEmpty(product.tags)) {
            // Clears chips left over from whichever product this recycled holder showed before,
            // then rebuilds them.
            helper.tagsLayout.removeAllViews();
            for (TicketOrderProductBean.TagsBean tag : product.tags) {
                if (tag == null) {
                    // Null tags add no chip, so the layout can still end up with no children.
                    continue;
                }

                TextView textView = new TextView(mContext);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                textView.setTextColor(ColorUtil.parseColor(tag.color));
                textView.setText(tag.title);
                textView.setPadding(DisplayUtil.dip2px(mContext, 3),
                        DisplayUtil.dip2px(mContext, 1),
                        DisplayUtil.dip2px(mContext, 3),
                        DisplayUtil.dip2px(mContext, 1));
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);

                GradientDrawable stroke = new GradientDrawable();
                // The stroke width is half of 1dp in whole pixels, so if 1dp converts to 3px the
                // border is 3 / 2 = 1px. The colour falls back to 0xFF7200FF through
                // parseColorWithDefault.
                stroke.setStroke(DisplayUtil.dip2px(mContext, 1) / 2, ColorUtil.parseColorWithDefault(tag.color, 0xFF7200FF));
                stroke.setCornerRadius(DisplayUtil.dip2px(mContext, 2));
                textView.setBackground(stroke);

                helper.tagsLayout.addView(textView);
            }
            // If every tag was null, no child was added and the layout is set INVISIBLE, which
            // keeps its space, unlike GONE.
            if (helper.tagsLayout.getChildCount() > 0) {
                helper.tagsLayout.setVisibility(View.VISIBLE);
            } else {
                helper.tagsLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            helper.tagsLayout.setVisibility(View.INVISIBLE);
        }

                /* 点击事件 */
        ClickEffectUtil.setLayoutPressEffect(helper.titleLayout);
        // A new listener is set on every bind so that the click always refers to the product
        // currently in this row.
        helper.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note URL is used only when the note exists, its type is exactly "1" and its
                // url is non-empty; anything else falls through to the product page.
                if (product.note != null && !TextUtils.isEmpty(product.note.type) && product.note.type.equals("1") && !TextUtils.isEmpty(product.note.url)) {
                    BrowserUtils.openUrl(product.note.url, mContext);
                } else {
                    WeexContextConfigNew weexUrlConfig = WeexUrlConfigManagerNew.getInstance().getWeexUrlConfig();
                    // With no weex config the base URL is the empty string, and only the query
                    // parameters get appended.
                    String productWeexUrl = weexUrlConfig != null ? weexUrlConfig.getProductWeexUrl() : "";
                    Map<String, String> params = new HashMap<>();
                    // The product page is addressed by this product's id under "productids", with
                    // type fixed to "0".
                    params.put("productids", product.id);
                    params.put("type", "0");
                    BrowserUtils.openUrl(UrlUtil.appendParams(productWeexUrl, params), mContext);
                }
            }
        });

                /* checkBox展示 */
        if (product.isSelect || TextUtils.equals("1", product.mustBuy)) {
            // A mustBuy of "1" forces the box checked even when isSelect is false.
            helper.checkBox.setChecked(true);
        } else {
            helper.checkBox.setChecked(false);
        }

                /* 是否隐藏该项 */
        if (TextUtils.equals("1", product.isHide)) {
            // Zero width and height together with GONE collapse the row completely.
            ViewGroup.LayoutParams lp_root_layout = helper.rootLayout.getLayoutParams();
            lp_root_layout.width = 0;
            lp_root_layout.height = 0;
            helper.rootLayout.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams lp_root_layout = helper.rootLayout.getLayoutParams();
            // Restoring WRAP_CONTENT is needed because a recycled holder may still carry the zero
            // size from a hidden product.
            lp_root_layout.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp_root_layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            helper.rootLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stores the value; rows already on screen keep their old multiplier until they are
     * rebound.
     */
    public void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }


    public static class FolderViewHolder extends ExtendBaseViewHolder {

        TextView nameView;
        TextView oldPriceView;
        TextView priceView;
        TextView psgNumView;
        CheckBox checkBox;
        LinearLayout rootLayout;
        LinearLayout tagsLayout;
        LinearLayout titleLayout;

        /**
         * Assumes the inflated row contains every one of these ids; a missing id leaves that field
         * null and binding would throw.
         */
        public FolderViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.append_name);
            oldPriceView = itemView.findViewById(R.id.oldprice);
            priceView = itemView.findViewById(R.id.price);
            psgNumView = itemView.findViewById(R.id.psg_num);
            tagsLayout = itemView.findViewById(R.id.tags_layout);
            titleLayout = itemView.findViewById(R.id.title_layout);
            checkBox = itemView.findViewById(R.id.append_check_box);
            rootLayout = itemView.findViewById(R.id.root_item);
        }
    }


}
