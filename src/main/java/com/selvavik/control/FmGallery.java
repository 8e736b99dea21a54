/*
 * A Gallery with only the inflation constructor, usable in layouts by this name.
 */
package com.selvavik.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The card gallery.
 */
public class FmGallery extends Gallery {
    public FmGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
