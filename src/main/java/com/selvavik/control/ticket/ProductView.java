/*
 * Builds the ticket-order section that shows insurance rows and a horizontal list of "car"
 * add-ons, and tracks which of them the user has selected. setProductInfo is the entry point. It
 * sorts the incoming entries by seq, routes "car" entries to the add-on list and merges every
 * other entry into one bean, then calls bindProducts to inflate rows, setupAppendView to build the
 * add-on list, and updateInsureHeader to style the banner. Click handlers edit insureList and
 * selectAppendList, which callers read through the getters, and report each toggle to
 * OnInsureSelectedListener.
 */
package com.selvavik.control.ticket;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huoli.common.tool.CollectionUtil;
import com.huoli.common.tool.ColorUtil;
import com.huoli.common.tool.DisplayUtil;
import com.huoli.common.tool.NumberUtil;
import com.huoli.common.tool.ViewTouchUtil;
import com.huoli.common.tool.ViewVisibilityUtil;
import com.huoli.module.tool.image.ImageLoader;
import com.huoli.widget.adapter.BaseRecyclerAdapter;
import com.huoli.widget.layout.FlowLayout;
import com.brameria.kaisa.R;
import com.selvavik.httpdata.ticket.TicketOrderInfo;
import com.selvavik.httpdata.ticket.TicketOrderProductBean;
import com.selvavik.utility.BrowserUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 产品view
 */
public class ProductView extends LinearLayout {
    //附加选购
    private LinearLayout appendLayout;
    /**
     * Replaced by the last non-empty title among the "car" entries; if there is none, it keeps
     * whatever text it already has.
     */
    private TextView appendTitle;
    private RecyclerView appendRecyclerView;
    /**
     * A new adapter is created on every setProductInfo call that finds car products.
     */
    private AppendProductAdapter appendAdapter;
    private View appendEdge;
    //保险
    private LinearLayout insureLayout;
    private TextView insureTitle;
    /**
     * Holds one inflated row per product group and one per loose product. Each row's tag is the
     * product it currently shows; the unfold handler reads these tags, and setProductInfo checks
     * the rows' visibility.
     */
    private LinearLayout insureItemContainer;
    private View insureEdge;
    /**
     * bindProducts shows this button only when showSize is positive and button text is present.
     * Clicking it reveals the rows that the limit hid.
     */
    private TextView insureUnfold;

    private LayoutInflater inflater;
    private Context context;

    /**
     * These counts stay 0 until setPassengerCount is called. Their sum becomes the add-on ticket
     * count and the multiplier in sub-product price text.
     */
    private int childCount = 0;
    private int adultCount = 0;
    private int infantCount = 0;

    private OnInsureSelectedListener insureSelectedListener;

    /**
     * Add-ons currently picked, kept in step with each bean's isSelect flag by setupAppendView and
     * its click handler.
     */
    private List<TicketOrderProductBean> selectAppendList = new ArrayList<>();
    /**
     * Insurance products currently selected. For a group, only its current selectProduct is ever
     * in this list; switching sub-products swaps the entry.
     */
    private List<TicketOrderProductBean> insureList = new ArrayList<>();
    /**
     * Products taken from entries whose type is "car"; they feed the add-on adapter, and adapter
     * positions index into this list.
     */
    private List<TicketOrderProductBean> carProducts = new ArrayList<>();

    //保险header
    private LinearLayout insureDescLayout;
    private ImageView insureImage;
    private TextView insureTxt, insureSubTitle;
    private TextView insureThirdTitle;
    private ImageView insureSubIcon;

    /**
     * Returns the field itself, so the caller sees later selection changes and can change the list
     * the view uses.
     */
    public List<TicketOrderProductBean> getInsureList() {
        return insureList;
    }

    /**
     * Returns the live add-on selection list.
     */
    public List<TicketOrderProductBean> getSelectAppend() {
        return selectAppendList;
    }

    public void setOnInsureSelectedListener(OnInsureSelectedListener insureSelectedListener) {
        this.insureSelectedListener = insureSelectedListener;
    }

    /**
     * Sets the passenger counts. Call it before setProductInfo, which hands their total to the
     * add-on list.
     */
    public void setPassengerCount(int adultCount, int childCount, int infantCount) {
        this.adultCount = adultCount;
        this.childCount = childCount;
        this.infantCount = infantCount;
    }

