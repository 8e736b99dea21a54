/*
 * Edits a picture with the finger. setImage keeps a copy of the picture and builds a blocky
 * version of it by shrinking it 16 times and stretching it back. Each touch adds a Path stroke in
 * picture coordinates, tagged with the mode current at finger down. onDraw scales the picture and
 * strokes to fit the view, centered, and stores the inverse matrix so later touches map back to
 * the picture. drawStrokes paints the same strokes on screen and in getBitmap; mosaic strokes
 * paint the blocky version through a shader. release marks the view as done and drops both
 * pictures.
 */
package com.huoli.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture on which the finger draws red lines or a mosaic. Strokes can be taken back one
 * by one or all at once; getBitmap gives the picture with the strokes at its own size.
 */
public class DrawableView extends View {

    public enum DrawableView_MODE {
        LINE, MOSAIC
    }

    public interface OnModeChangeListener {
        void onModeChanged(DrawableView_MODE mode);
    }

    /** Thrown when a picture is set after the view was released. */
    public static class IllegalViewStateException extends Exception {
        public IllegalViewStateException(String message) {
            super(message);
        }
    }

    /**
     * Edge length, in picture pixels, of one mosaic block.
     */
    private static final int MOSAIC_BLOCK = 16;

    private static class Stroke {
        final Path path = new Path();
        final DrawableView_MODE mode;

        Stroke(DrawableView_MODE mode) {
            this.mode = mode;
        }
    }

    private Bitmap image;
    private Bitmap mosaic;
    /**
     * Oldest first; drawBack removes from the end.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    private DrawableView_MODE mode = DrawableView_MODE.LINE;
    private OnModeChangeListener listener;
    private boolean released;
    /**
     * Maps the picture to the view. toImage is its inverse, rebuilt on each draw and used by touch
     * handling.
     */
    private final Matrix toView = new Matrix();
    private final Matrix toImage = new Matrix();

    public DrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** May be called from any thread; the picture is shown on the view's own thread. */
    public void setImage(final Bitmap bitmap) throws IllegalViewStateException {
        // Checked on the calling thread, and again inside the posted task, because release may
        // come between posting and running.
        if (released) {
            throw new IllegalViewStateException("view released");
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                // Copied as ARGB_8888, so the view works on its own picture whatever the config of
                // the given bitmap.
                image = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                // A 1000x800 picture shrinks to 62x50 and is stretched back to 1000x800 without
                // filtering, so each small pixel becomes a block of about 16x16. Math.max keeps at
                // least 1 pixel for pictures narrower or shorter than 16.
                Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, image.getWidth() / MOSAIC_BLOCK),
                        Math.max(1, image.getHeight() / MOSAIC_BLOCK), false);
                mosaic = Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), false);
                // Old strokes were made in the previous picture's coordinates.
                strokes.clear();
                invalidate();
            }
        });
    }

    public void setmListener(OnModeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is told on every call, even when the mode does not change.
     */
    public void setMode(DrawableView_MODE mode) {
        this.mode = mode;
        if (listener != null) {
            listener.onModeChanged(mode);
        }
    }

    /** Takes back every stroke and goes back to drawing lines. */
    public void clearAll() {
        strokes.clear();
        // Going through setMode tells the listener about the return to lines.
        setMode(DrawableView_MODE.LINE);
        invalidate();
    }

    public void drawBack() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    public void release() {
        // Nothing shown resets this, so every later setImage throws.
        released = true;
        strokes.clear();
        image = null;
        mosaic = null;
    }

    /** The picture with the strokes, at the picture's size; null before a picture is set. */
    public Bitmap getBitmap() {
        if (image == null) {
            return null;
        }
        // A mutable copy, so the strokes can be drawn into it while image itself stays unmarked.
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        drawStrokes(new Canvas(result));
        return result;
    }

    private void drawStrokes(Canvas canvas) {
        for (Stroke stroke : strokes) {
            // A fresh Paint for each stroke, so a mosaic shader never carries over into the next
            // red line.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            if (stroke.mode == DrawableView_MODE.MOSAIC) {
                // The shader reads the mosaic at the same picture coordinates, so the stroke
                // uncovers the blocky picture beneath it; CLAMP covers points drawn outside the
                // picture.
                paint.setShader(new BitmapShader(mosaic, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                paint.setStrokeWidth(image.getWidth() / 12f);
            } else {
                paint.setColor(Color.RED);
                paint.setStrokeWidth(image.getWidth() / 120f + 2);
            }
            canvas.drawPath(stroke.path, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        // CENTER scales uniformly to fit inside the view and centers the result.
        toView.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // When toView cannot be inverted, as with a view of zero size, invert returns false and
        // toImage keeps its previous value.
        toView.invert(toImage);
        canvas.save();
        canvas.concat(toView);
        canvas.drawBitmap(image, 0, 0, null);
        drawStrokes(canvas);
        canvas.restore();
    }

    /** Strokes are kept in the picture's coordinates. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a picture the touch is not consumed.
        if (image == null) {
            return false;
        }
        float[] p = {event.getX(), event.getY()};
        // Before the first onDraw, toImage is the identity, so points stay in view coordinates.
        toImage.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The stroke keeps the mode it had at finger down; later mode changes do not alter
                // it.
                Stroke stroke = new Stroke(mode);
                stroke.path.moveTo(p[0], p[1]);
                strokes.add(stroke);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!strokes.isEmpty()) {
                    strokes.get(strokes.size() - 1).path.lineTo(p[0], p[1]);
                }
                break;
            // Up and cancel add no point, but the event is still consumed and the view redrawn.
            default:
                break;
        }
        invalidate();
        return true;
    }
}
