/*
 * Holds one grid entry: a file path, whether it is selected, and, for a new camera shot, isPhoto.
 */
package com.brameria.kaisa.camara;

import android.graphics.Bitmap;

/**
 * 图片包装类
 */
public class PhotoBean {
    public String path;
    //是否选中
    public boolean isSelect;
    public boolean isPhoto;
    public Bitmap bitMap;

    @Override
    public String toString() {
        return "PhotoBean [path=" + path + ", isSelect=" + isSelect + "]";
    }

}
