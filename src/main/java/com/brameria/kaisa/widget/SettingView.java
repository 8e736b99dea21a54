/*
 * A settings row with an optional left icon, a left label, an optional right label and an optional
 * arrow, configured from XML attributes. The constructor inflates the row layout and adds it as a
 * child, reads six attributes, and applies them through the public setters, which callers can also
 * use later to change the row.
 */
package com.brameria.kaisa.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brameria.kaisa.R;

/**
 * 小箭头 的 自定义控件 setttingview
 *
 */
public class SettingView extends RelativeLayout {
    private ImageView iv_image, iv_arrow;
    private TextView tv_content1, tv_content2;
    private LinearLayout ll_costumview;

    /**
     * 从布局属性读取图标、左右文字及箭头的显示设置
     *
     * @param context
     * @param attrs
     */
    public SettingView(Context context, AttributeSet attrs) {
        // This is the only constructor, so any code creating the view must pass an AttributeSet.
        super(context, attrs);
        // init must run first, because the setters below use the views it looks up.
        init();
        // Attributes are read by position 0 to 5, so they depend on the order of declarations in
        // CustomSettingView. Reordering the declarations changes which value lands where. Missing
        // flags default to shown, and a missing icon defaults to 0 (no background).
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomSettingView);
        int indexImageId = typedArray.getResourceId(0, 0);
        boolean indexImageIsShow = typedArray.getBoolean(1, true);
        String leftText = typedArray
                .getString(2);
        String rightText = typedArray
                .getString(3);
        boolean rightTextIsShow = typedArray.getBoolean(4, true);
        boolean rightImgIsShow = typedArray.getBoolean(5, true);
        // Recycled only after all six reads; the values live on in locals.
        typedArray.recycle();

        setIndexImageResource(indexImageId, indexImageIsShow);
        setRightContent(rightText, rightTextIsShow);
        setLeftContent(leftText);
        // The arrow image is fixed here rather than taken from attributes; only its visibility can
        // be configured.
        iv_arrow.setImageResource(R.mipmap.t_icon_more);
        setRightImgShow(rightImgIsShow);
    }

    /**
     * 加载布局文件
     */
    public void init() {
        // Inflated with a null parent and then added, so the root's XML layout params are ignored
        // and addView gives it this RelativeLayout's defaults.
        View view = View.inflate(getContext(),
                R.layout.ks_widget_custom_settingview, null);
        ll_costumview = (LinearLayout) view.findViewById(R.id.ll_costumview);
        iv_image = (ImageView) view.findViewById(R.id.iv_image);
        tv_content1 = (TextView) view.findViewById(R.id.tv_content1);
        tv_content2 = (TextView) view.findViewById(R.id.tv_content2);
        iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
        // 将它添加到我们自定义的这个布局中
        addView(view);
    }

    /**
     * 设置左边的图标
     *
     * @param indexImageId
     * @param indexImageIsShow
     */
    public void setIndexImageResource(int indexImageId,
                                      boolean indexImageIsShow) {
        if (indexImageIsShow) {
            iv_image.setVisibility(View.VISIBLE);
            iv_image.setBackgroundResource(indexImageId);
        } else {
            iv_image.setVisibility(View.GONE);
            // Hiding the icon also hides ll_costumview and gives the left label wrap-content
            // params with zero margins; a later call with true shows the icon again but leaves
            // both of those changes in place.
            ll_costumview.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            tv_content1.setLayoutParams(params);
        }
    }

    /**
     * 设置左边的内容
     *
     * @param leftText
     */
    public void setLeftContent(String leftText) {
        tv_content1.setText(leftText);
    }

    /**
     * 设置右边的内容
     *
     * @param rightText
     * @param rightTextIsShow
     */
    public void setRightContent(String rightText, boolean rightTextIsShow) {
        if (rightTextIsShow) {
            tv_content2.setVisibility(View.VISIBLE);
            tv_content2.setText(rightText);
        } else {
            // The old text stays set while hidden; a later call with true replaces it.
            tv_content2.setVisibility(View.GONE);
        }
    }

    /**
     * 控制右边的图片的隐藏和显示
     *
     * @param rightImgShow
     */
    public void setRightImgShow(boolean rightImgShow) {
        if (rightImgShow) {
            iv_arrow.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden arrow gives up its space.
            iv_arrow.setVisibility(View.GONE);
        }
    }
}
