/*
 * Holds one bitmap, fixed when the object is built, for sharing later.
 */
package com.selvavik.share.entry;

import android.graphics.Bitmap;

/**
 * A picture to share.
 */
public class ImageShare {
    private final Bitmap bitmap;

    public ImageShare(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
