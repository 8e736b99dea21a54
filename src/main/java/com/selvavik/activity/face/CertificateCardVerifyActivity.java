/*
 * Lets the user photograph the front and back of an identity card, uploads both photos with the
 * business number, shows the recognized name and card number for confirmation, and on confirmation
 * returns the server's JSON result to the caller. A photo tap goes through onViewClick to
 * requestCamera, then to the runtime permission prompt when needed, then to openCamera, which
 * stores the saved file in frontImage or backImage. Submit runs uploadImages, and an accepted
 * upload opens showResultDialog. That dialog's confirm button runs confirmUserInfo, which needs
 * the cardVerify the dialog stored. Both photo files survive recreation through the saved-state
 * bundle.
 */
package com.selvavik.activity.face;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.module.core.entity.BaseData;
import com.hb.module.core.entity.Entity;
import com.hb.module.core.entity.user.CertificateCardVerify;
import com.huoli.common.app.AppContext;
import com.huoli.common.tool.ViewVisibilityUtil;
import com.huoli.common.tool.statistics.event.Statistics;
import com.huoli.module.tool.dialog.DialogUtil;
import com.huoli.widget.SnackBarUtil;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.BaseActivity;
import com.selvavik.activity.base.RequestCallback;
import com.selvavik.network.ApiClient;

