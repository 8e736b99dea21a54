/*
 * Static helpers that start an asynchronous Picasso image load into an ImageView, using the
 * application object as the context. Each overload shows a placeholder while loading, which is the
 * launcher icon unless a resource id is given, and some also resize or center-crop the result.
 * Every method does nothing when the URL is null or empty. The sized ones also do nothing when any
 * dimension is zero or negative, and the view then keeps its current image.
 */
package com.brameria.kaisa.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.application.SoftApplication;
import com.squareup.picasso.Picasso;

public class PicassoUtils {
    /**
     * Plain form with no resizing and the launcher icon as placeholder.
     */
    public static void load(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url))
            Picasso.with(SoftApplication.softApplication).load(url).placeholder(R.mipmap.ic_launcher).into(imageView);
    }

    /**
     * @param url
     * @param imageView
     * @param defaultId placeholder imageId
     */
    public static void load(String url, ImageView imageView, int defaultId) {
        // defaultId must be a drawable resource id; it stays visible until the image arrives.
        if (!TextUtils.isEmpty(url))
            Picasso.with(SoftApplication.softApplication).load(url).placeholder(defaultId).into(imageView);
    }

    /**
     * @param url
     * @param imageView
     * @param widthHeight 图片大小 ,宽和高，最终显示图片大小
     */
    public static void load(String url, int widthHeight, ImageView imageView) {
        // The image is decoded to a widthHeight by widthHeight square, so 120 gives 120x120
        // pixels; with no crop, a non-square source is stretched to fit.
        if (!TextUtils.isEmpty(url) && widthHeight > 0)
            Picasso.with(SoftApplication.softApplication).load(url).placeholder(R.mipmap.ic_launcher).resize(widthHeight, widthHeight).into(imageView);
    }

    /**
     * @param url
     * @param imageView
     * @param width
     * @param height    图片大小 ，最终显示图片大小
     */
    public static void load(String url, int width, int height, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && width > 0 && height > 0)
            Picasso.with(SoftApplication.softApplication).load(url).placeholder(R.mipmap.ic_launcher).resize(width, height).into(imageView);
    }

    public static void loadCenterCrop(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url))
            Picasso.with(SoftApplication.softApplication).load(url).placeholder(R.mipmap.ic_launcher).centerCrop().into(imageView);
    }

    /**
     * @param url
     * @param widthHeight 图片大小 ,宽和高，最终显示图片大小
     * @param imageView
     */
    public static void loadCenterCrop(String url, int widthHeight, ImageView imageView) {
        // Resizing first gives centerCrop its target box: the image is scaled to cover the square
        // and the overflow is trimmed, which keeps the aspect ratio.
        if (!TextUtils.isEmpty(url) && widthHeight > 0)
            Picasso.with(SoftApplication.softApplication).load(url).placeholder(R.mipmap.ic_launcher).resize(widthHeight, widthHeight).centerCrop().into(imageView);
    }

    /**
     * @param url
     * @param imageView
     * @param width     图片大小  ，最终显示图片大小
     * @param height    图片大小  ，最终显示图片大小
     */
    public static void loadCenterCrop(String url, int width, int height, ImageView imageView) {
        // Same as above with a width by height box; for example, 200 and 100 keep the middle of
        // the scaled image at 200x100.
        if (!TextUtils.isEmpty(url) && width > 0 && height > 0)
            Picasso.with(SoftApplication.softApplication).load(url).placeholder(R.mipmap.ic_launcher).resize(width, height).centerCrop().into(imageView);
    }
}
