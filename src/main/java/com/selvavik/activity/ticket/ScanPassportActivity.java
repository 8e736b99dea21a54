/*
 * Runs a full-screen camera screen that takes or picks a passport photo, sends it off for
 * recognition and returns the parsed passport info to the caller. onResume opens the camera and
 * hands it to CameraPreview, and onPause releases it. A Handler drives repeated autofocus (what
 * 100), receives captured bytes (101) and shows a capture failure (102). Captured bytes or a
 * picked file path go to Recognizer, which starts a RecognizeTask only while no task is marked
 * running. The task decodes the image, crops and rotates a captured photo by the orientation last
 * sensed by OrientationListener, saves it as a JPEG in the external cache and requests
 * recognition. On success it sets RESULT_OK with the info under PASSPORT_INFO_EXTRA and finishes;
 * otherwise it shows a failure view and reopens the camera.
 */
package com.selvavik.activity.ticket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.module.core.entity.Entity;
import com.hb.module.core.util.Constants;
import com.huoli.common.tool.ToastUtil;
import com.huoli.common.tool.ViewVisibilityUtil;
import com.huoli.module.tool.log.LoggerTool;
import com.huoli.widget.SnackBarUtil;
import com.huoli.widget.click.BaseClickListener;
import com.huoli.widget.layout.WaitAniLayout;
import com.brameria.kaisa.R;
import com.selvavik.httpdata.PassportRecognizeData;
import com.selvavik.httpdata.PassportRecognizeInfo;
import com.selvavik.utility.method.SharedPreferencesHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ScanPassportActivity extends Activity {

    private CameraPreview cameraPreview;
    private View backButton, questionButton, flashButton, takeButton, picButton;
    private ImageView flashImage;
    private ViewGroup overlayLayout, operationLayout;

    private RelativeLayout rootLayout;
    private Camera camera = null;
    private OrientationListener orientationListener;
    /**
     * Last sensed device rotation, always 0, 90, 180 or 270. OrientationListener writes it on the
     * main thread and applyRotation reads it on the task's background thread. Being static, it is
     * shared by every instance of this screen.
     */
    private static int               rotation           = 0;

    /**
     * Result-intent key under which onPostExecute stores the recognized PassportRecognizeInfo for
     * the caller.
     */
    public static final String PASSPORT_INFO_EXTRA = Constants.KEY_PREFIX + "ScanPassportActivity.GET_PASSPORT_INFO";

    private Recognizer recognizer;

    /**
     * Decoded image written by RecognizeTask.doInBackground. onDestroy recycles it only when no
     * recognition was running, because a running task may still be reading it.
     */
    private Bitmap capturedBitmap;


    /**
     * Returns true only when this call actually switched the camera to torch mode. It returns
     * false when there is no camera, no parameters or no flash modes, when torch is already on or
     * unsupported, and when any exception is thrown, since the catch swallows it.
     */
    private boolean turnOnTorch() {
        try {
            if (camera == null) {
                return false;
            }
            Camera.Parameters cameraParameters = camera.getParameters();

            if (cameraParameters == null) {
                return false;
            }
            List<String> supportedFlashModes = cameraParameters.getSupportedFlashModes();
            // Check if camera flash exists
            if (supportedFlashModes == null) {
                return false;
            }
            String flashMode = cameraParameters.getFlashMode();
            if (!Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
                // Turn on the flash
                if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(cameraParameters);

                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Mirrors turnOnTorch, returning true only when it switched the mode to off. It has no
     * try/catch, so an exception from getParameters or setParameters reaches the click listener.
     */
    private boolean turnOffFlash() {
        if (camera == null) {
            return false;
        }
        Camera.Parameters cameraParameters = camera.getParameters();
        if (cameraParameters == null) {
            return false;
        }

        List<String> supportedFlashModes = cameraParameters.getSupportedFlashModes();
        String flashMode = cameraParameters.getFlashMode();
        if (supportedFlashModes == null) {
            return false;
        }
        if (!Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
            // Turn off the flash
            if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(cameraParameters);

                return true;
            }
        }
        return false;
    }

    /**
     * Toggles the flash with the button tag as state: 0 means off and 1 means on. The tag and icon
     * flip even when the torch call returns false. initViews sets the tag to 0 before any click,
     * so the Integer unboxing sees a value, and releaseCamera resets it to 0.
     */
    private View.OnClickListener flashClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnFlash) {
                Integer flashTag = (Integer) v.getTag();
                if (flashTag == 0) {
                    turnOnTorch();
                    flashTag = 1;
                    flashImage.setImageDrawable(getResources().getDrawable(R.drawable.hb_passport_flash_light_press));
                } else {
                    turnOffFlash();
                    flashTag = 0;
                    flashImage.setImageDrawable(getResources().getDrawable(R.drawable.hb_passport_flash_light_normal));
                }
                v.setTag(flashTag);
            }
        }
    };


    private BaseClickListener operationClickListener = new BaseClickListener() {

        @Override
        public void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.txtBack:
                    finish();
                    break;
                // The preview reports back through handler: case 101 expects the JPEG bytes under
                // "camera_image_data", and case 102 shows the capture-failed message.
                case R.id.txtTake:
                    try {
                        if (null != cameraPreview) {
                            cameraPreview.takePicture(handler);
                        }
                    } catch (Exception e) {

                    }

                    break;
                case R.id.btnPic:
                    // The picker emits a file path. Recognition starts with null bytes, so
                    // doInBackground takes its file branch. An empty path shows the select-image
                    // error instead.
                    com.huoli.module.tool.ImagePickTool.pickImage(ScanPassportActivity.this, "", "", "").subscribe(new com.huoli.module.tool.rx.SimpleObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                recognizer.startRecognition(null, s);
                            } else {
                                SnackBarUtil.showText(ScanPassportActivity.this, getResources().getString(R.string.hb_select_image_error));
                            }
                        }
                    });
                    break;
                case R.id.txtQuestion:
                    View questionView = LayoutInflater.from(ScanPassportActivity.this).inflate(R.layout.hb_scan_passport_question_view, null);
                    View btnOk = questionView.findViewById(R.id.btnOk);
                    final Dialog questionDialog = showCenteredDialog(ScanPassportActivity.this, questionView);
                    btnOk.setOnClickListener(new BaseClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            // Dialogs can bring the system bars back, so hideSystemUi reapplies
                            // the immersive flags once the tip is dismissed.
                            if (questionDialog != null) {
                                questionDialog.dismiss();
                                hideSystemUi();
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs on the main thread and dispatches by msg.what: 100 triggers autofocus, 101 carries
     * captured image bytes and 102 reports a failed capture.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // requestAutoFocus queues the next 100 itself, so one message keeps a focus loop
                // going every 2 s until the camera is released.
                case 100: // auto focus
                    ScanPassportActivity.this.requestAutoFocus();
                    break;
                case 101: //take picture
                    Bundle bundle = msg.getData();
                    if (bundle != null && bundle.containsKey("camera_image_data")) {
                        byte[] picture = bundle.getByteArray("camera_image_data");
                        if (picture != null && picture.length > 0) {
                            // Recognizer drops this capture if a task is still marked running, so
                            // repeated shutter taps start only one recognition.
                            recognizer.startRecognition(picture, "");
                        }
                    }

                    break;
                case 102:
                    SnackBarUtil.showText(ScanPassportActivity.this, getResources().getString(R.string.hb_scan_passport_camera_takeimg_fail));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reuses an open camera or opens the default one, then attaches it to the preview and sets its
     * display orientation. When the surface already exists, the surface callbacks are called
     * directly so the preview starts with the new camera at the view's current size. A focus
     * request is then queued 100 ms later. Any exception, including one from Camera.open when the
     * camera is unavailable, ends in the permission-error toast.
     */
    private void openCamera() {
        try {
            if (camera == null) {
                camera = Camera.open();
            }
            cameraPreview.setCamera(camera);
            configureDisplayOrientation();

            if (cameraPreview.isSurfaceReady()) {

                cameraPreview.surfaceCreated(cameraPreview.surfaceHolder);
                cameraPreview
                        .surfaceChanged(cameraPreview.surfaceHolder, 0, cameraPreview.surfaceView.getWidth(), cameraPreview.surfaceView.getHeight());
                // 聚焦
                handler.sendEmptyMessageDelayed(100, 100);
            }

            cameraPreview.setmNeedInitCameraInResume(true);

        } catch (Exception ex) {
            showToast(getResources().getString(R.string.hb_scan_passport_camera_permission_error));
        }
    }

    private void releaseCamera() {
        try {
            if (null != camera) {
                // The preview callback and the preview's camera reference are cleared before
                // release, so nothing uses the camera after it is freed.
                camera.setOneShotPreviewCallback(null);
                cameraPreview.setCamera(null);
                camera.release();
                // Nulling the field also ends the autofocus loop, because requestAutoFocus
                // reschedules itself only while camera is non-null.
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A released camera keeps no torch state, so the toggle and icon go back to off and the
        // next tap turns the torch on.
        flashButton.setTag(0);
        flashImage.setImageDrawable(getResources().getDrawable(R.drawable.hb_passport_flash_light_normal));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles a gallery pick sent with request code 1 by resolving the Uri to a file path and
        // recognizing that file. The full-screen flags are reapplied for every result, because
        // returning from another activity can show the bars.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data != null) {
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    String filePath = com.huoli.module.tool.ImagePickTool.getImagePath(selectedImage, "");
                    if (!TextUtils.isEmpty(filePath)) {
                        recognizer.startRecognition(null, filePath);
                    } else {
                        SnackBarUtil.showText(ScanPassportActivity.this, getResources().getString(R.string.hb_select_image_error));
                    }
                }
            }
        }
        hideSystemUi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature and window flags are set before super.onCreate and setContentView,
        // since a window feature must be requested before content is added.
        ScanPassportActivity.this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = ScanPassportActivity.this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= 19) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        ScanPassportActivity.this.getWindow().getDecorView().setSystemUiVisibility(uiOptions);

        super.onCreate(savedInstanceState);

        // The preview fills a gray root layout. initViews then stacks the transparent overlay and
        // the operation controls on top of it.
        cameraPreview = new CameraPreview(ScanPassportActivity.this);

        rootLayout = new RelativeLayout(this);
        int desiredScreenHeight = WindowManager.LayoutParams.MATCH_PARENT;
        int desiredScreenWidth = WindowManager.LayoutParams.MATCH_PARENT;
        rootLayout.setBackgroundColor(0xFF666666);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(desiredScreenWidth,
                desiredScreenHeight);
        rootLayout.addView(cameraPreview, rootLayoutParams);

        setContentView(rootLayout);

        orientationListener = new OrientationListener(this);

        // The order matters here: initViews needs rootLayout, bindListeners needs the views
        // initViews found, and the tip posts to questionButton.
        initViews();
        bindListeners();

        showQuestionTipIfNeeded();

        recognizer = new Recognizer();
    }

    @Override
    protected void onDestroy() {
        // Pending focus messages are removed so the handler does not call into a destroyed screen.
        super.onDestroy();

        handler.removeMessages(100);
        // isRunning is read before stop because stop clears it. The bitmap is recycled only when
        // no task was running, since a running task may still be decoding or compressing it.
        boolean recognizing = recognizer.isRunning;
        recognizer.stop();
        if (!recognizing) {
            recycleBitmap();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The camera is released on every pause and reopened in onResume, so other apps can use it
        // while this screen is in the background.
        releaseCamera();

        orientationListener.disable();
    }

    @Override
    protected void onResume() {
        super.onResume();

        openCamera();

        orientationListener.enable();
    }

    private void showQuestionTipIfNeeded() {
        // The flag is cleared right away, so the tip appears on the first visit only, even if the
        // user never taps OK. The dialog is posted to questionButton, so it opens after the view
        // is attached.
        boolean isNeedShowQuestionTip = SharedPreferencesHelper.isNeedShowQuestionTipDialog(ScanPassportActivity.this);

        if (isNeedShowQuestionTip) {

            questionButton.post(new Runnable() {
                @Override
                public void run() {
                    View questionView = LayoutInflater.from(ScanPassportActivity.this).inflate(R.layout.hb_scan_passport_question_view, null);
                    View btnOk = questionView.findViewById(R.id.btnOk);
                    final Dialog questionDialog = showCenteredDialog(ScanPassportActivity.this, questionView);
                    btnOk.setOnClickListener(new BaseClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (questionDialog != null) {
                                questionDialog.dismiss();
                                hideSystemUi();
                            }
                        }
                    });
                }
            });
            SharedPreferencesHelper.setNeedShowQuestionTipDialog(ScanPassportActivity.this, false);
        }
    }

    private void initViews() {
        //camera overlay layout
        overlayLayout = new LinearLayout(this);
        overlayLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        rootLayout.addView(overlayLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        operationLayout = (ViewGroup) (LayoutInflater.from(ScanPassportActivity.this).inflate(
                R.layout.hb_scan_operation_layout, null));

        RelativeLayout.LayoutParams operationLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        overlayLayout.addView(operationLayout, operationLayoutParams);

        backButton = ViewVisibilityUtil.findView(operationLayout, R.id.txtBack);
        com.huoli.common.tool.ClickEffectUtil.addClickEffect(backButton);

        questionButton = ViewVisibilityUtil.findView(operationLayout, R.id.txtQuestion);
        com.huoli.common.tool.ClickEffectUtil.addClickEffect(questionButton);

        takeButton = ViewVisibilityUtil.findView(operationLayout, R.id.txtTake);
        com.huoli.common.tool.ClickEffectUtil.addClickEffect(takeButton);

        ImageView picImg = ViewVisibilityUtil.findView(operationLayout, R.id.imgPic);
        picButton = ViewVisibilityUtil.findView(operationLayout, R.id.btnPic);

        flashImage = ViewVisibilityUtil.findView(operationLayout, R.id.imgFlash);

        flashButton = ViewVisibilityUtil.findView(operationLayout, R.id.btnFlash);
        com.huoli.common.tool.ClickEffectUtil.addClickEffect(flashButton);
        // Tag 0 means the torch is off; flashClickListener reads this tag on every tap.
        flashButton.setTag(0);
        flashImage.setImageDrawable(getResources().getDrawable(R.drawable.hb_passport_flash_light_normal));
    }

    private void bindListeners() {
        backButton.setOnClickListener(operationClickListener);
        questionButton.setOnClickListener(operationClickListener);
        takeButton.setOnClickListener(operationClickListener);
        picButton.setOnClickListener(operationClickListener);
        flashButton.setOnClickListener(flashClickListener);
        // Camera setup errors reported by the preview are shown as a toast with the preview's own
        // message.
        cameraPreview.setmIinitCamera(new CameraPreview.InitCameraListener() {
            @Override
            public void onInitFailed(String errMsg) {
                showToast(errMsg);
            }
        });
    }

    private void configureDisplayOrientation() {
        // Only camera id 0 is read. The preview rotation is the sensor orientation minus the
        // display rotation, wrapped to 0–359. For example, a sensor at 90 with the display at
        // ROTATION_0 gives (90-0+360)%360 = 90, and with the display at ROTATION_270 it gives
        // (90-270+360)%360 = 180.
        int cameraId = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);

        int displayRotation = this.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;

        switch (displayRotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int displayOrientation = (cameraInfo.orientation - degrees + 360) % 360;

        this.camera.setDisplayOrientation(displayOrientation);

        String mFocusMode = cameraPreview.getFocusMode();
        // When the preview does not report continuous-picture focus, a focus loop starts 2 s from
        // now; requestAutoFocus then keeps it going.
        if (!TextUtils.equals(mFocusMode, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            //not support 持续对焦：每间隔2s 聚焦一次
            handler.sendEmptyMessageDelayed(100, 2000);
        }
    }

    private void requestAutoFocus() {
        if (null != camera) {
            try {
                // A null callback means the focus result is ignored. Exceptions are logged so that
                // one failed focus does not stop the loop.
                camera.autoFocus(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.sendEmptyMessageDelayed(100, 2000);
        }

    }

    /**
     * Trims 12.5% from the top and bottom and 17% from each side, then rotates through the matrix.
     * The two int values passed after x and y are the crop width and height, not edge coordinates.
     * For a 4000x3000 bitmap: x = 680, y = 375, width = 2640 and height = 2250, so the region ends
     * at 3320 and 2625, inside the source.
     */
    private Bitmap cropBitmap(Bitmap bitmap) {

        if (bitmap != null) {
            Matrix matrix = new Matrix();
            applyRotation(matrix);

            float marginTop = bitmap.getHeight() * .125f;
            float marginLeft = bitmap.getWidth() * .17f;
            float cropHeight = bitmap.getHeight() - 2 * marginTop;
            float cropWidth = bitmap.getWidth() - 2 * marginLeft;
            int desiredLeft = (int) marginLeft;
            int desiredRigth = (int) cropWidth;
            int desiredTop = (int) marginTop;
            int desiredBottom = (int) cropHeight;

            bitmap = Bitmap.createBitmap(bitmap, desiredLeft, desiredTop, desiredRigth, desiredBottom, matrix, false);
        }

        return bitmap;
    }


    private void applyRotation(Matrix matrix) {
        // Maps the last sensed device rotation to a bitmap rotation: 0 gives 90, 90 gives 180, 180
        // gives 270 and 270 gives none. It reads the static rotation at crop time on the background
        // thread, so a turn between capture and decode changes the result.
        switch (rotation) {
            case 0:
                matrix.postRotate(90);
                break;
            case 90:
                matrix.postRotate(180);
                break;
            case 180:
                matrix.postRotate(270);
                break;
            case 270:
                matrix.postRotate(0);
                break;
        }
    }

    /**
     * Recycling frees the bitmap's pixel memory right away. The field is nulled so the bitmap is
     * not used again, and a collection is requested afterwards.
     */
    private void recycleBitmap() {
        if (capturedBitmap != null) {
            capturedBitmap.recycle();
            capturedBitmap = null;
            Runtime.getRuntime().gc();
        }
    }

    private void showToast(String message) {
        ToastUtil.showText(message, ScanPassportActivity.this);
    }

    private void hideSystemUi() {
        // Uses the same flags as onCreate: sticky immersive mode on API 19 and later, low-profile
        // mode on earlier versions.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= 19) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        ScanPassportActivity.this.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    private Dialog showCenteredDialog(Context activity, View view) {
        // Shows the dialog right away and returns it so the caller can wire its buttons. Its
        // window is bottom-aligned and sized to match the parent, its bars are hidden, and a touch
        // outside dismisses it.
        Dialog dialog = new Dialog(activity, R.style.TransparentDialog);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= 19) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        dialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        return dialog;
    }


    /**
     * Runs one recognition on a background thread, from either captured bytes or a file path. The
     * bytes take priority when both are given.
     */
    private class RecognizeTask extends base.util.task.async.BaseAsyncTask<Void, Void, Entity<PassportRecognizeData>> {

        private byte[] imageData = null;//byte data

        private String imagePath = "";

        private Dialog loadingDialog;//loading dialog shown while recognizing

        public RecognizeTask(byte[] data, String path) {
            super(ScanPassportActivity.this, false);
            imageData = data;
            imagePath = path;

        }

        @Override
        protected void onCancelled() {
            // Marks the recognizer idle, restores full screen and reopens the camera so the user
            // can try again. The dialog's close button also calls this method directly.
            super.onCancelled();
            recognizer.cancelTask();
            hideSystemUi();
            openCamera();
        }

        /**
         * Shows the loading dialog.
         */
        @Override
        protected void onPreExecute() {
            // The loading dialog can be closed with the back key but not by a touch outside. Its
            // close button dismisses it and cancels the task through onCancelled.
            super.onPreExecute();
            View loadingView = LayoutInflater.from(ScanPassportActivity.this)
                    .inflate(R.layout.hb_dialog_normal_loading, null);

            final TextView message1 = (TextView) loadingView.findViewById(R.id.message1);
            message1.setText(ScanPassportActivity.this.getResources().getString(
                    R.string.hb_txt_recognize_passport_loading));

            final WaitAniLayout aniLayout = ViewVisibilityUtil.findView(loadingView, R.id.aniWait);
            List<Drawable> diableDrawableNum = new ArrayList<>();
            diableDrawableNum.add(getResources().getDrawable(R.drawable.hb_plane_blue));
            diableDrawableNum.add(getResources().getDrawable(R.drawable.hb_train_blue));
            diableDrawableNum.add(getResources().getDrawable(R.drawable.hb_car_blue));
            diableDrawableNum.add(getResources().getDrawable(R.drawable.hb_shop_blue));
            diableDrawableNum.add(getResources().getDrawable(R.drawable.hb_hotel_blue));
            aniLayout.setDrawables(diableDrawableNum);


            View okButton = loadingView.findViewById(R.id.iv_close);
            com.huoli.common.tool.ClickEffectUtil.addClickEffect(okButton);

            loadingDialog = new Dialog(ScanPassportActivity.this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(loadingView);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false); // 点击屏幕不消失

            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            if (Build.VERSION.SDK_INT >= 19) {
                uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            } else {
                uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
            }
            loadingDialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The wait animation is stopped however the dialog is dismissed, so it does
                    // not keep running after the dialog is gone.
                    if (aniLayout != null) {
                        aniLayout.stopAnimation();
                    }
                }
            });


            loadingDialog.show();

            okButton.setOnClickListener(new BaseClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (null != loadingDialog) {
                        loadingDialog.dismiss();
                        RecognizeTask.this.onCancelled();
                    }

                }
            });
        }

        @Override
        public void verify(String message) {
            // Retries recognition with the same bytes or path once the base class has handled the
            // message. Recognizer ignores the call while its running flag is still set.
            super.verify(message);
            //重新启动passport 识别
            recognizer.startRecognition(imageData,imagePath);
        }

        @Override
        public void voice(String message) {
            super.voice(message);
            //重新启动passport 识别
            recognizer.startRecognition(imageData,imagePath);
        }

        @Override
        protected void onPostExecute(Entity<PassportRecognizeData> result) {
            // The recognizer is marked idle first, so a new capture can start after the camera
            // reopens. Success requires a non-null result with code 1, non-null data and non-null
            // passport info; anything else, including a null result from doInBackground, takes the
            // failure branch.
            super.onPostExecute(result);
            hideSystemUi();
            recognizer.cancelTask();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (null != result && result.getCode() == 1
                    && result.getData() != null && result.getData().getPassportRecognizeInfo() != null) {
                PassportRecognizeInfo passportRecognizeInfo = result.getData().getPassportRecognizeInfo();
                Intent data = new Intent();
                data.putExtra(PASSPORT_INFO_EXTRA, passportRecognizeInfo);
                ScanPassportActivity.this.setResult(RESULT_OK, data);
                ScanPassportActivity.this.finish();
            } else {
                View authenticationErrorView = LayoutInflater.from(ScanPassportActivity.this).inflate(R.layout.hb_passport_scan_fail_view,
                        null);
                ToastUtil.showView(authenticationErrorView, ScanPassportActivity.this);

                openCamera();
            }
        }

        @Override
        protected Entity<PassportRecognizeData> doInBackground(Void... params) {
            if (imageData != null && imageData.length > 0) {
                capturedBitmap = com.huoli.common.tool.image.BitmapTool.decodeBytes(imageData, -1, 2000 * 2000);
                if (capturedBitmap != null) {
                    capturedBitmap = cropBitmap(capturedBitmap);
                }

            } else if (!TextUtils.isEmpty(imagePath)) {
                File file = new File(imagePath);
                if (file.exists()) {
                    capturedBitmap = com.huoli.common.tool.image.BitmapTool.decodeFile(file.getAbsolutePath(), -1, 1600 * 1024);
                }

            }

            if (capturedBitmap != null) {
                String imgPath = "";
                String imgName = "";
                try {
                    Log.v("pw5", "compress bitmap width:" + capturedBitmap.getWidth());
                    Log.v("pw5", "compress bitmap height:" + capturedBitmap.getHeight());
                    imgName = com.huoli.common.tool.image.BitmapTool.createFileName(".jpg");
                    // mkdir creates only this last folder level, which is enough because it sits
                    // directly under the cache directory.
                    File imgPathFolder = new File(getExternalCacheDir() + File.separator + "passport");
                    if (!imgPathFolder.exists()) {
                        imgPathFolder.mkdir();
                    }
                    imgPath = getExternalCacheDir() + File.separator + "passport" + File.separator + imgName;
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(imgPath);
                        capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                    } finally {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    }

                } catch (Exception e) {
                    // A failure while saving is only logged. The existence check below then
                    // decides whether a request is sent.
                    LoggerTool.v("pw5", e.getMessage() + "");
                }

                File imageFile = new File(imgPath);
                // The request is sent only when the file was written. Otherwise the method returns
                // null, and onPostExecute treats that as a failed scan.
                if (imageFile.exists()) {
                    return com.selvavik.network.RequestManager.recognizePassport(ScanPassportActivity.this, imgPath, imgName);
                }

            }

            return null;
        }
    }

    /**
     * Holds the current task and the flag that rejects new starts while one runs, so fast repeated
     * taps or messages start one task. cancelTask always clears the flag, even when there is no
     * task to cancel.
     */
    private class Recognizer {

        private RecognizeTask task = null;

        /**
         * Set by startRecognition and cleared only by cancelTask. onCancelled and onPostExecute
         * both call cancelTask, so the flag resets whichever way a task ends.
         */
        private boolean isRunning = false;//是否任务执行中,防止连续点击

        public void startRecognition(byte[] data, String path) {
            if (!isRunning) {
                isRunning = true;
                task = new RecognizeTask(data, path);
                task.safeExecute();
            }
        }

        public void cancelTask() {
            if (task != null) {
                task.cancel(true);
                task = null;
            }
            isRunning = false;
        }

        public void stop() {
            cancelTask();
        }


    }

    /**
     * Snaps the sensor angle to the nearest quarter turn and stores it in the static rotation.
     * Unknown orientation counts as 0. For example, 44 gives 0, 100 gives 90, 200 gives 180, 300
     * gives 270 and 330 gives 0.
     */
    private class OrientationListener extends OrientationEventListener {
        public OrientationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            if (orientation == ORIENTATION_UNKNOWN) {
                orientation = 0;
            }
            orientation %= 360;

            int newRotation = 0;
            if (orientation >= 45) {
                if (orientation < 135) {
                    newRotation = 90;
                } else if (orientation < 225) {
                    newRotation = 180;
                } else if (orientation < 315) {
                    newRotation = 270;
                } else {
                    newRotation = 0;
                }
            }

            // The shared value is written and logged only when the quarter turn changes, not on
            // every sensor event.
            if (rotation != newRotation) {
                rotation = newRotation;
                Log.v("pw5", "" + rotation);
            }
        }

    }
}
