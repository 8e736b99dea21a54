/*
 * Supplies the page view for a ConvenientBanner carousel of image URLs: createView builds one
 * stretched ImageView per holder, and UpdateUI fills that same view for the URL at a given
 * position.
 */
package com.brameria.kaisa.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.brameria.kaisa.R;
import com.brameria.kaisa.utils.PicassoUtils;

/**
 * 轮播图的一页：按地址加载网络图片
 */
public class NetworkImageHolderView implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String url) {
        imageView.setContentDescription(url);
        // Shows the launcher icon at once, so a reused page never keeps its previous picture while
        // PicassoUtils loads the new URL.
        imageView.setImageResource(R.mipmap.ic_launcher);
        PicassoUtils.load(url, imageView, R.mipmap.ic_launcher);
    }
}
