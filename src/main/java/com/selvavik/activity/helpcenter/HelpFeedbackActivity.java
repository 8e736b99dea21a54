/*
 * Collects a suggestion, a contact phone number and up to three pictures, then sends them through
 * HttpApi.submitFeedback. onCreate reads an optional image path and extra "key=value" strings from
 * the intent. initViews then sizes the picture slots, builds the photo dialog and prefills the
 * phone. Tapping a slot stores its number in picIndex and opens the dialog. A picked path goes
 * into imagePath, and LoadImageTask decodes it, fills that slot, reveals the next slot and records
 * the path in imagePaths. onClick validates the input before SubmitFeedbackTask Base64-encodes the
 * recorded images and submits.
 */
package com.selvavik.activity.helpcenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.hb.module.core.entity.BaseData;
import com.hb.module.core.entity.user.User;
import com.hb.module.core.manager.user.UserManager;
import com.hb.module.core.util.Constants;
import com.huoli.common.tool.DisplayUtil;
import com.huoli.common.tool.ToastUtil;
import com.huoli.common.tool.media.MediaFileUtil;
import com.huoli.module.control.FlatButton;
import com.huoli.module.tool.MediaPickTool;
import com.huoli.module.tool.rx.SimpleSubscriber;
import com.huoli.widget.click.BaseClickListener;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.PageIdActivity;
import com.selvavik.network.HttpApi;

import common.lib.base.util.ImageEncodeUtil;
import common.lib.base.util.ProgressAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 帮助中心-意见反馈
 */
public class HelpFeedbackActivity extends PageIdActivity implements View.OnClickListener {

    /**
     * Intent extra holding an image file path, which is loaded into the first picture slot as soon
     * as the page opens.
     */
    public static final String EXTRA_IMAGE_DATA_KEY = Constants.PACKAGE_NAME + ".HelpFeedbackActivity.INTENT_EXTRA_IMAGE_DATA";

    private FlatButton commitButton;
    private EditText suggestionEdit, telEdit;
    /**
     * Path of the image most recently picked or passed in; LoadImageTask decodes it and then its
     * posted runnable stores it into imagePaths.
     */
    private String imagePath;
    private ImageView addPic1View, addPic2View, addPic3View;
    /**
     * 照片弹窗
     */
    private Dialog photoDialog;
    /**
     * Slot (1 to 3) that the next loaded image fills, read when LoadImageTask finishes; 0 leaves
     * every slot untouched.
     */
    private int picIndex = 0;
    /**
     * Raw "key=value" strings from the "otherurlparams" extra, possibly null.
     */
    private ArrayList<String> extraUrlParams;

    /**
     * One entry per slot in slot order, with an empty string meaning no picture; file paths are
     * later replaced in place by Base64 text.
     */
    private String[] imagePaths = new String[]{"", "", ""};

    private void bindListeners() {
        commitButton.setOnClickListener(this);
        addPic1View.setOnClickListener(this);
        addPic2View.setOnClickListener(this);
        addPic3View.setOnClickListener(this);
    }

    private void initViews() {
        commitButton = (FlatButton) findViewById(R.id.btn_commit);
        suggestionEdit = (EditText) findViewById(R.id.suggest_edt);
        telEdit = (EditText) findViewById(R.id.tel_edt);
        addPic1View = (ImageView) findViewById(R.id.add_pic_1);
        addPic2View = (ImageView) findViewById(R.id.add_pic_2);
        addPic3View = (ImageView) findViewById(R.id.add_pic_3);

        adjustImageSize(addPic1View);
        adjustImageSize(addPic2View);
        adjustImageSize(addPic3View);

        photoDialog = createPhotoDialog();

        // An image handed in through the intent always goes into the first slot.
        if (!TextUtils.isEmpty(imagePath)) {
            picIndex = 1;
            new LoadImageTask(this, "正在处理...").safeExecute();
        }

        User user = UserManager.getUser(HelpFeedbackActivity.this);
        if (user != null && !TextUtils.isEmpty(user.getId()) && !TextUtils.isEmpty(user.getPhone())) {
            String phone = user.getPhone();
            // Prefilled only when the phone number is exactly 11 digits; anything else leaves the
            // field for the user to type.
            if (phone.length() == 11 && phone.matches("[0-9]+")) {
                telEdit.setText(user.getPhone());
            }
        }
    }

    /***
     * 创建照片选择窗
     */
    private Dialog createPhotoDialog() {
        // Built once in initViews and reused by showPhotoDialog: a bottom menu with camera, album
        // and cancel entries.
        final Dialog dialog = new Dialog(this, R.style.dialogWhiteMenuStyle);
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.hb_dialog_white_menu_bottom, null);

        View cancelView = layout.findViewById(R.id.cancel);

