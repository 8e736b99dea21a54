/*
 * Shows the signed-in user's basic profile and lets the user change the head picture and email.
 * Name, masked mobile, organisation and email are read from SharedPrefHelper's stored user in
 * initView. Clicks lead to the safety center, an email editor, or a bottom popup offering gallery
 * or camera. Picked or captured images pass through onActivityResult: request 2 (gallery) and
 * request 3 (camera) both hand the image to the system crop activity. The crop's request 4 result
 * is saved as a PNG, added to the application's tempSelectBitmap list and shown rounded.
 * photoFilePath carries the current image path between these steps and is kept across recreation
 * by the save and restore overrides.
 */
package com.brameria.kaisa.ui.mine.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.camara.SelectImageHelper;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.application.SoftApplication;
import com.brameria.kaisa.framework.bean.SubBaseResponse;
import com.brameria.kaisa.framework.contant.Constants;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.spfs.SharedPrefHelper;
import com.brameria.kaisa.framework.util.DateUtil;
import com.brameria.kaisa.framework.util.ImageUtil;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.framework.util.SDcardUtil;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.manager.UIManager;
import com.brameria.kaisa.ui.mine.bean.ImageItem;
import com.brameria.kaisa.widget.MySettingView;
import com.brameria.kaisa.widget.networkimageview.NetWorkImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 基本信息
 */
