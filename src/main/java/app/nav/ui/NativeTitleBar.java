/*
 * Drives a page's native title bar. It first collects the bar's views, either from the activity
 * (findViews) or from a given view tree (bindViews). Page code then sets the title, a right
 * button, a row of extra buttons, bar and status-bar colors, the icon theme and the bar's
 * visibility. Each button click is sent through the PageBridge as a JS event that carries the
 * button's data. The view fields stay null until findViews or bindViews has run, and
 * setBottomSheet has to come before findViews because findViews reads that flag. The iconColorMode
 * chosen by setBarTheme decides how icons are tinted afterwards.
 */
package app.nav.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nav.page.PageBridge;
import app.nav.page.TitleBarView;
import app.nav.swipe.SwipeBackHelper;

import com.huoli.common.tool.ColorUtil;
import com.huoli.common.tool.DisplayUtil;
import com.huoli.common.tool.MapUtil;
import com.huoli.common.tool.NumberUtil;
import com.huoli.common.tool.ViewUtil;
import com.huoli.common.tool.ViewVisibilityUtil;
import com.huoli.common.tool.drawable.DrawableTintUtil;
import com.huoli.module.constant.IntentKeys;
import com.huoli.module.control.FlatButton;
import com.huoli.module.tool.Util;
import com.huoli.module.tool.exception.ExceptionReporter;
import com.huoli.module.tool.log.LoggerTool;
import com.huoli.widget.SnackBarUtil;
import com.huoli.widget.image.RotateImageView;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.NativeBaseActivity;
import com.selvavik.jrpc.JsEvents;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生title bar
 */
public abstract class NativeTitleBar implements TitleBarView<PageBridge> {
    /**
     * Close button found by the btn_close id; setBarTheme swaps its background between the dark
     * and light close icons.
     */
    private View closeButton;
    protected TextView titleView;
    private TextView leftButton;
    /**
     * The single right button set up by setRightButton; a value under the
     * native_right_button_color tag marks a page-chosen text color that setBarTheme leaves
     * untouched.
     */
    private FlatButton rightButton;
    private FlatButton shareButton;
    /**
     * At most one loading dialog is tracked; showLoadingDialog dismisses the previous one before
     * replacing it.
     */
    private Dialog loadingDialog;
    private NativeBaseActivity activity;
    /**
     * Created on demand by getImmersionBar, but findViews, bindViews and initSwipeBack overwrite
     * it with the activity's own instance.
     */
    private com.gyf.barlibrary.ImmersionBar immersionBar;
    private ViewGroup rootView;
    /**
     * Needed by every button click listener and by setStatusBarMode; set through setBridge.
     */
    PageBridge bridge;
    private boolean shareEnabled = false;
    /**
     * Remembers the last status-bar mode ("1" gives true, "0" gives false) so
     * setNavigationBarVisible can pass it back to the immersion bar when the bar is shown again.
     */
    private boolean naviBarVisible = true;
    /**
     * Holds the buttons built by setButtonArray; setBarTheme casts every child to FlatButton, so
     * only FlatButtons should be added here.
     */
    private LinearLayout buttonArray;

    /**
     * Only created by initSwipeBack; onSlide uses it only for bottom sheets, so a bottom-sheet
     * page needs initSwipeBack before any slide event.
     */
    SwipeBackHelper swipeHelper;
    /**
     * Written by setBarTheme and read by tintIcon, so icons tinted after a theme change follow the
     * new mode.
     */
    private int iconColorMode = 1; // 1黑色，0白色

    /**
     * Chooses the root view id in findViews, gives the left button a close icon instead of a back
     * arrow, and skips status-bar coloring in setBarColor.
     */
    private boolean bottomSheet = false;
    /**
     * Not null-checked when looked up, so setNavigationBarVisible returns early and setBarColor
     * skips the background when the layout has no native_bar.
     */
    private View nativeBar;