import com.huoli.module.callback.ActivityResultCallback;
import com.huoli.module.tool.ActivityLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CertificateCardVerifyActivity extends BaseActivity {

    private ImageView frontImageView;
    private ImageView backImageView;
    private TextView submitButton;
    private TextView showRulesButton;
    private TextView frontTipView;
    private TextView backTipView;
    /**
     * Last recognition result handed to showResultDialog. confirmUserInfo reads its serial number
     * and JSON info from here, so it must be set before confirm is tapped.
     */
    CertificateCardVerify cardVerify;
    /**
     * Sent with both the upload request and the confirmation request.
     */
    String businessNumber;
    /**
     * Current confirmation dialog. It is kept so that a new result replaces an open dialog and so
     * that a successful confirmation can dismiss it.
     */
    Dialog resultDialog = null;
    /**
     * Side waiting for the camera, 0 for the front and 1 for the back. It is stored before the
     * permission prompt because the answer arrives later in onRequestPermissionsResult, which
     * needs it to open the right side.
     */
    private int pendingPermissionRequest = 0;

    @Override
    protected boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 10 is the camera permission request code
        if (requestCode == 10 && grantResults.length > 0) {
            // Only one permission is requested under this code, so the first entry decides. An
            // empty result array, which Android delivers when the prompt is interrupted, is
            // ignored and the camera does not open.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showPermissionDeniedDialog();
            } else {
                openCamera(pendingPermissionRequest);
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.hb_certificatecard_verify_activity;
    }

    /**
     * Saved photo file for each side, null until that side is captured or restored. This class
     * enables submit only when both are non-null.
     */
    File frontImage = null;
    File backImage = null;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-null files are written, so a missing key in restoreImage means that side was
        // never taken. File is Serializable, so the path is stored rather than the image data.
        if (frontImage != null) {
            outState.putSerializable("imageFront", frontImage);
        }
        if (backImage != null) {
            outState.putSerializable("imageBack", backImage);
        }
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            // Side codes 0 and 1 select front and back here and in openCamera, where they also
            // pick the file name and the request code.
            case R.id.iv_front:
                requestCamera(0);
                break;
            case R.id.iv_back:
                requestCamera(1);
                break;
            case R.id.btn_submit: {
                uploadImages();
            }
            break;
            case R.id.btn_showRules: {
                showRulesDialog();
            }
            break;
        }
    }

    @Override
    protected boolean readExtras(Bundle extras, Bundle savedValues) {
        super.readExtras(extras, savedValues);
        new Statistics("face", "idcard", AppContext.getAppId());
        if (extras.containsKey(PersonalInfoVerifyIntroduceActivity.EXTRA_AUTH_TYPE)) {
            extras.getString(PersonalInfoVerifyIntroduceActivity.EXTRA_AUTH_TYPE);
        }
        if (extras.containsKey(PersonalInfoVerifyIntroduceActivity.EXTRA_ID_NAME)) {
            extras.getString(PersonalInfoVerifyIntroduceActivity.EXTRA_ID_NAME);
        } else {
            return false;
        }

        if (extras.containsKey(PersonalInfoVerifyIntroduceActivity.EXTRA_ID_NUMBER)) {
            extras.getString(PersonalInfoVerifyIntroduceActivity.EXTRA_ID_NUMBER);
        } else {
            return false;
        }
        if (extras.containsKey(PersonalInfoVerifyIntroduceActivity.EXTRA_BUSINESS_NUMBER)) {
            businessNumber = extras.getString(PersonalInfoVerifyIntroduceActivity.EXTRA_BUSINESS_NUMBER);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void initViews(Bundle savedValues, View contentView) {
        super.initViews(savedValues, contentView);
        frontImageView = (ImageView) ViewVisibilityUtil.findView(contentView, R.id.iv_front);
        frontImageView.setOnClickListener(this);
        backImageView = (ImageView) ViewVisibilityUtil.findView(contentView, R.id.iv_back);
        backImageView.setOnClickListener(this);
        submitButton = (TextView) ViewVisibilityUtil.findView(contentView, R.id.btn_submit);
        submitButton.setOnClickListener(this);
        showRulesButton = (TextView) ViewVisibilityUtil.findView(contentView, R.id.btn_showRules);
        showRulesButton.setOnClickListener(this);
        View frontTipLayout = (View) ViewVisibilityUtil.findView(contentView, R.id.rl_front);
        frontTipView = (TextView) ViewVisibilityUtil.findView(contentView, R.id.tv_frontTip);
        backTipView = (TextView) ViewVisibilityUtil.findView(contentView, R.id.tv_backTip);
        // Restores photos taken before a recreation. On a first launch savedValues is null and
        // both stay null. Submit is re-enabled only when both sides came back.
        frontImage = restoreImage(savedValues, "imageFront", frontImageView, frontTipView);
        backImage = restoreImage(savedValues, "imageBack", backImageView, backTipView);
        if (frontImage != null && backImage != null) {
            submitButton.setEnabled(true);
        }
        initTitleBar();
        initPlaceholder();
    }

    private void initPlaceholder() {
    }

    /**
     * Decodes the saved file under key back into imageView and hides that side's tip. With no
     * bundle or no entry it returns null and leaves the views untouched.
     */
    private File restoreImage(Bundle savedValues, String key, ImageView imageView, TextView tipView) {
        File file = savedValues == null ? null : (File) savedValues.getSerializable(key);
        if (file == null) {
            return null;
        }
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        tipView.setVisibility(View.GONE);
        return file;
    }

    private void initTitleBar() {
        getTitleBar().setTitle("身份证认证");
        getTitleBar().setLeftButton(2, getBackClickListener(), true);
        setSwipeEnabled(false);
    }

    /**
     * Puts both sides back to their placeholder drawables and visible tips, forgets both files and
     * disables submit, so both photos must be retaken before another upload.
     */
    private void resetImages() {
        frontImageView.setImageDrawable(getResources().getDrawable(R.drawable.hb_paishe_renxiang));
        frontImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        backImageView.setImageResource(R.drawable.hb_paishe_guohui);
        backImageView.setImageDrawable(getResources().getDrawable(R.drawable.hb_paishe_guohui));
        backImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        frontTipView.setVisibility(View.VISIBLE);
        backTipView.setVisibility(View.VISIBLE);
        frontImage = null;
        backImage = null;
        submitButton.setEnabled(false);
    }

    /**
     * cardVerify is stored before the dialog is built, so confirmUserInfo can use it. If
     * DialogUtil returns no dialog, nothing is shown and no buttons are wired.
     */
    private void showResultDialog(CertificateCardVerify cardVerify) {
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        this.cardVerify = cardVerify;
        View contentView = LayoutInflater.from(getSelfContext()).inflate(R.layout.hb_certificate_result_view, null);
        resultDialog = DialogUtil.createDialog(getSelfContext(), contentView);
        if (resultDialog == null) {
            return;
        }
        TextView tv_username = (TextView) ViewVisibilityUtil.findView(contentView, R.id.tv_userName);
        TextView tv_cardNo = (TextView) ViewVisibilityUtil.findView(contentView, R.id.tv_cardNo);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_username.setText(cardVerify.getIdname());
        tv_cardNo.setText(cardVerify.getIdno());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel rejects the recognized data: the dialog closes and both photos must be
                // taken again.
                resultDialog.dismiss();
                resetImages();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmUserInfo();
            }
        });
        resultDialog.show();
    }

    /**
     * From API 23 on, CAMERA is a runtime permission. When it is not yet granted, the camera opens
     * only after onRequestPermissionsResult reports a grant. Below 23 the manifest grant is
     * enough, so the camera opens directly.
     */
    private void requestCamera(int pendingPermissionRequest) {
        this.pendingPermissionRequest = pendingPermissionRequest;
        if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 10);
            } else {
                openCamera(pendingPermissionRequest);
            }
        } else {
            openCamera(pendingPermissionRequest);
        }
    }

    /**
     * Takes the side's photo with the camera and shows it; submit is enabled once both sides are
     * taken.
     */
    private void openCamera(final int side) {
        // The request code is 20 + side, so 20 for the front and 21 for the back.
        ActivityLauncher.startForResult(this, new ActivityResultCallback() {
            @Override
            public void onResult(boolean success, Intent data, int requestCode) {
                // The capture intent has no output URI, so the camera returns a small bitmap in
                // the "data" extra. A cancelled capture or a missing bitmap leaves the side
                // unchanged.
                Bitmap photo = success && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
                if (photo == null) {
                    return;
                }
                // Each side has a fixed name in the cache directory, so retaking a side overwrites
                // its earlier file.
                File file = new File(getCacheDir(), side == 0 ? "idcard_front.jpg" : "idcard_back.jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // The image is saved as JPEG at quality 90. This file, not the in-memory
                    // bitmap, is what gets uploaded and kept across recreation.
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    // After a write failure the view and the file field keep their earlier state.
                    SnackBarUtil.show(getSelfContext(), "照片保存失败，请重试");
                    return;
                }
                (side == 0 ? frontImageView : backImageView).setImageBitmap(photo);
                (side == 0 ? frontTipView : backTipView).setVisibility(View.GONE);
                if (side == 0) {
                    frontImage = file;
                } else {
                    backImage = file;
                }
                // Recomputed after each capture. For example, front taken and back still null
                // gives false, and the second capture makes it true.
                submitButton.setEnabled(frontImage != null && backImage != null);
            }
        }, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 20 + side);
    }

    private void showPermissionDeniedDialog() {
        DialogUtil.showConfirmDialog(getSelfContext(), "帮助", "当前使用相机权限被禁用，建议到设置界面开启权限!", "取消", null, "设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppSettings();
            }
        });
    }

    /**
     * Opens this app's system details page through a package: URI, where the user can grant the
     * camera permission after denying it.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    private void showRulesDialog() {
        View contentView = LayoutInflater.from(getSelfContext()).inflate(R.layout.hb_certificate_rules_view, null);
        final Dialog dialog = DialogUtil.createDialog(getSelfContext(), contentView);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.btn_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (dialog == null) {
            return;
        }
        dialog.show();
    }

    /**
     * Code 1 means the server accepted the data. The dialog then closes, and the card's JSON info
     * is returned under LivenessResultActivity.EXTRA_VERIFY_RESULT with RESULT_OK, the same key
     * the liveness screen uses. Any other code shows the server's description and leaves the
     * dialog open, so the user can confirm again or cancel.
     */
    private void confirmUserInfo() {
        startMultipleRequest(new RequestCallback<Entity<BaseData>>() {
            @Override
            public void onStart() {
            }

            @Override
            public Entity<BaseData> doInBackground() {
                return ApiClient.confirmCertificateCard(businessNumber, cardVerify.getSerno());
            }

            @Override
            public void onSuccess(Entity<BaseData> entity) {
                if (entity == null) {
                    SnackBarUtil.show(getSelfContext(), "很抱歉，获取数据失败");
                    return;
                }
                if (entity.getCode() == 1) {
                    resultDialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra(LivenessResultActivity.EXTRA_VERIFY_RESULT, cardVerify.getJsonInfo());
                    CertificateCardVerifyActivity.this.setResult(RESULT_OK, intent);
                    CertificateCardVerifyActivity.this.finish();
                } else {
                    SnackBarUtil.show(getSelfContext(), entity.getDesc());
                }
            }
        }, "正在确认用户信息...");
    }

    /**
     * Sends both saved files with the business number.
     */
    private void uploadImages() {
        startMultipleRequest(new RequestCallback<Entity<CertificateCardVerify>>() {
            @Override
            public void onStart() {
            }

            @Override
            public Entity<CertificateCardVerify> doInBackground() {
                return ApiClient.uploadCertificateCardImages(businessNumber, frontImage, backImage);
            }

            @Override
            public void onSuccess(Entity<CertificateCardVerify> entity) {
                // A null entity shows a generic failure message and changes nothing else.
                if (entity == null) {
                    SnackBarUtil.show(getSelfContext(), "很抱歉，获取数据失败");
                    return;
                }
                // Code 1 only means the request went through, because each side also carries its
                // own result, and only 0 counts as accepted. The front is checked first, so
                // results (1, 1) report the front, (0, 1) report the back, and (0, 0) open the
                // confirmation dialog.
                if (entity.getCode() == 1) {
                    CertificateCardVerify cardVerify = entity.getData();
                    boolean front = cardVerify.getResult4Front() == 0;
                    boolean back = cardVerify.getResult4Back() == 0;
                    if (front == false) {
                        SnackBarUtil.show(getSelfContext(), "上传的人脸面照片不符合要求");
                    } else if (back == false) {
                        SnackBarUtil.show(getSelfContext(), "上传的国徽面照片不符合要求");
                    } else {
                        showResultDialog(cardVerify);
                    }
                } else {
                    SnackBarUtil.show(getSelfContext(), entity.getDesc());
                }
            }
        }, "正在上传照片...");
    }
}
