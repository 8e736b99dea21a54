/*
 * Gets a picture from the camera or the gallery, crops it to 3:2 and hands the cropped file back
 * through OnBgGetPhotoListener. Each step starts another activity under its own request code, and
 * the host must pass onActivityResult into doResult, which chains a camera or gallery result into
 * startPhotoZoom and then reports the crop. The static mCurrentPhotoFile is the file shared across
 * these steps, so a pick and its crop must finish before another begins. Launches go through the
 * fragment when one is set, so results then reach that fragment.
 */
package com.brameria.kaisa.camara;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.util.LogUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectImageForBgHelper {
    private Activity activity;
    private static final int CAMERA_WITH_DATA = 4000;// 照相带返回数据
    private static final int PHOTO_PICKED_WITH_DATA = 4001;// 相册带返回数据
    /**
     * 裁剪之后保存的临时位置
     */
    public static final File PHOTO_DIR = new File(
            Environment.getExternalStorageDirectory()
                    + "/pedometer/pic/bg");
    /**
     * Static, so all instances share it; each pick start sets it and the crop steps read it.
     */
    private static File mCurrentPhotoFile;
    private Fragment fragment;

    /**
     * Once set, launches use the fragment, so its onActivityResult must call doResult.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    private static final int CROP_REQUEST_CODE = 4002;

    private static SelectImageForBgHelper instance;
    private Bitmap bitmap;

    public SelectImageForBgHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 需要拍照
     */
    public void doTakePhoto() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {// 检查SD卡是否可用
            try {
                PHOTO_DIR.mkdirs();// 创建照片的存储目录
                mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());// 给新照的照片文件命名
                // The camera writes the full image to this file, and doResult then crops from it.
                final Intent intent = getTakePhotoIntent(mCurrentPhotoFile);
                // fragment可能为null
                if (fragment != null) {
                    fragment.startActivityForResult(intent, CAMERA_WITH_DATA);
                } else {
                    activity.startActivityForResult(intent, CAMERA_WITH_DATA);
                }
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "没有照相机程序", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, "没有SD卡", Toast.LENGTH_SHORT).show();
        }
    }

    public Intent getTakePhotoIntent(File f) {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));// 指定调用相机拍照后照片的储存路径
        return intent;
    }

    /**
     * 从图库拿
     */
    public void doPickPhotoFromGallery() {
        try {
            PHOTO_DIR.mkdirs();// 创建照片的存储目录
            // The gallery answer arrives as a URI in the result intent, so this file serves only
            // as the crop's output.
            mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());// 给新照的照片文件命名
            final Intent itPhoto = new Intent(Intent.ACTION_GET_CONTENT);
            itPhoto.setType("image/*");
            if (fragment != null) {
                fragment.startActivityForResult(itPhoto, PHOTO_PICKED_WITH_DATA);
            } else {
                activity.startActivityForResult(itPhoto, PHOTO_PICKED_WITH_DATA);
            }
            LogUtil.log("开始选择");
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "not find photo", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the same image picker intent that doPickPhotoFromGallery uses.
     */
    public Intent getPhotoPickIntent(File f) {
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 320 * 3 / 2);
        intent.putExtra("outputY", 320);
        intent.putExtra("scale", true);
        // This also asks for the bitmap in the result, but doResult reads only the file.
        intent.putExtra("return-data", true);

        // 创建照片的存储目录,和文件名
        if (mCurrentPhotoFile == null) {
            PHOTO_DIR.mkdirs();// 创建照片的存储目录
            mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());// 给新照的照片文件命名
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
        if (fragment != null) {
            fragment.startActivityForResult(intent, CROP_REQUEST_CODE);
        } else {
            activity.startActivityForResult(intent, CROP_REQUEST_CODE);
        }
    }

    /**
     * Gives IMG_ followed by the date and time to the second, then .jpg; two calls within one
     * second give the same name, and so the same file.
     */
    public String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    @SuppressLint("NewApi")
    public void doResult(int requestCode, int resultCode, Intent data,
                         OnBgGetPhotoListener onGetPhotoListener) {
        LogUtil.log("resultCode===" + resultCode);

        // Only successful results are handled; branches then go by requestCode.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The photo is already in mCurrentPhotoFile, so the result intent is not read here.
        if (requestCode == CAMERA_WITH_DATA) {
            if (mCurrentPhotoFile != null) {
                startPhotoZoom(Uri.fromFile(mCurrentPhotoFile));
            }
        } else if (requestCode == PHOTO_PICKED_WITH_DATA) {
            LogUtil.log("图库返回了");
            // The gallery's choice is data.getData(); a null intent ends the flow with no
            // callback.
            if (data != null) {
                startPhotoZoom(data.getData());
            }
        } else if (requestCode == CROP_REQUEST_CODE && mCurrentPhotoFile != null) {
            // mCurrentPhotoFile is set by an earlier step unless the process was restarted.
            String path = mCurrentPhotoFile.getAbsolutePath();
            // A missing or empty file has length 0, meaning the crop saved nothing, so the
            // listener is not called.
            if ((mCurrentPhotoFile.length() != 0) && null != path) {
                if (onGetPhotoListener != null) {
                    onGetPhotoListener.onGetPhoto(mCurrentPhotoFile);
                }
            }
        }

    }

    public interface OnBgGetPhotoListener {
        void onGetPhoto(File photoFile);
    }

    @SuppressLint("NewApi")
    public void showChooseImgDialog(Activity activity) {
		// The dialog is built on the activity passed in, while picks launch through this helper's
		// own activity or fragment.
		StringListDialog dialog = new StringListDialog(activity, R.style.MyDialog);
		List<String> itemList = new ArrayList<String>();
		itemList.add("相机拍摄");
		itemList.add("手机相册");
		itemList.add("取消");
		dialog.setData(itemList);
		dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions follow itemList's order (0 camera, 1 gallery, 2 cancel); reordering
				// the list means changing these cases.
				switch (position) {
				case 0:
                    doTakePhoto();
					dialog.dismiss();
					break;
				case 1:
                    doPickPhotoFromGallery();
					dialog.dismiss();
					break;
				case 2:
					dialog.dismiss();
					break;
				}
			}
		});
		dialog.show();
	}


    
}