    /**
     * 设置右侧按钮组
     *
     * @param right show/hide
     * @param extra 按钮信息列表
     */
    @Override
    public void setButtonArray(String right, List<Map<String, Object>> extra) {
        // Only "show" and "hide" change the row's visibility; any other value leaves it as it is.
        if (!TextUtils.isEmpty(right)) {
            if (right.equals("show")) {
                buttonArray.setVisibility(View.VISIBLE);
            } else if (right.equals("hide")) {
                buttonArray.setVisibility(View.GONE);
            }
        }

        // A null or empty list keeps the current buttons, so a caller can change visibility alone
        // without rebuilding the row.
        if (extra == null || extra.size() == 0) {
            return;
        }
        // The row is rebuilt from scratch, so each call replaces every earlier button instead of
        // appending.
        buttonArray.removeAllViews();

        for (int i = 0; i < extra.size(); i++) {
            Map<String, Object> buttonInfo = extra.get(i);
            // Each entry may carry icon, text, data, color and type keys; missing keys are passed
            // on as whatever MapUtil returns for them.
            String icon = MapUtil.getString(buttonInfo, "icon");
            String name = MapUtil.getString(buttonInfo, "text");
            Object value = MapUtil.getValue(buttonInfo, "data");
            String color = MapUtil.getString(buttonInfo, "color");
            String type = MapUtil.getString(buttonInfo, "type");

            final FlatButton btn = new FlatButton(activity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only the first button gets an 8dp right margin, which separates it from the buttons
            // that follow.
            if (i == 0) {
                lp.rightMargin = DisplayUtil.dip2px(activity, 8);
            }
            btn.setLayoutParams(lp);
            buttonArray.addView(btn);
            // A missing color is normalized to an empty string, which configureButton treats as
            // "no page-set color".
            configureButton(btn, icon, name, value, TextUtils.isEmpty(color) ? "" : color, type);
        }

    }


    @Override
    public View getCloseButton() {
        return closeButton;
    }

    @Override
    public void dismissLoading() {
        // Does nothing when no dialog exists or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    public FlatButton getRightButton() {
        return rightButton;
    }

    @Override
    public View getBtnShare() {
        return shareButton;
    }

    @Override
    public Handler getUiHandler() {
        return activity.getUiHandler();
    }

    @Override
    public boolean isBottomSheet() {
        return bottomSheet;
    }


    public NativeTitleBar(NativeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewGroup getRootView() {
        return rootView;
    }

    public com.gyf.barlibrary.ImmersionBar getImmersionBar() {
        // Lazily built for the activity when nothing has assigned one yet.
        if (immersionBar == null) {
            immersionBar = com.gyf.barlibrary.ImmersionBar.a(activity);
        }
        return immersionBar;
    }

    public PageBridge getBridge() {
        return bridge;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void hideLeftButton() {
        leftButton.setVisibility(View.GONE);
    }


    @Override
    public void onSlide(int percent) {
        // Slide events are forwarded only for bottom sheets; on other pages swipeHelper may never
        // have been created.
        if (bottomSheet) {
            swipeHelper.onSlide(percent);
        }
    }

    /**
     * 初始化侧滑处理
     */
    public void initSwipeBack() {
        // Reads the swipe offset as a string extra and converts it with NumberUtil.toInt, so "120"
        // becomes 120. The swipe-enabled flag defaults to false. The touch_outside and
        // round_container views must already be in the content view, so this runs after
        // setContentView.
        swipeHelper = new SwipeBackHelper(activity);
        immersionBar = activity.getImmersionBar();
        int extra = 0;
        if (activity.getIntent().hasExtra(IntentKeys.SWIPE_OFFSET)) {
            String intData = activity.getIntent().getStringExtra(IntentKeys.SWIPE_OFFSET);
            extra = NumberUtil.toInt(intData);
        }
        swipeHelper.init(getActivity().findViewById(R.id.touch_outside), activity.getImmersionBar(), getActivity().findViewById(R.id.round_container), 200L, activity.getIntent().getBooleanExtra(IntentKeys.SWIPE_ENABLED, false), extra);
    }


    public void setButtonArrayVisible(boolean visible) {
        rightButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        buttonArray.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void findViews() {
        // Bottom sheets use root_container as their root and ordinary pages use root_layout; a
        // missing root fails the checkNotNull check.
        if (this.bottomSheet) {
            View _rootView = activity.findViewById(R.id.root_container);
            Util.checkNotNull(_rootView, "root view can not be null");
            rootView = (ViewGroup) _rootView;
        } else {

            View _rootView = activity.findViewById(R.id.root_layout);
            Util.checkNotNull(_rootView, "root view can not be null");
            rootView = (ViewGroup) _rootView;
        }

        View leftLayout = activity.findViewById(R.id.btn_left);
        Util.checkNotNull(leftLayout, "button left can not be null");
        leftButton = (TextView) leftLayout;

        View _rightButton = activity.findViewById(R.id.btn_right);
        Util.checkNotNull(_rightButton, "button right can not be null");
        rightButton = (FlatButton) _rightButton;

        View titleLayout = activity.findViewById(R.id.tv_title);
        Util.checkNotNull(titleLayout, "titleview can not be null");
        titleView = (TextView) titleLayout;

        View _shareButton = activity.findViewById(R.id.btn_share);
        Util.checkNotNull(_shareButton, "button share  can not be null");
        shareButton = (FlatButton) _shareButton;

        View _closeButton = activity.findViewById(R.id.btn_close);
        Util.checkNotNull(_closeButton, "close button left can not be null");
        closeButton = _closeButton;

        // The only lookup here without a checkNotNull, so layouts without a native bar still pass.
        nativeBar = activity.findViewById(R.id.native_bar);

        ViewUtil.init(closeButton);
        // Enlarges the touch area of the left and right buttons by 20 on every side.
        ViewUtil.expandTouchArea(leftButton, 20, 20, 20, 20);
        ViewUtil.expandTouchArea(rightButton, 20, 20, 20, 20);
        immersionBar = activity.getImmersionBar();

        // A bottom sheet does not fit system windows, and its left button shows a close icon in
        // place of the back arrow.
        if (this.bottomSheet) {
            getRootView().setFitsSystemWindows(false);
            leftButton.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.hb_black_delete_icon), null, null, null);
        }

        ViewUtil.refresh(closeButton);

        // Inside a parent activity (a tab host) there is nothing to go back to, so the back button
        // is hidden.
        if (getActivity().getParent() != null) {
            leftButton.setVisibility(View.GONE);
        }

        View _buttonArray = activity.findViewById(R.id.lay_btn_array);
        Util.checkNotNull(_buttonArray, " view can not be null");
        buttonArray = (LinearLayout) _buttonArray;

    }

    @Override
    public void showToast(String msg) {
        SnackBarUtil.show(activity, msg);
    }

    /**
     * Same lookups as findViews, but inside the given view tree and always under root_layout, with
     * no bottom-sheet handling. The immersion bar and the parent check still come from the
     * activity.
     */
    public void bindViews(View rootView) {
        View _rootView = rootView.findViewById(R.id.root_layout);
        Util.checkNotNull(_rootView, "root view can not be null");
        this.rootView = (ViewGroup) _rootView;

        View leftLayout = rootView.findViewById(R.id.btn_left);
        Util.checkNotNull(leftLayout, "button left can not be null");
        leftButton = (TextView) leftLayout;

        View _rightButton = rootView.findViewById(R.id.btn_right);
        Util.checkNotNull(_rightButton, "button right can not be null");
        rightButton = (FlatButton) _rightButton;

        View titleLayout = rootView.findViewById(R.id.tv_title);
        Util.checkNotNull(titleLayout, "titleview can not be null");
        titleView = (TextView) titleLayout;

        View _shareButton = rootView.findViewById(R.id.btn_share);
        Util.checkNotNull(_shareButton, "button share  can not be null");
        shareButton = (FlatButton) _shareButton;

        View _closeButton = rootView.findViewById(R.id.btn_close);
        Util.checkNotNull(_closeButton, "close button left can not be null");
        closeButton = _closeButton;

        nativeBar = rootView.findViewById(R.id.native_bar);

        ViewUtil.init(closeButton);
        ViewUtil.expandTouchArea(leftButton, 20, 20, 20, 20);
        ViewUtil.expandTouchArea(rightButton, 20, 20, 20, 20);
        immersionBar = activity.getImmersionBar();

        ViewUtil.refresh(closeButton);

        if (getActivity().getParent() != null) {
            leftButton.setVisibility(View.GONE);
        }

        View _buttonArray = rootView.findViewById(R.id.lay_btn_array);
        Util.checkNotNull(_buttonArray, " view can not be null");
        buttonArray = (LinearLayout) _buttonArray;

    }

    @Override
    public void setTitle(String name) {
        // Available title width is the screen width minus 120dp kept for the side buttons; on a
        // 1080px screen at density 3 that is 1080 - 360 = 720px, and the text size is fitted
        // between 18 and 13.
        int maxWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        int containWidth = DisplayUtil.dip2px(activity, 62 + 58);
        titleView.setText(name);
        ViewVisibilityUtil.fitTextSize(titleView, maxWidth - containWidth, 18, 13);
    }

    /**
     * 设置状态栏文字颜色模式
     */
    @Override
    public void setStatusBarMode(String mode) {
        // An empty mode does nothing. Any other non-empty value still runs the config check and
        // the final call below, but only "1" and "0" change naviBarVisible.
        if (!TextUtils.isEmpty(mode)) {
            if (TextUtils.equals(mode, "1")) {

                getImmersionBar().d(true);
                naviBarVisible = true;
            } else if (TextUtils.equals(mode, "0")) {
                getImmersionBar().d(false);
                naviBarVisible = false;
            }

            try {
                // The naviBarHidden entry comes from the bridge's title bar config and must be a
                // String. A null bridge, a missing config or a non-String value throws, which is
                // swallowed so the final immersion bar call still runs.
                String naviBarHidden = (String) bridge.getTitleBarConfig().get("naviBarHidden");
                if (!TextUtils.isEmpty(naviBarHidden)) {
                    if (TextUtils.equals(naviBarHidden, "1")) {// 隐藏
                        getImmersionBar().e();
                    }
                }

            } catch (Exception ignored) {

            }
            getImmersionBar().c();
        }
    }

    @Override
    public NativeBaseActivity getActivity() {
        return activity;
    }

    @Override
    public View getNativeBar() {
        return nativeBar;
    }


    /**
     * 设置title bar 样式 1 深色 0 浅色
     */
    @Override
    public void setBarTheme(String mode) {
        // Mode "1" gives black title text and black icons; mode "0" gives white ones. Any other
        // value changes nothing.
        if (!TextUtils.isEmpty(mode)) {
            if (TextUtils.equals(mode, "1")) {// 深色
                // Updated before the tintIcon calls below so they pick up the new color.
                iconColorMode = 1;
                if (bottomSheet) {
                    getLeftButton().setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.hb_black_delete_icon), null, null, null);
                } else {
                    getLeftButton().setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.hb_back_btn_black), null, null, null);
                }

                getTitleView().setTextColor(0xff000000);

                // Only buttons without a page-set color (tagged in configureButton) receive the
                // theme's text color.
                if (getRightButton().getTag(R.id.native_right_button_color) == null)
                    getRightButton().setTextColor(Color.parseColor(""));

                // Every button in the row gets the same color rule and is re-tinted to the new
                // mode.
                for (int i = 0; i < buttonArray.getChildCount(); i++) {
                    FlatButton btn = (FlatButton) buttonArray.getChildAt(i);
                    if (btn.getTag(R.id.native_right_button_color) == null)
                        btn.setTextColor(Color.parseColor(""));
                    tintIcon(btn);
                }


                getCloseButton().setBackgroundResource(R.drawable.hb_black_delete_icon);

                tintIcon(getRightButton());

            } else if (TextUtils.equals(mode, "0")) {// 浅色
                // Light theme: the white variants of the back and close icons, and white text for
                // every button without a page-set color.
                iconColorMode = 0;
                if (bottomSheet) {
                    getLeftButton().setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.hb_delete_icon), null, null, null);
                } else {
                    getLeftButton().setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.hb_back_btn_white), null, null, null);
                }
                if (getRightButton().getTag(R.id.native_right_button_color) == null)
                    getRightButton().setTextColor(0xffffffff);


                for (int i = 0; i < buttonArray.getChildCount(); i++) {
                    FlatButton btn = (FlatButton) buttonArray.getChildAt(i);
                    if (btn.getTag(R.id.native_right_button_color) == null)
                        btn.setTextColor(0xffffffff);
                    tintIcon(btn);
                }

                tintIcon(getRightButton());

                getTitleView().setTextColor(0xffffffff);

                getCloseButton().setBackgroundResource(R.drawable.hb_delete_icon);
            }
        }
    }


    /**
     * 设置导航栏是否显示
     */
    @Override
    public void setNavigationBarVisible(String str) {
        // Only "1" shows the bar; null, empty or any other value hides it.
        LoggerTool.d("setNavigationBarVisible123");

        // Nothing is changed, not even the immersion bar, when the layout has no native bar.
        if (nativeBar == null) return;


        if (!this.bottomSheet) {
            getImmersionBar().b(true);
            getImmersionBar().a(false);

            if (!TextUtils.isEmpty(str) && "1".equals(str)) {

                // The status bar takes the bar's current ColorDrawable color, or the default title
                // background color when the background is not a plain color.
                Drawable bgDrawable = nativeBar.getBackground();
                int bgColor = activity.getResources().getColor(R.color.hb_color_title_bg);
                if (bgDrawable != null && bgDrawable instanceof ColorDrawable) {
                    bgColor = ((ColorDrawable) bgDrawable).getColor();
                }

                // With the bar shown, the root is padded by the status bar height so the bar sits
                // below the status bar.
                getRootView().setPadding(0, DisplayUtil.getStatusBarHeight(getActivity()), 0, 0);

                getImmersionBar().d(bgColor);
                getImmersionBar().d(naviBarVisible);

                getImmersionBar().b(true);
                getRootView().setFitsSystemWindows(true);
                nativeBar.setVisibility(View.VISIBLE);

            } else {

                // Hiding removes that padding and stops fitting system windows, so the content can
                // draw under the status bar.
                getRootView().setPadding(0, 0, 0, 0);
                nativeBar.setVisibility(View.GONE);
                getRootView().setFitsSystemWindows(false);
                getImmersionBar().e();
            }

        } else {
            // Bottom sheets only toggle the bar's visibility; their padding and status-bar color
            // are left alone.
            getImmersionBar().a(false);

            if (!TextUtils.isEmpty(str) && "1".equals(str)) {
                getNativeBar().setVisibility(View.VISIBLE);
            } else {
                getRootView().setFitsSystemWindows(false);

                getNativeBar().setVisibility(View.GONE);
            }
        }

        getImmersionBar().c();
    }

    @Override
    public TextView getLeftButton() {
        return leftButton;
    }

    /**
     * Must be called before findViews, which reads the flag to choose the root view and the left
     * icon.
     */
    public void setBottomSheet(boolean isBlur) {
        this.bottomSheet = isBlur;
    }

    @Override
    public void setBridge(@NonNull PageBridge bridge) {
        this.bridge = bridge;
    }


    @Override
    public void showLoadingDialog(String text, boolean isCancelable, DialogInterface.OnCancelListener listener) {
        // Any dialog already showing is dismissed first, so only one loading dialog is visible.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        loadingDialog = activity.createLoadingDialog(text, true, listener);

        // createLoadingDialog may return null; in that case nothing is shown and loadingDialog is
        // left null.
        if (loadingDialog != null) loadingDialog.show();
    }


    @Override
    public void setRightButton(String visibility, String icon, String name, Object value, String color, String type) {

        // As in setButtonArray, only "show" and "hide" change visibility; the button is
        // reconfigured either way.
        if (!TextUtils.isEmpty(visibility)) {
            if (visibility.equals("show")) {
                rightButton.setVisibility(View.VISIBLE);
            } else if (visibility.equals("hide")) {
                rightButton.setVisibility(View.GONE);
            }

        }


        configureButton(rightButton, icon, name, value, color, type);
    }

    /**
     * Shared by the right button and the row buttons. It stores the value, wires the click, then
     * applies color, then either a share icon, a decoded bitmap icon or text.
     */
    private void configureButton(FlatButton btn, String icon, String name, final Object value, String color, String type) {

        if (value != null)
            btn.setTag(R.id.native_right_button_tag, value);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject data = new JSONObject();

                try {
                    // JSONObject.put with a null value removes the key, so a button without data
                    // leaves the object empty and the JS event is sent with null instead of {}.
                    data.put("value", value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                bridge.executeJs(JsEvents.ON_NATIVE_BUTTON_CLICK, data.length() == 0 ? null : data);

            }
        });


        if (!TextUtils.isEmpty(color)) {
            // The tag tells setBarTheme this button's text color was chosen by the page and must
            // not be overwritten.
            btn.setTag(R.id.native_right_button_color, color);
            btn.setTextColor(ColorUtil.parseColor(color, Color.parseColor("")));
        }

        // The share type shows the share icon and no text, but does not return, so a non-empty
        // name below still replaces the icon with text.
        if (!TextUtils.isEmpty(type) && TextUtils.equals("share", type)) {
            //分享类型时显示分享的icon
            btn.setRightIcon(R.drawable.hb_icon_share);
            btn.setLeftIcon(-1);
            btn.setMiddleTxt("");
        } else if (!TextUtils.isEmpty(icon)) {
            // When the icon string decodes to a bitmap, the method returns early: the name is
            // ignored and the bitmap is never tinted. When decoding fails, the text branch below
            // is used.
            Bitmap bitmapRightArray = Util.stringToBitmap(icon);
            if (bitmapRightArray != null) {
                btn.setMiddleTxt("");
                setRightIconBitmap(btn, bitmapRightArray);
                btn.setLeftIcon(-1);
                return;
            }
        }

        tintIcon(btn);

        if (!TextUtils.isEmpty(name)) {
            btn.setTextSize(14);
            btn.setMiddleTxt(name);
            btn.setRightIcon(-1);
            btn.setLeftIcon(-1);
        }
    }

    public void setShareEnabled(boolean isSharable) {
        this.shareEnabled = isSharable;
    }


    @Override
    public boolean isShareEnabled() {
        return shareEnabled;
    }

    /**
     * Fixes the icon height at 22dp and scales the width by the bitmap's aspect ratio; a 44x22
     * bitmap gets a width of 44dp. FIT_XY then stretches it to exactly that box.
     */
    private void setRightIconBitmap(FlatButton btn, Bitmap bitmap) {
        float bmpWidth = bitmap.getWidth();
        float bmpHeight = bitmap.getHeight();
        RotateImageView divImg = (RotateImageView) btn.findViewById(R.id.btnImgRight);
        ViewGroup.LayoutParams layoutParams = divImg.getLayoutParams();
        layoutParams.height = DisplayUtil.dp2px(22);
        layoutParams.width = (int) (layoutParams.height * (bmpWidth / bmpHeight));
        divImg.setLayoutParams(layoutParams);

        divImg.setScaleType(ImageView.ScaleType.FIT_XY);
        btn.setRightIcon(bitmap);
    }

    @Override
    public void showError(String msg) {
        activity.showErrorDialog(msg, null);
    }

    /**
     * 设置title bar背景色
     */
    @Override
    public void setBarColor(int color) {
        // Bottom sheets and pages without a native bar still get past this check; only the
        // status-bar color is limited to ordinary pages.
        if (nativeBar != null) {

            nativeBar.setBackgroundColor(color);
        }


        if (!this.bottomSheet) {
            getImmersionBar().d(color);
            getImmersionBar().c();
        }
    }

    /**
     * A later findViews, bindViews or initSwipeBack call replaces the instance set here with the
     * activity's.
     */
    public void setImmersionBar(com.gyf.barlibrary.ImmersionBar immersionBar) {
        this.immersionBar = immersionBar;
    }

    /**
     * Tints the button's right-hand image black for mode 1 and white otherwise. A button with no
     * drawable is left alone, and any exception, such as a missing image view, is reported instead
     * of thrown.
     */
    private void tintIcon(FlatButton btn) {

        try {
            RotateImageView imageView = (RotateImageView) btn.findViewById(R.id.btnImgRight);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                if (iconColorMode == 1) {

                    Drawable wrappedDrawable = DrawableTintUtil.tint(drawable, ColorStateList.valueOf(0xff000000));

                    imageView.setImageDrawable(wrappedDrawable);

                } else {
                    Drawable wrappedDrawable = DrawableTintUtil.tint(drawable, ColorStateList.valueOf(0xffffffff));
                    imageView.setImageDrawable(wrappedDrawable);
                }
            }

        } catch (Exception e) {
            ExceptionReporter.report(e);
        }
    }
}