public class BaseInfoActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private RelativeLayout m_head;
    private MySettingView m_mobile, m_safe;
    private NetWorkImageView head_img;
    private SelectImageHelper mImgHelper;
    /**
     * Path of the image being handled. It is set before the camera launches, replaced by the
     * gallery file path under request 2, and replaced by the saved crop PNG under request 4. The
     * camera result reads it back, so it must survive recreation.
     */
    String photoFilePath;
    private TextView name_tv, sex_tv;
    private LinearLayout email_ll;
    private TextView email_tv;
    /**
     * Request code for the email editor. It is kept apart from 2, 3 and 4, which onActivityResult
     * uses for gallery, camera and crop.
     */
    private static final int CODE_EDIT_EMAIL = 5;
    private TextView orgName_tv;
    String photoName;
    PopupWindow popupWindow;
    RelativeLayout ll_popup;
    Button gallery, camera, cancel;

    /**
     * Looks up the views in the current content view and registers this activity as click listener
     * on the head row, head image, safety row and email row; m_mobile is not registered.
     */
    private void bindViews() {
        mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        // 头像
        m_head = (RelativeLayout) findViewById(R.id.m_head);
        // 手机号
        m_mobile = (MySettingView) findViewById(R.id.m_mobile);
        // 安全中心
        m_safe = (MySettingView) findViewById(R.id.m_safe);
        // 头像图片
        head_img = (NetWorkImageView) findViewById(R.id.head_img);
        // 姓名
        name_tv = (TextView) findViewById(R.id.name_tv);
        // 性别
        sex_tv = (TextView) findViewById(R.id.name_tv);
        // 邮箱
        email_ll = (LinearLayout) findViewById(R.id.email_ll);
        email_tv = (TextView) findViewById(R.id.email_tv);
        // 集团单位
        orgName_tv = (TextView) findViewById(R.id.orgName_tv);

        m_head.setOnClickListener(this);
        m_safe.setOnClickListener(this);
        head_img.setOnClickListener(this);
        email_ll.setOnClickListener(this);
    }

    @Override
    public void setContentLayout() {
        // The layout must be set before bindViews, because findViewById searches the content view.
        setContentView(R.layout.m_baseinfo);
        bindViews();
    }

    @Override
    public void initView() {
        bindViews();
        mTitleBar.setTitle("基本信息");
        mTitleBar.setBack(true);
        m_mobile.setResInit(R.string.phone, -1, -1, -1, R.color.tv_black);
        m_safe.setResInit(R.string.safe, -1, -1, R.mipmap.arrow_right, R.color.tv_black);
        // mImgHelper is used only by the PersistableBundle save and restore overrides below.
        mImgHelper = new SelectImageHelper(this);
        name_tv.setText(SharedPrefHelper.getInstance().getUserInfo().getUserName());
        // Masks the middle of the mobile number. Length minus substring(3).length is always 3, so
        // "13812345678" gives "138" + "****" + "5678" = "138****5678". A number shorter than seven
        // characters makes substring(7) throw.
        String mobile = SharedPrefHelper.getInstance().getUserInfo().getMobile()
                .substring(0,
                        SharedPrefHelper.getInstance().getUserInfo().getMobile().length()
                                - SharedPrefHelper.getInstance().getUserInfo().getMobile().substring(3).length())
                + "****" + SharedPrefHelper.getInstance().getUserInfo().getMobile().substring(7);
        m_mobile.setRight(mobile);
        orgName_tv.setText("|" + SharedPrefHelper.getInstance().getUserInfo().getOrgName());
        email_tv.setText(SharedPrefHelper.getInstance().getUserInfo().getEmail());
    }

    /**
     * 上传头像
     */
    private void doUploadHeadImg(File file) {
        // Shows a progress dialog and sends the request built by RequestMaker through the base
        // class's getNetWorkDate, parsing with SubBaseParser. onSuccessed does nothing, and
        // onCompleted finishes this activity.
        showProgressDialog();
        String uid = "";
        Request request = RequestMaker.getInstance().getQueryOnlineRequest(uid, "");
        getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class),
                new OnCompleteListener<SubBaseResponse>(this) {

                    @Override
                    public void onSuccessed(SubBaseResponse result, String resultString) {
                    }

                    @Override
                    public void onCompleted(SubBaseResponse bean, String json) {
                        BaseInfoActivity.this.finish();
                    }
                });
    }

    /**
     * 处理相册选择、拍照和裁剪的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The editor has kept the new address with the stored user and hands it back.
        if (requestCode == CODE_EDIT_EMAIL && resultCode == RESULT_OK) {
            email_tv.setText(data.getStringExtra("text"));
        }
        // Gallery result. The picked content URI is resolved to a file path through the MediaStore
        // DATA column, and then the original URI, not the path, is sent to cropping.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                Uri imageUri = data.getData();
                if (imageUri != null) {
                    try {
                        String[] filePathColumn = { MediaStore.Images.Media.DATA };
                        Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
                        if (cursor != null) {
                            try {
                                cursor.moveToFirst();
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                photoFilePath = cursor.getString(columnIndex);
                            } finally {
                                cursor.close();
                            }
                            // The literal string "null" is rejected as well as null and empty, so
                            // only a usable path leads to cropping.
                            if (photoFilePath != null && !photoFilePath.equals("null")
                                    && !photoFilePath.equals("")) {
                                // 裁切头像
                                if (data != null) {
                                    try {
                                        startPhotoZoom(data.getData());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {// 部分手机无法获取相册返回图片
                            // Without a cursor, the URI's path is tried as a plain file; a missing
                            // file ends handling with no crop.
                            File file = new File(imageUri.getPath());
                            if (!file.exists())
                                return;
                            startPhotoZoom(Uri.fromFile(file));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Camera result. The photo was written to the photoFilePath chosen in turnToTakePhoto, so
        // that path must have survived any recreation while the camera was open; data is not read
        // here.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                if (photoFilePath != null && !photoFilePath.equals("")) {
                    // 裁切照片
                    try {
                        startPhotoZoom(Uri.fromFile(new File(photoFilePath)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Crop result. The 300x300 bitmap arrives in the "data" extra because startPhotoZoom asked
        // for return-data.
        if (requestCode == 4) {
            //拿到剪切数据
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Bitmap photo = bundle.getParcelable("data");
                    if (photo != null) {
                        // saveMyBitmap returns null when the file can't be opened, and then
                        // nothing is shown.
                        String filePath = saveMyBitmap(photo);
                        LogUtil.log(filePath + "filePath=====================");
                        photoFilePath = filePath;
                        LogUtil.log(photoFilePath + "photoFilePath=====================");
                        if (photoFilePath != null) {
                            ImageItem chosenPhoto = new ImageItem();
                            chosenPhoto.setImagePath(photoFilePath);
                            // The item is shared through the application object's tempSelectBitmap
                            // list rather than kept in this activity.
                            SoftApplication.softApplication.tempSelectBitmap.add(chosenPhoto);
                            LogUtil.log(chosenPhoto.getImagePath() + "chosenPhoto.getImagePath()==================");
                            LogUtil.log(chosenPhoto.getBitmap() + "chosenPhoto.getBitmap()==============================");
                            // The bitmap shown comes from the ImageItem, not directly from the
                            // cropped photo. It is passed to ImageUtil with 360 as the second
                            // argument before display.
                            Bitmap photos = ImageUtil.getRoundedCornerBitmap(chosenPhoto.getBitmap(), 360);
                            head_img.setImageBitmap(photos);
                        }
                        // 将剪切的照片显示到页面
                    }

                }
            }
        }

    }

    /**
     * 屏幕旋转,保存拍照路径
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves photoFilePath only when it is non-empty, so the camera result (request 3) can
        // still find its output file after the activity is recreated.
        super.onSaveInstanceState(outState);
        if (!StringUtil.isNullOrEmpty(photoFilePath)) {
            outState.putString("photoPath", photoFilePath);
        }
    }

    /**
     * 屏幕旋转,恢复拍照路径
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // An absent key yields null, which leaves the current photoFilePath untouched.
        String path = savedInstanceState.getString("photoPath");
        if (!StringUtil.isNullOrEmpty(path)) {
            photoFilePath = path;
        }
    }

    /**
     * 屏幕旋转,恢复目录路径
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        // Restores into the image helper rather than photoFilePath, reading the same "photoPath"
        // key that both save variants write.
        String path = savedInstanceState.getString("photoPath");
        if (!StringUtil.isNullOrEmpty(path)) {
            mImgHelper.setPhotoFile(path);
            LogUtil.log("屏幕旋转恢复 path========" + path);
        }
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    /**
     * 屏幕旋转,保存目录路径
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        LogUtil.log("屏幕旋转保存 ");
        String path = mImgHelper.getPhotoFile().getAbsolutePath();
        if (!StringUtil.isNullOrEmpty(path)) {
            outState.putString("photoPath", mImgHelper.getPhotoFile().getAbsolutePath());
            LogUtil.log("屏幕旋转保存 path========" + path);
        }
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean isWifi) {
    }

    @Override
    public void onClick(View v) {
        // The head row and head image share one branch, and both open the picture popup. The email
        // editor is started for result, so its reply reaches onActivityResult under
        // CODE_EDIT_EMAIL.
        switch (v.getId()) {
        case R.id.m_safe:
            UIManager.turnToAct(this, SafeCenterActivity.class);
            break;
        case R.id.email_ll:
            UIManager.turnToActForresult(this, EditTextActivity.class, CODE_EDIT_EMAIL);
            break;
        case R.id.m_head:
        case R.id.head_img:
            SetHeadPopup();
            break;
        }
    }

    /**
     * Builds a fresh bottom popup on each call and dims the activity window while it is open. The
     * dismiss listener restores full alpha, and every button dismisses the popup, so each button
     * leaves the window undimmed.
     */
    private void SetHeadPopup() {

        View outerView = LayoutInflater.from(this).inflate(R.layout.popup_person_head_phtot, null);

        gallery = (Button) outerView.findViewById(R.id.gallery);// 图册选择
        camera = (Button) outerView.findViewById(R.id.camera);// 拍照
        cancel = (Button) outerView.findViewById(R.id.cancel);// 取消
        outerView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_ins));
        popupWindow = new PopupWindow(outerView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0); // 设置PopupWindow在窗口中显示的位置
        // The animation style is set after showAtLocation; the update() call below applies
        // settings changed after showing to the window already on screen.
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style1);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x000000);
        popupWindow.setBackgroundDrawable(dw);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to 0.4 alpha behind the popup; onDismiss sets it back to
        // 1.0.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        // 更新popup
        popupWindow.update();
        // 设置PopupWindow被关闭事件的监听者
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

        // 相册按钮的点击事件
        gallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker is started before dismissing; the dismissal then triggers the
                // listener that undims the window.
                turnToChoosePhoto();
                popupWindow.dismiss();
            }
        });
        // 相机按钮的点击事件
        camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                turnToTakePhoto();
                popupWindow.dismiss();
            }
        });
        // 取消按钮的点击事件
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
    }

    /**
     * 去拍照
     */
    protected void turnToTakePhoto() {
        // Without external storage, no camera intent is sent. Otherwise a millisecond-named file
        // under Constants.FILE_PATH_TEMP is created, with its directories first, and passed as
        // EXTRA_OUTPUT. The camera writes the full image there, and request 3 reads it back
        // through photoFilePath.
        if (!SDcardUtil.isExitsSdcard()) {
            showToast("未检测到sd卡！");
        } else {
            Intent takePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The name is the current millisecond count followed by the ".JPGE" suffix as written.
            photoName = System.currentTimeMillis() + ".JPGE";
            photoFilePath = Constants.FILE_PATH_TEMP + "/" + photoName;
            String fileDir = Constants.FILE_PATH_TEMP;
            File tempPathDir = new File(fileDir);
            if (!tempPathDir.exists()) {
                tempPathDir.mkdirs();
            }
            File tempFile = new File(photoFilePath);
            if (!tempFile.exists()) {
                try {
                    // A failed createNewFile is only logged; the intent is still sent with this
                    // file's URI.
                    tempFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Uri imgUri = Uri.fromFile(tempFile);
            takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            startActivityForResult(takePhoto, 3);

        }
    }

    /**
     * 去选择图片
     */
    protected void turnToChoosePhoto() {
        Intent i = null;
        // Below API 19 the generic content picker, filtered to images, is used; from 19 on, the
        // MediaStore external images picker is used. Both answer under request 2.
        if (Build.VERSION.SDK_INT < 19){
            //* 开启系统图册 */
            i = new Intent(Intent.ACTION_GET_CONTENT); 
            i.setType("image/*");
           }else{
            //* 开启系统图册 */
             i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
           }
           startActivityForResult(i, 2);
    }

    /**
     * 截图
     * 
     * @param uri
     *            (sd卡中)图片的路径
     */
    private void startPhotoZoom(Uri uri) {
        // Asks the system crop activity for a square 1:1, 300x300 crop returned inline as a bitmap
        // extra, with face detection off. The result comes back under request 4.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 4);
    }

    /**
     * 将bitmap装换为文件
     * 
     * @param mBitmap
     * @return 路径
     */
    public String saveMyBitmap(Bitmap mBitmap) {
        // The path is the external storage root plus a yyyyMMddHHmmss timestamp and
        // "header_temp.png", for example root/<timestamp>header_temp.png.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + DateUtil.getCurrentDateTimeyyyyMMddHHmmss() + "header_temp.png";
        File f = new File(path);
        try {
            // A createNewFile failure only shows a toast; opening the stream below is what decides
            // whether null is returned.
            f.createNewFile();
        } catch (IOException e) {
            showToast("在保存图片时出错：" + e.toString());
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        // PNG is lossless, so the quality value 100 has no effect.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        // Flush and close failures are only logged, and the path is still returned.
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }
}
