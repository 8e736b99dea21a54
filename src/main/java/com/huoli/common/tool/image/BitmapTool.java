/*
 * Decodes pictures from bytes or a file at a power-of-two sample size chosen so the decoded pixel
 * count stays within maxPixels. A bounds-only pass reads the size first, and the real decode then
 * uses the chosen sample.
 */
package com.huoli.common.tool.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Pictures decoded no larger than a number of pixels, halving until they fit.
 */
public class BitmapTool {

    public static Bitmap decodeBytes(byte[] data, int minSide, int maxPixels) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = sample(options, maxPixels);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static Bitmap decodeFile(String path, int minSide, int maxPixels) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sample(options, maxPixels);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int sample(BitmapFactory.Options options, int maxPixels) {
        int sample = 1;
        // Each doubling of the sample quarters the count: 4000x3000 with maxPixels 1,000,000 gives
        // 12M, then 3M, then 750K, and returns 4. The long cast keeps the product from overflowing
        // int.
        while ((long) (options.outWidth / sample) * (options.outHeight / sample) > maxPixels) {
            sample *= 2;
        }
        return sample;
    }

    /** A new file name from the time, with the extension given. */
    public static String createFileName(String extension) {
        // The extension needs its own dot: ".png" gives img_<millis>.png.
        return "img_" + System.currentTimeMillis() + extension;
    }
}