        View photoView = layout.findViewById(R.id.photo_btn);
        View galleryView = layout.findViewById(R.id.gallery_btn);

        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // One listener serves both the camera and album buttons and picks the source from the
        // clicked view's id.
        BaseClickListener menuItemClickListener = new BaseClickListener() {
            @Override
            public void onViewClick(View v) {
                String fromType = (v.getId() == R.id.photo_btn) ? "FROM_SYSTEM_CAMERA" : "FROM_SYSTEM_ALBUM";
                dialog.dismiss();
                // Each pick gets a fresh .jpg path that is handed to MediaPickTool along with the
                // source.
                String photoPath = MediaFileUtil.createFilePath(".jpg");
                MediaPickTool.pickImage(
                        getSelfContext(),
                        fromType,
                        photoPath,
                        false)
                        .subscribe(new SimpleSubscriber<String>() {
                            @Override
                            public void onNext(String path) {
                                // imagePath is replaced before the task starts, because
                                // LoadImageTask decodes whatever imagePath holds; picIndex still
                                // holds the slot that was tapped.
                                imagePath = path;
                                new LoadImageTask(HelpFeedbackActivity.this, "正在处理...").safeExecute();
                            }
                        });
            }
        };
        photoView.setOnClickListener(menuItemClickListener);
        galleryView.setOnClickListener(menuItemClickListener);

        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the current attributes first so that only the size changes, giving a full-width
        // panel sized to its content at the bottom of the screen.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        dialog.getWindow().setWindowAnimations(R.style.TranslateFromBottomAnimation);

