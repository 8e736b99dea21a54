/*
 * Launches the system camera to write a photo into a time-named file under PHOTO_DIR and remembers
 * that file. When the host activity passes its onActivityResult to doResult, the file goes to a
 * listener if the capture succeeded. setPhotoFile and getPhotoFile let the host store and restore
 * the remembered path.
 */
package com.brameria.kaisa.camara;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 拍照：照片存到 PHOTO_DIR 下的文件，宿主把 onActivityResult 交给 doResult，拍好的文件交给监听者
 */
public class SelectImageHelper {

    /**
     * Request code that doResult matches to recognise the camera's result; any other request code
     * is ignored.
     */
    private static final int CAMERA_WITH_DATA = 3000;
    public static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/kaisa/pic");

    private Activity activity;
    private File mCurrentPhotoFile;

    public SelectImageHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 拍照，不裁剪
     */
    public void doTakePhotoWithoutCrop() {
        // Without mounted external storage the camera has nowhere to write, so the method stops
        // before any file is named.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(activity, "没有SD卡", Toast.LENGTH_SHORT).show();
            return;
        }
        PHOTO_DIR.mkdirs();
        // The name comes from the current second, as IMG_yyyyMMdd_HHmmss.jpg, so two shots in the
        // same second share a name.
        mCurrentPhotoFile = new File(PHOTO_DIR,
                new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
        try {
            // When no app handles the capture intent, a toast is shown instead, but
            // mCurrentPhotoFile stays set.
            activity.startActivityForResult(intent, CAMERA_WITH_DATA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有照相机程序", Toast.LENGTH_LONG).show();
        }
    }

    public void doResult(int requestCode, int resultCode, Intent data, OnGetPhotoListener onGetPhotoListener) {
        // The length check turns away a capture that returned OK but left the file empty or
        // absent; a missing file has length 0.
        if (requestCode == CAMERA_WITH_DATA && resultCode == Activity.RESULT_OK && mCurrentPhotoFile != null
                && mCurrentPhotoFile.length() > 0 && onGetPhotoListener != null) {
            onGetPhotoListener.onGetPhoto(mCurrentPhotoFile);
        }
    }

    public void setPhotoFile(String path) {
        mCurrentPhotoFile = path == null ? null : new File(path);
    }

    public File getPhotoFile() {
        // With no remembered path this falls back to temp.jpg in PHOTO_DIR, so callers never get
        // null.
        return mCurrentPhotoFile == null ? new File(PHOTO_DIR, "temp.jpg") : mCurrentPhotoFile;
    }

    public interface OnGetPhotoListener {
        void onGetPhoto(File photoFile);
    }
}
