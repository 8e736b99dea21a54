/*
 * Makes time-stamped paths in a media folder under the cache and decodes pictures. It also reads
 * the rotation that a picture's orientation tag asks for and turns a bitmap by that many degrees,
 * so readImageDegree and rotateBitmap together set a picture upright.
 */
package com.huoli.common.tool.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.huoli.common.app.AppContext;

import java.io.File;
import java.io.IOException;

/**
 * Media files: new file names in the app's cache, decoding and turning pictures upright.
 */
public class MediaFileUtil {

    public static String createFilePath(String extension) {
        // The external cache is used when available, otherwise the internal cache.
        File dir = new File(AppContext.getContext().getExternalCacheDir() != null
                ? AppContext.getContext().getExternalCacheDir() : AppContext.getContext().getCacheDir(), "media");
        dir.mkdirs();
        // The name is the current milliseconds plus the extension, so two calls in the same
        // millisecond give the same path.
        return new File(dir, System.currentTimeMillis() + extension).getAbsolutePath();
    }

    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** The rotation, in degrees, that the picture's orientation tag asks for. */
    public static int readImageDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    // Flipped, transposed and missing tags all count as no rotation.
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file also counts as 0.
            return 0;
        }
    }

    public static Bitmap rotateBitmap(Bitmap source, int degree) {
        if (source == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The filter flag smooths the pixels as they are turned.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
