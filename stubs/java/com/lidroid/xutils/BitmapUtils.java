/*
 * Stand-in for xUtils' bitmap loader: shows a picture file in an ImageView, loaded through Picasso.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

public class BitmapUtils {
    private final Context context;

    public BitmapUtils(Context context) {
        this.context = context;
    }

    public void display(ImageView view, String path) {
        Picasso.with(context).load(new File(path)).fit().centerCrop().into(view);
    }
}
