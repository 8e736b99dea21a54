/*
 * Holds a picked image's file path and decodes it on demand into a cached Bitmap. Because the
 * bitmap is transient, only the path survives serialization.
 */
package com.brameria.kaisa.ui.mine.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;

/**
 * 选中的一张图片：文件路径，需要时解码为位图
 */
public class ImageItem implements Serializable {

    private String imagePath;
    private transient Bitmap bitmap;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        // Drops the cached bitmap so the next getBitmap decodes the new path.
        this.bitmap = null;
    }

    public Bitmap getBitmap() {
        if (bitmap == null && imagePath != null) {
            // decodeFile returns null for an unreadable file, so the decode is attempted again on
            // the next call.
            bitmap = BitmapFactory.decodeFile(imagePath);
        }
        return bitmap;
    }
}
