/*
 * A horizontal tab menu whose underline slides between items. Once inflated, setDisplayInfo splits
 * the screen width evenly across the items, builds one child per item in menuContainer, highlights
 * selectedIndex and reports it to the listener. Tapping a different item, with a listener set,
 * notifies it, restyles the items and slides the shared indicatorImage from the old item's
 * underline position to the new one, where the tapped item's own underline then appears. The slide
 * arithmetic relies on selectedIndex, itemWidth and the two half-widths.
 */
package com.selvavik.control;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.module.core.entity.KeyValuePair;
import com.huoli.common.tool.DisplayUtil;
import com.huoli.module.tool.log.LoggerTool;
import com.brameria.kaisa.R;

import java.util.List;

/**
 * 类描述：菜单标签控件
 */
public class AniSwitchMenu extends LinearLayout {

    /**
     * Each child is a LinearLayout wrapping a RelativeLayout whose child 0 is the title TextView
     * and child 1 the underline ImageView; setIndicate, resetItemStyles and the click handler rely
     * on this layout.
     */
    private LinearLayout menuContainer; //菜单项容器
    /**
     * Shared underline that is visible only while the slide animation runs.
     */
    private ImageView indicatorImage;

    private OnItemSelectListener onSelectListener;

    /**
     * Kept across setDisplayInfo calls and reset to 0 when it no longer fits the new item count.
     */
    private int selectedIndex = 0;
    private int screenWidth = 0;
    private int itemWidth = 0;
    /**
     * The underline is centred in an item by offsetting it itemWidthHalf - imageWidthHalf from the
     * item's left edge.
     */
    private int itemWidthHalf = 0;
    private int imageWidthHalf = 0;
    private Context context = null;
    private int itemCount = 0;

