/*
 * Looks up airline logos among the app's mipmap resources and produces round-cornered copies of
 * bitmaps.
 */
package com.brameria.kaisa.framework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * 航空公司二字码对应的本地logo（mipmap ks_xx），没有时返回0
     */
    public static int getLocDrawable(Context context, String airlineCode) {
        if (StringUtil.isNullOrEmpty(airlineCode)) {
            return 0;
        }
        // The code is lower-cased into the resource name, so XY looks up ks_xy; getIdentifier
        // returns 0 when no such mipmap exists.
        return context.getResources().getIdentifier("ks_" + airlineCode.toLowerCase(), "mipmap",
                context.getPackageName());
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int roundPx) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        // The rounded rectangle is drawn first as a mask. SRC_IN then keeps source pixels only
        // where the mask is opaque, leaving the corners transparent in the ARGB_8888 output.
        canvas.drawRoundRect(new RectF(rect), roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