    /**
     * The layout is inflated here, so every view field exists before setProductInfo is called.
     */
    public ProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new DecimalFormat("0");
        this.context = context;
        initViews();
    }

    /**
     * Rebuilds both sections from the server entries; the steps after bindProducts rely on the
     * rows and insureList it fills.
     */
    public void setProductInfo(List<TicketOrderInfo.XproductsBean> list) {
        // Clearing first makes each call start from an empty container and empty selections, so
        // repeat calls do not stack rows.
        insureList.clear();
        insureItemContainer.removeAllViews();
        selectAppendList.clear();
        carProducts.clear();

        String title = "";
        // Accumulator for every non-car entry. It is never null, so bindProducts always runs, even
        // for an empty list.
        TicketOrderInfo.XproductsBean data = new TicketOrderInfo.XproductsBean();
        if (!CollectionUtil.isEmpty(list)) {
            for (TicketOrderInfo.XproductsBean item : list) {
                if (item == null) {
                    continue;
                }

                List<TicketOrderProductBean> products = item.products;
                if (products != null) {
                    // Sorts in place by numeric seq, with an empty seq treated as
                    // Integer.MAX_VALUE so it sorts last. For example, seqs "2", "", "1" end up as
                    // "1", "2", "".
                    Collections.sort(products, new Comparator<TicketOrderProductBean>() {
                        @Override
                        public int compare(TicketOrderProductBean xproductsBean, TicketOrderProductBean t1) {
                            return Integer.valueOf(TextUtils.isEmpty(xproductsBean.seq) ? Integer.MAX_VALUE : NumberUtil.parseInt(xproductsBean.seq)).compareTo(Integer.valueOf(!TextUtils.isEmpty(t1.seq) ? NumberUtil.parseInt(t1.seq) : Integer.MAX_VALUE));
                        }
                    });
                }

                List<TicketOrderInfo.XproductsBean.ProductGroups> productGroups = item.productGroups;
                if (!CollectionUtil.isEmpty(productGroups)) {
                    // Groups use the same ordering, which decides their row order and their place
                    // in the shared showSize count.
                    Collections.sort(productGroups, new Comparator<TicketOrderInfo.XproductsBean.ProductGroups>() {
                        @Override
                        public int compare(TicketOrderInfo.XproductsBean.ProductGroups productGroups, TicketOrderInfo.XproductsBean.ProductGroups t1) {
                            return Integer.valueOf(TextUtils.isEmpty(productGroups.seq) ? Integer.MAX_VALUE : NumberUtil.parseInt(productGroups.seq)).compareTo(Integer.valueOf(!TextUtils.isEmpty(t1.seq) ? NumberUtil.parseInt(t1.seq) : Integer.MAX_VALUE));
                        }
                    });

                    for (TicketOrderInfo.XproductsBean.ProductGroups productGroup : productGroups) {
                        if (productGroup == null || CollectionUtil.isEmpty(productGroup.products)) {
                            continue;
                        }
                        List<TicketOrderProductBean> separatorProducts = productGroup.products;
                        if (CollectionUtil.isEmpty(separatorProducts)) {
                            continue;
                        }

                        // Sorting a group's own products fixes the order of its sub-product list
                        // and which product the group falls back to when none is pre-selected.
                        Collections.sort(separatorProducts, new Comparator<TicketOrderProductBean>() {
                            @Override
                            public int compare(TicketOrderProductBean s, TicketOrderProductBean t1) {
                                return Integer.valueOf(TextUtils.isEmpty(s.seq) ? Integer.MAX_VALUE : NumberUtil.parseInt(s.seq)).compareTo(Integer.valueOf(!TextUtils.isEmpty(t1.seq) ? NumberUtil.parseInt(t1.seq) : Integer.MAX_VALUE));
                            }
                        });
                    }
                }


                // "car" entries bypass the insurance rows; when several have a title, the last one
                // wins.
                if (TextUtils.equals(item.type, "car")) {
                    if (products != null) {
                        carProducts.addAll(products);
                    }
                    if (!TextUtils.isEmpty(item.title)) {
                        title = item.title;
                    }
                } else {
                    //保险把title的数据也拷贝了
                    if (TextUtils.equals(item.type, "insure")) {
                        // Only an "insure" entry copies header and limit fields, so with several
                        // of them the last one wins. Other non-car types still add their products
                        // and groups below.
                        data.check = item.check;
                        data.unCheck = item.unCheck;
                        data.title = item.title;
                        data.type = item.type;
                        data.showSize = item.showSize;
                        data.showButtonTxt = item.showButtonTxt;
                    }
                    if (data.products == null) {
                        data.products = new ArrayList<>();
                    }
                    if (data.productGroups == null) {
                        data.productGroups = new ArrayList<>();
                    }
                    if (!CollectionUtil.isEmpty(item.products)) {
                        data.products.addAll(item.products);
                    }
                    if (!CollectionUtil.isEmpty(item.productGroups)) {
                        data.productGroups.addAll(item.productGroups);
                    }
                }
            }
        }
        bindProducts(data);
        // The section stays visible only if at least one row is visible. Rows hidden by isHide, or
        // all rows hidden because showSize is 0, hide the whole section.
        boolean isHide = true;
        for (int i = 0; i < insureItemContainer.getChildCount(); i++) {
            View child = insureItemContainer.getChildAt(i);
            if (child != null && child.getVisibility() == View.VISIBLE) {
                isHide = false;
                break;
            }
        }
        if (insureItemContainer.getChildCount() > 0 && !isHide) {
            // Hides the divider of the last row added, which comes from the loose products if
            // there are any, else from the groups.
            insureItemContainer.getChildAt(insureItemContainer.getChildCount() - 1).findViewById(R.id.footer_divider).setVisibility(View.GONE);

            insureItemContainer.setVisibility(View.VISIBLE);
            insureEdge.setVisibility(View.VISIBLE);
            insureLayout.setVisibility(View.VISIBLE);
            // The listener is attached only when the section is shown; the button's own visibility
            // was set in bindProducts.
            insureUnfold.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    insureUnfold.setVisibility(GONE);
                    for (int i = 0; i < insureItemContainer.getChildCount(); i++) {
                        View child = insureItemContainer.getChildAt(i);
                        TicketOrderProductBean productBean = (TicketOrderProductBean) child.getTag();
                        // Rows flagged isHide "1" stay hidden; every other row, including those
                        // past showSize, becomes visible. The handler reads the tag, which
                        // reflects a group's current selection.
                        if (productBean != null && !TextUtils.equals(productBean.isHide, "1")) {
                            child.setVisibility(VISIBLE);
                        }
                    }
                }
            });
        } else {
            insureItemContainer.setVisibility(View.GONE);
            insureEdge.setVisibility(GONE);
            insureLayout.setVisibility(GONE);
        }

        // Builds the add-on section from the carProducts gathered above; it uses the passenger
        // counts as they stand now.
        setupAppendView();
        if (!TextUtils.isEmpty(title)) {
            appendTitle.setText(title);
        }
        // This runs last because it counts the visible selected items in insureList, which
        // bindProducts has just filled.
        updateInsureHeader(list);
    }

    /**
     * Shows or hides the add-on section, pre-selects products, and wires a toggle handler that
     * keeps isSelect and selectAppendList consistent.
     */
    private void setupAppendView() {
        //附加选购
        if (CollectionUtil.isEmpty(carProducts)) {
            appendEdge.setVisibility(GONE);
            appendLayout.setVisibility(GONE);
        } else {
            appendEdge.setVisibility(VISIBLE);
            appendLayout.setVisibility(VISIBLE);

            for (TicketOrderProductBean productBean : carProducts) {
                // A product starts selected if it is mustBuy "1" or select "1"; contains() keeps
                // the list free of duplicates.
                if (productBean != null && (TextUtils.equals(productBean.mustBuy, "1") || TextUtils.equals(productBean.select, "1"))) {
                    productBean.isSelect = true;
                    if (!selectAppendList.contains(productBean)) {
                        selectAppendList.add(productBean);
                    }
                }
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            appendRecyclerView.setLayoutManager(layoutManager);
            appendAdapter = new AppendProductAdapter(carProducts);
            // Total passengers, for example 2 adults, 1 child and 0 infants give 3.
            appendAdapter.setTicketCount(childCount + adultCount + infantCount);
            appendRecyclerView.setAdapter(appendAdapter);
            appendRecyclerView.setItemAnimator(null);
            appendAdapter.setOnItemSelectListener(new BaseRecyclerAdapter.OnItemSelectListener() {
                @Override
                public void onItemSelect(BaseQuickAdapter baseQuickAdapter, View view, int position, int viewType) {
                    // Adapter positions line up with carProducts because the adapter was built
                    // from that same list.
                    TicketOrderProductBean data = carProducts.get(position);
                    // A mustBuy add-on cannot be deselected, so taps on it change nothing and send
                    // no callback.
                    if (TextUtils.equals("1", data.mustBuy)) {
                        return;
                    }

                    data.isSelect = !data.isSelect;
                    if (data.isSelect) {
                        if (!selectAppendList.contains(data)) {
                            selectAppendList.add(data);
                        }
                    } else {
                        selectAppendList.remove(data);
                    }


                    // A full refresh redraws the toggled item's selected state.
                    baseQuickAdapter.notifyDataSetChanged();
                    if (insureSelectedListener != null) {
                        // Add-on toggles go to the same listener as insurance changes, so the
                        // caller cannot tell them apart by method alone.
                        insureSelectedListener.onInsureSelected(data);
                    }
                }
            });
        }
    }

    private void initViews() {
        inflater = LayoutInflater.from(getContext());
        // Attaches the layout to this view, so the findViewById calls below search inside it.
        inflater.inflate(R.layout.hb_product_view_layout, this, true);
        appendLayout = (LinearLayout) findViewById(R.id.append_layout);
        appendRecyclerView = (RecyclerView) findViewById(R.id.append_choose_rv);

        insureLayout = (LinearLayout) findViewById(R.id.insure_layout);
        insureItemContainer = (LinearLayout) findViewById(R.id.insure_item_container);
        insureTitle = (TextView) findViewById(R.id.insure_title);
        appendTitle = (TextView) findViewById(R.id.append_title);

        appendEdge = findViewById(R.id.append_edge);
        insureEdge = findViewById(R.id.insure_edge);

        insureUnfold = (TextView) findViewById(R.id.insure_unfold);

        insureDescLayout = (LinearLayout) findViewById(R.id.layInsureDesc);
        insureImage = (ImageView) findViewById(R.id.imgInsure);
        insureTxt = (TextView) findViewById(R.id.txtInsure);
        insureSubTitle = (TextView) findViewById(R.id.txtsubTitleInsure);
        insureSubIcon = (ImageView) findViewById(R.id.subTitle_icon_insure);
        insureThirdTitle = (TextView) findViewById(R.id.txtThirdTitleInsure);
    }

    /**
     * Fills a row's title, price and optional HTML subtitle. The price here is the raw
     * priceForShow with the currency symbol and no passenger multiplier.
     */
    private void bindProductInfo(View itemView, TicketOrderProductBean productBean) {
        TextView product_txt = itemView.findViewById(R.id.product_txt);
        TextView product_price = itemView.findViewById(R.id.product_price);
        product_price.setText(formatPrice(productBean.priceForShow));

        if (!TextUtils.isEmpty(productBean.subTitle)) {
            product_txt.setText(Html.fromHtml(productBean.subTitle));
            product_txt.setVisibility(VISIBLE);
        } else {
            product_txt.setVisibility(GONE);
        }

        TextView product_title = itemView.findViewById(R.id.product_title);

        product_title.setText(productBean.name);
    }

    /**
     * Chooses the banner style: the "check" style if any visible product in insureList is
     * selected, otherwise "unCheck".
     */
    private void updateInsureHeader(List<TicketOrderInfo.XproductsBean> xproducts) {
        if (CollectionUtil.isEmpty(xproducts)) {
            return;
        }
        TicketOrderInfo.XproductsBean insureBean = null;
        for (TicketOrderInfo.XproductsBean xproductsBean : xproducts) {
            // When several "insure" entries exist, the last one supplies the banner data, matching
            // the merge in setProductInfo.
            if (xproductsBean != null && !TextUtils.isEmpty(xproductsBean.type) && xproductsBean.type.equals("insure")) {
                insureBean = xproductsBean;
            }
        }

        List<TicketOrderProductBean> tempList = new ArrayList<>();
        for (int i = 0; i < getInsureList().size(); i++) {
            TicketOrderProductBean productBean = getInsureList().get(i);
            // Products flagged isHide "1" do not count toward the selected state, even when
            // selected.
            if (productBean != null && !TextUtils.equals(productBean.isHide, "1")) {
                tempList.add(productBean);
            }
        }

        // For example, insureList holding one product with isHide "1" leaves tempList empty, so
        // the banner uses the unCheck style.
        if (CollectionUtil.isEmpty(tempList)) {
            bindInsureHeader(insureBean, 0);
        } else {
            bindInsureHeader(insureBean, 1);
        }
    }

    /**
     * Public, so callers can restyle the banner after a selection change; the view itself calls it
     * only from setProductInfo. Both check and unCheck must be present, or the banner is hidden.
     */
    public void bindInsureHeader(TicketOrderInfo.XproductsBean xproductsBean, int checkState) {
        if (xproductsBean == null || xproductsBean.check == null || xproductsBean.unCheck == null) {
            insureDescLayout.setVisibility(GONE);
            return;
        }
        insureDescLayout.setVisibility(VISIBLE);

        // Only 1 picks the check style; any other value, including 0, picks unCheck.
        if (checkState == 1) {
            TicketOrderInfo.XproductsBean.CheckBean checkBean = xproductsBean.check;
            insureDescLayout.setBackgroundColor(ColorUtil.parseColor(checkBean.bgColor));

            // Loads the icon at 22 dp by 22 dp, passing the default drawable for both fallback
            // images.
            ImageLoader.getInstance().displayImage(checkBean.icon, insureImage, R.drawable.hb_hpg_new_default_icon, R.drawable.hb_hpg_new_default_icon, DisplayUtil.dip2px(context, 22), DisplayUtil.dip2px(context, 22), null);

            insureTxt.setText(checkBean.title);
            insureTxt.setTextColor(ColorUtil.parseColor(checkBean.color));

            // A null or empty subtitle becomes "", so the previous state's text does not linger.
            insureSubTitle.setText(TextUtils.isEmpty(checkBean.subTitle) ? "" : checkBean.subTitle);
            insureSubTitle.setTextColor(ColorUtil.parseColor(checkBean.color));

            if (!TextUtils.isEmpty(checkBean.subIcon)) {
                ImageLoader.getInstance().displayImage(checkBean.subIcon, insureSubIcon);
                insureSubIcon.setVisibility(VISIBLE);
            } else {
                insureSubIcon.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(checkBean.thirdTitle)) {
                insureThirdTitle.setVisibility(VISIBLE);
                insureThirdTitle.setText(checkBean.thirdTitle);
                insureThirdTitle.setTextColor(ColorUtil.parseColor(checkBean.color));
            } else {
                insureThirdTitle.setVisibility(GONE);
            }
        } else {
            TicketOrderInfo.XproductsBean.CheckBean unCheckBean = xproductsBean.unCheck;
            insureDescLayout.setBackgroundColor(ColorUtil.parseColor(unCheckBean.bgColor));

            ImageLoader.getInstance().displayImage(unCheckBean.icon, insureImage, R.drawable.hb_hpg_new_default_icon, R.drawable.hb_hpg_new_default_icon, DisplayUtil.dip2px(context, 22), DisplayUtil.dip2px(context, 22), null);

            insureTxt.setText(unCheckBean.title);
            insureTxt.setTextColor(ColorUtil.parseColor(unCheckBean.color));

            insureSubTitle.setText(TextUtils.isEmpty(unCheckBean.subTitle) ? "" : unCheckBean.subTitle);
            insureSubTitle.setTextColor(ColorUtil.parseColor(unCheckBean.color));

            if (!TextUtils.isEmpty(unCheckBean.subIcon)) {
                ImageLoader.getInstance().displayImage(unCheckBean.subIcon, insureSubIcon);
                insureSubIcon.setVisibility(VISIBLE);
            } else {
                insureSubIcon.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(unCheckBean.thirdTitle)) {
                insureThirdTitle.setVisibility(VISIBLE);
                insureThirdTitle.setText(unCheckBean.thirdTitle);
                insureThirdTitle.setTextColor(ColorUtil.parseColor(unCheckBean.color));
            } else {
                insureThirdTitle.setVisibility(GONE);
            }
        }
    }

    /**
     * Inflates insurance rows into the container: first one row per product group, then one per
     * loose product. A single index counts across both loops for the showSize limit.
     */
    private void bindProducts(TicketOrderInfo.XproductsBean data) {
        if (data == null) {
            return;
        }

        int index = 0;
        // -1 is the default passed when showSize is absent; the row checks treat -1 as no limit.
        int showSize = NumberUtil.parseInt(data.showSize, -1);
        LinearLayout container = insureItemContainer;
        // The unfold button is only ever shown here, never hidden; showSize 0 never shows it.
        if (showSize > 0 && !TextUtils.isEmpty(data.showButtonTxt)) {
            insureUnfold.setVisibility(VISIBLE);
            insureUnfold.setText(data.showButtonTxt);
        }
        insureTitle.setText(TextUtils.isEmpty(data.title) ? "" : data.title);

        if (!CollectionUtil.isEmpty(data.productGroups)) {
            for (final TicketOrderInfo.XproductsBean.ProductGroups group : data.productGroups) {
                if (group == null || CollectionUtil.isEmpty(group.products)) {
                    continue;
                }

                // Inflating without a parent means the row is attached only by the addView call
                // further down.
                View itemView = inflater.inflate(R.layout.hb_product_view_item, null);
                final View container_product_info = itemView.findViewById(R.id.product_info_container);
                final CheckBox checkBox = itemView.findViewById(R.id.product_check_box);
                ImageView btn_note_info = itemView.findViewById(R.id.btn_note_info);
                final RecyclerView chooseRv = itemView.findViewById(R.id.choose_rv);

                final ImageView change_icon = itemView.findViewById(R.id.change_btn);
                final LinearLayout change_layout = itemView.findViewById(R.id.change_layout);
                change_icon.setVisibility(VISIBLE);
                // The first product with select "1" becomes the shown product and marks the group
                // selected; otherwise the group stays unselected and falls back below.
                for (TicketOrderProductBean productsBean : group.products) {
                    if (TextUtils.equals(productsBean.select, "1")) {
                        group.isSelect = true;
                        group.selectProduct = productsBean;
                        break;
                    }
                }
                if (group.selectProduct == null) {
                    // Falls back to the first product in seq order; the group check above
                    // guarantees the list is not empty.
                    group.selectProduct = group.products.get(0);
                }
                final TicketOrderProductBean productBean = group.selectProduct;

                // Only a pre-selected group contributes its product to insureList.
                if (group.isSelect) {
                    checkBox.setChecked(true);
                    if (!insureList.contains(productBean)) {
                        insureList.add(productBean);
                    }
                }
                ViewTouchUtil.expandTouchArea(btn_note_info);
                ViewTouchUtil.addTouchFeedback(btn_note_info);
                btn_note_info.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads group.selectProduct at click time, so the note follows the
                        // sub-product chosen later.
                        openNote(group.selectProduct);
                    }
                });
                bindProductInfo(itemView, productBean);
                bindTags(itemView, productBean);
                // Copies the group's hide flag onto the shown product, so the unfold handler and
                // updateInsureHeader also treat it as hidden.
                if (TextUtils.equals("1", group.isHide)) {
                    productBean.isHide = group.isHide;
                }
                itemView.setTag(productBean);
                container_product_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping anywhere on the info area flips the checkbox, then the new state
                        // decides whether to add or remove the product.
                        checkBox.setChecked(!checkBox.isChecked());

                        // Each branch updates insureList and group.isSelect and passes the same
                        // state to the sub-product adapter, so its highlighted item matches the
                        // checkbox.
                        if (checkBox.isChecked()) {
                            if (!insureList.contains(group.selectProduct)) {
                                insureList.add(group.selectProduct);
                            }
                            group.isSelect = true;
                            itemView.setTag(group.selectProduct);
                            ((SubProductAdapter) chooseRv.getAdapter()).setSelectState(true, group.selectProduct.id);
                            chooseRv.getAdapter().notifyDataSetChanged();
                        } else {
                            group.isSelect = false;
                            insureList.remove(group.selectProduct);
                            itemView.setTag(group.selectProduct);
                            ((SubProductAdapter) chooseRv.getAdapter()).setSelectState(false, group.selectProduct.id);
                            chooseRv.getAdapter().notifyDataSetChanged();
                        }
                        //选择保险 回调通知
                        if (insureSelectedListener != null) {
                            insureSelectedListener.onInsureSelected(group.selectProduct);
                        }
                    }
                });

                //设置子产品选择
                bindSubProducts(itemView, group);
                change_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles the sub-product list, with the arrow at 180 degrees when open
                        // and 0 when closed.
                        if (chooseRv.getVisibility() == View.VISIBLE) {
                            chooseRv.setVisibility(View.GONE);
                            change_icon.setRotation(0);
                        } else {
                            chooseRv.setVisibility(VISIBLE);
                            change_icon.setRotation(180);
                        }
                    }
                });
                // isFold "0" opens the list at once, matching the open arrow state of the toggle.
                if (TextUtils.equals(group.isFold, "0")) {
                    chooseRv.setVisibility(VISIBLE);
                    change_icon.setRotation(180);
                }

                container.addView(itemView);

                //判断是否超过展示数量  以及是否需要隐藏
                if ((showSize > -1 && index >= showSize) || TextUtils.equals("1", group.isHide)) {
                    // With showSize 2, group rows at index 0 and 1 stay visible and later rows are
                    // hidden until unfold; a group with isHide "1" is hidden regardless.
                    itemView.setVisibility(GONE);
                } else {
                    itemView.setVisibility(View.VISIBLE);
                }
                // The index also counts hidden rows, so a hidden group still uses up a showSize
                // slot.
                index++;
            }

        }

        if (!CollectionUtil.isEmpty(data.products)) {
            for (final TicketOrderProductBean productBean : data.products) {
                View itemView = inflater.inflate(R.layout.hb_product_view_item, null);
                final View container_product_info = itemView.findViewById(R.id.product_info_container);
                final CheckBox checkBox = itemView.findViewById(R.id.product_check_box);
                ImageView btn_note_info = itemView.findViewById(R.id.btn_note_info);
                ViewTouchUtil.expandTouchArea(btn_note_info);
                ViewTouchUtil.addTouchFeedback(btn_note_info);
                btn_note_info.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openNote(productBean);
                    }
                });
                bindProductInfo(itemView, productBean);
                bindTags(itemView, productBean);
                itemView.setTag(productBean);

                // A loose product starts checked if select or mustBuy is "1"; either way its
                // checkbox stays visible but cannot be tapped directly.
                if ((!TextUtils.isEmpty(productBean.select) && productBean.select.equals("1")) || "1".equals(productBean.mustBuy)) {
                    checkBox.setChecked(true);
                    if ("1".equals(productBean.mustBuy)) {
                        ViewVisibilityUtil.show(checkBox);
                        ViewVisibilityUtil.disable(checkBox);
                    } else {
                        ViewVisibilityUtil.show(checkBox);
                        checkBox.setClickable(false);
                        checkBox.setEnabled(false);
                    }
                    // Pre-checked products enter insureList once, and contains() stops duplicates.
                    if (!insureList.contains(productBean)) {
                        insureList.add(productBean);
                    }
                }
                container_product_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // mustBuy products cannot be unchecked; any other product, including one
                        // pre-selected by select "1", toggles through this row click.
                        if ("1".equals(productBean.mustBuy)) {
                            return;
                        }
                        checkBox.setChecked(!checkBox.isChecked());

                        if (checkBox.isChecked()) {
                            if (!insureList.contains(productBean)) {
                                insureList.add(productBean);
                            }
                            itemView.setTag(productBean);
                        } else {
                            insureList.remove(productBean);
                            itemView.setTag(productBean);
                        }

                        //选择保险 回调通知
                        if (insureSelectedListener != null) {
                            insureSelectedListener.onInsureSelected(productBean);
                        }
                    }
                });
                // isHide "1" hides the row here; the showSize check below can hide it as well but
                // never shows it again.
                if (!TextUtils.isEmpty(productBean.isHide) && productBean.isHide.equals("1")) {
                    itemView.setVisibility(GONE);
                } else {
                    itemView.setVisibility(View.VISIBLE);
                }
                container.addView(itemView);

                //判断是否超过展示数量
                if (showSize > -1 && index >= showSize) {
                    // The index continues from the groups: with 3 group rows and showSize 4, the
                    // first loose product (index 3) shows and the next (index 4) is hidden.
                    itemView.setVisibility(GONE);
                }
                index++;
            }
        }
    }

    /**
     * Fills a group row's horizontal sub-product list. Picking an item makes it the group's
     * selected product, checks the row, rewrites its title, subtitle and price text, and swaps it
     * into insureList.
     */
    private void bindSubProducts(View itemView, final TicketOrderInfo.XproductsBean.ProductGroups productGroup) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        final List<TicketOrderProductBean> subProducts = productGroup.products;

        RecyclerView chooseRv = itemView.findViewById(R.id.choose_rv);
        TextView product_title = itemView.findViewById(R.id.product_title);
        CheckBox product_check_box = itemView.findViewById(R.id.product_check_box);
        TextView product_price = itemView.findViewById(R.id.product_price);
        TextView product_txt = itemView.findViewById(R.id.product_txt);

        final TextView txtProduct = product_txt;
        final CheckBox checkBox = product_check_box;
        final TextView txtPrice = product_price;
        final TextView txtTitle = product_title;

        final View adultLayout = itemView.findViewById(R.id.adult_num_layout);
        final TextView txtAdultNumber = itemView.findViewById(R.id.adult_num_txt);
        final TextView txtAdultPrice = itemView.findViewById(R.id.adult_price_txt);
        final View childLayout = itemView.findViewById(R.id.child_num_layout);
        final TextView txtChildNumber = itemView.findViewById(R.id.child_num_txt);
        final TextView txtChildPrice = itemView.findViewById(R.id.child_price_txt);
        chooseRv.setLayoutManager(layoutManager);
        // Adds an 8 dp gap between sub-product items.
        chooseRv.addItemDecoration(new SpaceItemDecoration(getContext(), 8));
        SubProductAdapter adapter = new SubProductAdapter(subProducts);
        // Needs selectProduct to be set already, which bindProducts does before calling this
        // method.
        adapter.setSelectState(productGroup.isSelect, productGroup.selectProduct.id);
        chooseRv.setAdapter(adapter);
        chooseRv.setItemAnimator(null);
        adapter.setOnItemSelectListener(new BaseRecyclerAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(BaseQuickAdapter baseQuickAdapter, View view, int position, int viewType) {
                for (int i = 0; i < productGroup.products.size(); i++) {
                    TicketOrderProductBean productBean = productGroup.products.get(i);
                    if (i == position) {
                        // Tapping the item that is already selected in a selected group does
                        // nothing; in an unselected group, tapping the current item selects the
                        // group.
                        if (productGroup.isSelect && TextUtils.equals(productGroup.selectProduct.id, productBean.id)) {
                            return;
                        }
                        // The previous product leaves insureList before the new one joins, so each
                        // group has at most one entry.
                        insureList.remove(productGroup.selectProduct);
                        productBean.isSelect = true;
                        productGroup.selectProduct = productBean;
                        productGroup.isSelect = true;
                        if (!insureList.contains(productBean)) {
                            insureList.add(productBean);
                        }
                        checkBox.setChecked(true);
                        // With total passengers 1 or fewer, this shows "¥" plus the price;
                        // otherwise it appends the count, for example "¥30 x3".
                        if (adultCount + childCount + infantCount <= 1) {
                            txtPrice.setText("¥" + productBean.priceForShow);
                        } else {
                            txtPrice.setText("¥" + productBean.priceForShow + " x" + (adultCount + childCount + infantCount));
                        }
                        // When the child price differs, adults and children together show two
                        // breakdown lines. Otherwise one line uses the adult price if there are
                        // adults, else the child price: with 0 adults, 2 children and chd "15", it
                        // reads "¥15 x2".
                        if (!TextUtils.equals(productBean.priceForShow,productBean.chdPriceForShow)) {
                            if ((adultCount > 0 && childCount > 0)) {
                                txtPrice.setText("¥" + productBean.priceForShow);
                                adultLayout.setVisibility(VISIBLE);
                                txtAdultNumber.setText("成人 x" + adultCount);
                                txtAdultPrice.setText("¥" + productBean.priceForShow);
                                childLayout.setVisibility(VISIBLE);
                                txtChildNumber.setText("儿童 x" + childCount);
                                txtChildPrice.setText("¥" + productBean.chdPriceForShow);
                            } else {
                                adultLayout.setVisibility(GONE);
                                childLayout.setVisibility(GONE);
                                if (adultCount > 0) {
                                    txtPrice.setText("¥" + productBean.priceForShow + " x" + (adultCount + childCount + infantCount));
                                } else {
                                    txtPrice.setText("¥" + productBean.chdPriceForShow + " x" + (adultCount + childCount + infantCount));
                                }
                            }
                        } else {
                            adultLayout.setVisibility(GONE);
                            childLayout.setVisibility(GONE);
                        }
                        txtTitle.setText(TextUtils.isEmpty(productBean.name) ? "" : productBean.name);
                        txtProduct.setText(TextUtils.isEmpty(productBean.subTitle) ? "" : Html.fromHtml(productBean.subTitle));
                        // Updates the tag so the unfold handler sees the new product's isHide
                        // flag.
                        itemView.setTag(productBean);
                    } else {
                        // Every other product in the group is marked unselected, so only the
                        // tapped one carries isSelect.
                        productBean.isSelect = false;
                    }
                }
                // Passes the new selection to the adapter before the refresh, so the highlight
                // moves to the tapped item.
                if (baseQuickAdapter instanceof SubProductAdapter) {
                    ((SubProductAdapter) baseQuickAdapter).setSelectState(true, productGroup.selectProduct.id);
                }

                baseQuickAdapter.notifyDataSetChanged();
                //选择保险 回调通知
                if (insureSelectedListener != null) {
                    insureSelectedListener.onInsureSelected(productGroup.selectProduct);
                }
            }
        });
    }

    /**
     * Opens the product's note link only when its type is "1" and the note has a non-empty url.
     */
    private void openNote(TicketOrderProductBean productBean) {
        if (!TextUtils.isEmpty(productBean.type) && productBean.type.equals("1")) {
            TicketOrderProductBean.NoteBean noteBean = productBean.note;
            if (noteBean != null && !TextUtils.isEmpty(noteBean.url)) {
                BrowserUtils.openUrl(productBean.note.url, context);
            }
        }
    }

    /**
     * Rebuilds the row's tag chips from scratch; the container is shown only if at least one
     * non-null tag produced a chip.
     */
    private void bindTags(View itemView, TicketOrderProductBean productBean) {
        FlowLayout product_tag_container = itemView.findViewById(R.id.product_tag_container);
        product_tag_container.removeAllViews();
        if (!CollectionUtil.isEmpty(productBean.tags)) {
            for (TicketOrderProductBean.TagsBean tagsBean : productBean.tags) {
                if (tagsBean == null) {
                    continue;
                }
                TextView tagTv = new TextView(getContext());
                tagTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
                // The tag's text and border both come from its color; the border passes an extra
                // fallback color to parseColor.
                tagTv.setTextColor(ColorUtil.parseColor(tagsBean.color));
                tagTv.setText(tagsBean.title);
                tagTv.setPadding(DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 1), DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 1));
                GradientDrawable r = new GradientDrawable();
                // The stroke is half of 1 dp in pixels with integer division, so 3 px becomes 1.
                r.setStroke(DisplayUtil.dip2px(context, 1) / 2, ColorUtil.parseColor(tagsBean.color, 0x7200ff));
                r.setCornerRadius(DisplayUtil.dip2px(context, 2));
                tagTv.setBackground(r);
                product_tag_container.addView(tagTv);
            }
            if (product_tag_container.getChildCount() > 0) {
                product_tag_container.setVisibility(VISIBLE);
            } else {
                product_tag_container.setVisibility(GONE);
            }
        } else {
            product_tag_container.setVisibility(GONE);
        }
    }

    /**
     * Adds the currency symbol after a leading minus, so "-12" becomes "-" + symbol + "12", and
     * "12" becomes symbol + "12". An empty or null price gives "".
     */
    private String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        if (price.startsWith("-")) {
            StringBuilder builder = new StringBuilder(price);
            builder.insert(builder.indexOf("-") + 1, getResources().getString(R.string.hb_RMB_symbol));
            return builder.toString();
        } else {
            return getResources().getString(R.string.hb_RMB_symbol) + price;
        }
    }

    /**
     * Receives every selection change from insurance rows, group sub-products and add-ons, passing
     * the product whose state just changed.
     */
    public interface OnInsureSelectedListener {
        void onInsureSelected(TicketOrderProductBean productBean);
    }
}
