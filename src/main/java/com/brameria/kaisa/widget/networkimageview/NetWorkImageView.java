/*
 * ImageView subclass that only passes its two constructors through, adding no behavior beyond a
 * plain ImageView.
 */
package com.brameria.kaisa.widget.networkimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 显示网络或本地图片的ImageView
 */
public class NetWorkImageView extends ImageView {

    public NetWorkImageView(Context context) {
        super(context);
    }

    public NetWorkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