    public AniSwitchMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The context must be an Activity. Screen width is read only here, so a later width change
        // is not picked up.
        this.screenWidth = ((Activity) this.context).getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ((Activity) getContext()).getLayoutInflater().inflate(R.layout.hb_aniswitchmenu_lay, this);
        initViews();
    }

    /**
     * Example: 1080 px screen and 4 items give itemWidth 270 and half 135, an underline 180 wide
     * with half 90, so each underline starts 45 px into its item.
     */
    public void setDisplayInfo(List<KeyValuePair> menuItems) {

        itemCount = menuItems.size();
        itemWidth = screenWidth / itemCount;
        itemWidthHalf = itemWidth / 2;
        indicatorImage.getLayoutParams().width = itemWidth * 2 / 3;
        indicatorImage.getLayoutParams().height = DisplayUtil.dp2px(getContext(), 2);
        imageWidthHalf = (indicatorImage.getLayoutParams().width) / 2;

        LoggerTool.v("pw", "ItemWidth_half:" + itemWidthHalf);
        LoggerTool.v("pw", "ImgWidth_half:" + imageWidthHalf);

        // Appends without clearing; removeAllViews empties the container for a rebuild.
        for (int i = 0; i < menuItems.size(); i++) {
            String item = menuItems.get(i).getKey();
            View menuItem = createMenuItem(item, i);
            menuContainer.addView(menuItem);
        }

        // Styles are reset first, then the selection is clamped and applied, then the listener
        // gets the initial index so its content matches the highlight.
        resetItemStyles();
        if (selectedIndex >= itemCount) {
            selectedIndex = 0;
        }
        setIndicate(selectedIndex);
        if (onSelectListener != null) {
            onSelectListener.onItemSelected(selectedIndex);
        }

    }

    /**
     * Empties only the item container, leaving the inflated layout and shared indicator in place.
     */
    @Override
    public void removeAllViews() {
        menuContainer.removeAllViews();
    }

    /**
     * 设置当前的指示器位置
     *
     * @param index 从0开始，表示第一项
     */
    public void setIndicate(int index) {
        // Highlights the given item without resetting the others; setDisplayInfo calls
        // resetItemStyles first for that reason. An out-of-range index changes nothing, and with a
        // single item the underline stays invisible.
        if (menuContainer.getChildCount() > 0) {
            for (int i = 0; i < menuContainer.getChildCount(); i++) {
                if (index == i) {
                    LinearLayout layout = (LinearLayout) menuContainer.getChildAt(i);

                    TextView menuTextView = (TextView) ((RelativeLayout) layout.getChildAt(0)).getChildAt(0);
                    ImageView imageview = (ImageView) ((RelativeLayout) layout.getChildAt(0)).getChildAt(1);
                    menuTextView.setTextColor(getContext().getResources().getColor(
                            R.color.hb_slider_selected_text_color));
                    if (menuContainer.getChildCount() > 1) {
                        imageview.setVisibility(View.VISIBLE);

                    } else {
                        imageview.setVisibility(View.INVISIBLE);

                    }
                    selectedIndex = index;
                    break;
                }
            }
        }
    }

    /**
     * 设置当前的指示器位置
     *
     * @param index 从0开始，表示第一项
     */
    public void setIndicate_me(int index) {
        // Performs the same highlight as setIndicate.
        if (menuContainer.getChildCount() > 0) {
            for (int i = 0; i < menuContainer.getChildCount(); i++) {
                if (index == i) {
                    LinearLayout layout = (LinearLayout) menuContainer.getChildAt(i);

                    TextView menuTextView = (TextView) ((RelativeLayout) layout.getChildAt(0)).getChildAt(0);
                    ImageView imageview = (ImageView) ((RelativeLayout) layout.getChildAt(0)).getChildAt(1);
                    menuTextView.setTextColor(getContext().getResources().getColor(
                            R.color.hb_slider_selected_text_color));
                    if (menuContainer.getChildCount() > 1) {
                        imageview.setVisibility(View.VISIBLE);

                    } else {
                        imageview.setVisibility(View.INVISIBLE);

                    }
                    selectedIndex = index;
                    break;
                }
            }
        }
    }

    public void setOnSelectClickListener(OnItemSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private void initViews() {
        menuContainer = (LinearLayout) findViewById(R.id.layMenuContainer);
        indicatorImage = (ImageView) findViewById(R.id.imgIndicate);
    }

    private View createMenuItem(String item, int position) {
        // Zero width with weight 1 gives every item an equal share of the row; the position tag
        // lets the click handler recover the index.
        LayoutParams itemParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        itemParams.weight = 1;

        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setLayoutParams(itemParams);
        titleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        titleLayout.setTag(position);
        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (Integer) v.getTag();

                // A tap on the selected item, or any tap with no listener set, does nothing.
                if (selectedIndex != index && onSelectListener != null) {
                    onSelectListener.onItemSelected(index);
                    resetItemStyles();
                    LinearLayout titleLayout = (LinearLayout) v;
                    TextView menuTextView = (TextView) ((RelativeLayout) titleLayout.getChildAt(0)).getChildAt(0);

                    menuTextView.setTextColor(getContext().getResources().getColor(
                            R.color.hb_slider_selected_text_color));

                    ImageView indicate = (ImageView) ((RelativeLayout) titleLayout.getChildAt(0)).getChildAt(1);


                    if (index > selectedIndex) {
                        // Start and end are item left edge plus centring offset; with itemWidth
                        // 270 and offset 45, moving from item 0 to item 2 slides from 45 to 585.
                        animateIndicator(itemWidth * selectedIndex + (itemWidthHalf - imageWidthHalf),
                                itemWidth * index + (itemWidthHalf - imageWidthHalf), indicate);
                    } else {
                        animateIndicator(itemWidth * selectedIndex + (itemWidthHalf - imageWidthHalf),
                                itemWidth * index + (itemWidthHalf - imageWidthHalf), indicate);
                    }
                    // Updated only after the animation starts, because the start position is
                    // computed from the old index.
                    selectedIndex = index;

                }
            }
        });

        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(
                R.layout.hb_aniswitchmenu, null);
        TextView titleTextView = (TextView) layout.getChildAt(0);
        titleTextView.setText(item);

        ImageView imageView = (ImageView) layout.findViewById(R.id.imageView1);
        // Same 2/3 width and 2 dp height as the shared indicator, so the item's own underline
        // matches where the slide ends.
        imageView.getLayoutParams().width = itemWidth * 2 / 3;
        imageView.getLayoutParams().height = DisplayUtil.dp2px(getContext(), 2);

        titleLayout.addView(layout);
        return titleLayout;
    }

    /**
     * 移动指示器
     */
    private void animateIndicator(int fromX, int toX, final ImageView indicate) {

        // Values are pixel deltas from indicatorImage's own layout position; the slide takes 250
        // ms.
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0, 0);
        animation.setDuration(250);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                indicatorImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end, the tapped item's own underline takes over and the shared indicator
                // leaves the layout.
                indicate.setVisibility(View.VISIBLE);
                indicatorImage.setVisibility(View.GONE);
            }
        });
        indicatorImage.startAnimation(animation);
    }


    /**
     * Greys every item's text and hides its underline, ready for a new highlight.
     */
    public void resetItemStyles() {

        if (menuContainer.getChildCount() > 0) {
            int childCount = menuContainer.getChildCount();

            for (int i = 0; i < childCount; i++) {
                LinearLayout layout = (LinearLayout) menuContainer.getChildAt(i);

                TextView menuTextView = ((TextView) ((RelativeLayout) layout.getChildAt(0)).getChildAt(0));
                ImageView imageview = (ImageView) ((RelativeLayout) layout.getChildAt(0)).getChildAt(1);
                menuTextView.setTextColor(getContext().getResources().getColor(R.color.hb_gray_tip_color));
                imageview.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Receives the 0-based index on initial display and on each tap of a different item.
     */
    public interface OnItemSelectListener {
        public void onItemSelected(int index);
    }
}