        return dialog;
    }

    /**
     * Rebuilds the dialog if it is missing and skips show() while it is visible, so repeated taps
     * do not stack it.
     */
    private void showPhotoDialog() {
        if (photoDialog == null) {
            photoDialog = createPhotoDialog();
        }

        if (!photoDialog.isShowing()) {
            photoDialog.show();
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Checks stop at the first failure: empty suggestion, more than 250 characters after
        // trimming, the exact text "feedback" (which opens AppInfoActivity with no phone needed),
        // empty phone, then a phone shorter than 11 characters. The phone is checked untrimmed and
        // only for a minimum length.
        if (i == R.id.btn_commit) {
            if (TextUtils.isEmpty(suggestionEdit.getText().toString().trim())) {
                ToastUtil.show("请输入建议", this);
            } else if (suggestionEdit.getText().toString().trim().length() > 250) {
                ToastUtil.show("建议内容已超过最大长度,请输入少于250个字", this);
            } else if (suggestionEdit.getText().toString().trim().equals("feedback")) {
                startActivity(new Intent(this, AppInfoActivity.class));
            } else if (TextUtils.isEmpty(telEdit.getText().toString())) {
                ToastUtil.show("请输入手机号码", this);
            } else if (telEdit.getText().toString().length() < 11) {
                ToastUtil.show("请输入11位手机号码", this);
            } else {
                // Phone goes first and the suggestion second, the order doInBackground reads them
                // in.
                new SubmitFeedbackTask(this, "正在处理...").safeExecute(telEdit.getText().toString(), suggestionEdit.getText().toString());
            }
        } else if (i == R.id.add_pic_1) {
            // The slot is chosen before the dialog opens so that the picture picked later lands
            // here.
            picIndex = 1;
            showPhotoDialog();
        } else if (i == R.id.add_pic_2) {
            picIndex = 2;
            showPhotoDialog();
        } else if (i == R.id.add_pic_3) {
            picIndex = 3;
            showPhotoDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hb_help_feedback_activity);

        Intent intent = getIntent();
        // imagePath must be read before initViews, which starts loading it when it is non-empty.
        if (intent.hasExtra(EXTRA_IMAGE_DATA_KEY)) {
            imagePath = intent.getStringExtra(EXTRA_IMAGE_DATA_KEY);
        }
        extraUrlParams = intent.getStringArrayListExtra("otherurlparams");

        initViews();
        bindListeners();
    }

    /**
     * Makes the slot a square whose side is a quarter of the screen width left after 70dp.
     * Example: a 1080px screen at density 3 gives 70dp = 210px, so each side is (1080 - 210) / 4 =
     * 217px with integer division.
     */
    private void adjustImageSize(ImageView view) {
        int w = DisplayUtil.dip2px(getSelfContext(), 70f);
        int widthPerImage = (DisplayUtil.getScreenWidth(getSelfContext()) - w) / 4;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = widthPerImage;
        lp.height = widthPerImage;
        view.setLayoutParams(lp);
    }

    /**
     * 提交反馈任务
     */
    private class SubmitFeedbackTask extends ProgressAsyncTask<String, Void, BaseData> {

        /**
         * phone and content are kept so that verify and voice can rerun the same submission in a
         * new task.
         */
        private Context context;
        private String message = "";
        private String phone = "";
        private String content = "";

        public SubmitFeedbackTask(Context context, String message) {
            super(context, message);
            this.context = context;
            this.message = message;
        }

        @Override
        protected BaseData doInBackground(String... params) {
            Map<String, String> urlParams = new HashMap<String, String>();
            phone = params[0];
            content = params[1];
            urlParams.put("phone", params[0]);
            urlParams.put("message", params[1]);

            if (extraUrlParams != null && extraUrlParams.size() > 0) {
                Map<String, String> map = new HashMap<String, String>();
                for (String item : extraUrlParams) {
                    // Keeps only the first two "="-separated pieces: "a=b=c" stores a mapped to b,
                    // an item without "=" is dropped, and a repeated key keeps its last value. For
                    // example, ["from=help", "id=7"] becomes "params" {"from":"help","id":"7"},
                    // with key order not fixed.
                    String[] vals = item.split("=");
                    if (vals.length > 1) {
                        map.put(vals[0], vals[1]);
                    }
                }
                JSONObject json = new JSONObject(map);
                if (!TextUtils.isEmpty(json.toString()))
                    urlParams.put("params", json.toString());
            }

            // Replaces each recorded path in the shared imagePaths array with its Base64 text; if
            // encoding returns null, the path is sent as it was.
            for (int i = 0; i < imagePaths.length; i++) {
                if (!TextUtils.isEmpty(imagePaths[i])) {
                    String base64 = ImageEncodeUtil.encode(imagePaths[i]);
                    if (base64 != null) {
                        imagePaths[i] = base64;
                    }
                }
            }
            return HttpApi.submitFeedback(HelpFeedbackActivity.this, imagePaths, urlParams);
        }

        @Override
        public void verify(String result) {
            super.verify(result);
            new SubmitFeedbackTask(context, message).safeExecute(phone, content);
        }

        @Override
        public void voice(String result) {
            super.voice(result);
            new SubmitFeedbackTask(context, message).safeExecute(phone, content);
        }

        @Override
        protected void onPostExecute(BaseData result) {
            super.onPostExecute(result);
            onCancelled();

            // Code 1 means success and closes the page; any other code shows the server's
            // description.
            if (result.getCode() == 1) {
                ToastUtil.show("提交成功,感谢您的反馈!", context);
                HelpFeedbackActivity.this.finish();

            } else {
                ToastUtil.show(result.getDesc(), context);
            }
        }
    }

    private class LoadImageTask extends ProgressAsyncTask<Void, Void, Bitmap> {

        public LoadImageTask(Context context, String message) {
            super(context, message);
        }

        @Override
        protected void onPostExecute(final Bitmap bitmap) {
            // Each case shows the bitmap, records imagePath for its slot and reveals the following
            // slot, so the slots open one after another. A null bitmap shows the failure toast
            // instead.
            if (bitmap != null) {
                switch (picIndex) {
                    case 1:
                        addPic1View.post(new Runnable() {
                            @Override
                            public void run() {
                                addPic1View.setImageBitmap(bitmap);
                                addPic2View.setVisibility(View.VISIBLE);
                                imagePaths[0] = imagePath;
                            }
                        });
                        break;

                    case 2:

                        addPic2View.post(new Runnable() {
                            @Override
                            public void run() {
                                addPic2View.setImageBitmap(bitmap);
                                addPic3View.setVisibility(View.VISIBLE);
                                imagePaths[1] = imagePath;
                            }
                        });
                        break;

                    case 3:
                        addPic3View.post(new Runnable() {
                            @Override
                            public void run() {
                                addPic3View.setImageBitmap(bitmap);
                                imagePaths[2] = imagePath;
                            }
                        });
                        break;

                }
            } else {
                ToastUtil.show("处理失败", HelpFeedbackActivity.this);
            }

            super.onPostExecute(bitmap);
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            if (TextUtils.isEmpty(imagePath)) {
                return null;
            }

            // The rotation read from the file is applied so that the picture shows upright; 0
            // means no turn is needed.
            int orientation = MediaFileUtil.readImageDegree(imagePath);

            Bitmap source = MediaFileUtil.decodeBitmap(new File(imagePath).getAbsolutePath());

            if (orientation != 0) {
                Bitmap temp = MediaFileUtil.rotateBitmap(source, orientation);
                // The source is recycled once rotation is attempted. If rotation returned null,
                // source stays null, the task returns null and the failure toast appears.
                if (source != null && !source.isRecycled()) {
                    source.recycle();
                    source = null;
                }
                if (temp != null) {
                    source = temp;
                }
            }
            return source;

        }

        @Override
        public void safeExecute(Void... params) {
            super.safeExecute(params);
        }
    }
}
