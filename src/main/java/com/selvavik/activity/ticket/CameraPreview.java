/*
 * Shows a camera's live preview on a SurfaceView that fills this layout, and takes still pictures
 * from that camera. The camera comes from outside through setCamera and is never opened or
 * released here. The surface callbacks bind it to the display when the surface appears, start
 * preview on a size change and stop it when the surface goes. A failure to bind is reported
 * through the optional InitCameraListener.
 */
package com.selvavik.activity.ticket;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.List;

/**
 * The camera's live picture. takePicture answers the handler with message 101 carrying the JPEG
 * under "camera_image_data", or 102 when no picture could be taken.
 */
public class CameraPreview extends FrameLayout implements SurfaceHolder.Callback {

    public interface InitCameraListener {
        void onInitFailed(String errMsg);
    }

    public final SurfaceView surfaceView;
    public final SurfaceHolder surfaceHolder;
    /**
     * Null until setCamera; each method checks for that and then does nothing, reports failure or
     * returns null.
     */
    private Camera camera;
    /**
     * Tracked even when no camera is set, so a caller can tell whether the surface exists before
     * attaching one.
     */
    private boolean surfaceReady;
    private boolean needInitCameraInResume;
    private InitCameraListener initCameraListener;

    public CameraPreview(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public boolean isSurfaceReady() {
        return surfaceReady;
    }

    public void setmNeedInitCameraInResume(boolean need) {
        needInitCameraInResume = need;
    }

    public void setmIinitCamera(InitCameraListener listener) {
        initCameraListener = listener;
    }

    /** The focus mode the camera is set to, continuous when it offers it. */
    public String getFocusMode() {
        if (camera == null) {
            return null;
        }
        // Switches the camera to continuous picture focus when it is supported, so calling this
        // getter changes camera settings; otherwise the current mode is returned unchanged.
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFocusModes();
        if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        return parameters.getFocusMode();
    }

    public void takePicture(final Handler handler) {
        if (camera == null) {
            handler.sendEmptyMessage(102);
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera c) {
                // A missing or empty JPEG is reported as 102, the same as a missing camera, and
                // preview is not restarted in that case.
                if (data == null || data.length == 0) {
                    handler.sendEmptyMessage(102);
                    return;
                }
                Message msg = handler.obtainMessage(101);
                Bundle bundle = new Bundle();
                bundle.putByteArray("camera_image_data", data);
                msg.setData(bundle);
                handler.sendMessage(msg);
                // The camera stops its preview to take a picture, so preview is restarted here,
                // after the data has been sent.
                c.startPreview();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // On IOException the listener, if set, gets a fixed message; with no listener the
            // failure is not reported.
            if (initCameraListener != null) {
                initCameraListener.onInitFailed("相机初始化失败");
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Preview starts if resume asked for it or the surface has a positive width; for example,
        // a change to width 1080 starts it even when the flag is false.
        if (camera != null && (needInitCameraInResume || width > 0)) {
            camera.startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before preview stops, so isSurfaceReady turns false as soon as the surface is
        // going away.
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
