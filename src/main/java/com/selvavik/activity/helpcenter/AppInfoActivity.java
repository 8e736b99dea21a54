/*
 * Hidden diagnostics behind a feedback screen: the text in the edit box is treated as a command
 * when the commit button is pressed. The three shortcut labels only fill the box with a command
 * word. Committing then shows a device-info dialog with a copy button, opens a URL in the browser,
 * or starts TestInfoActivity. buildDeviceInfo assembles the dialog text from device, user, server,
 * network and screen helpers, and showDeviceInfoDialog displays it.
 */
package com.selvavik.activity.helpcenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hb.module.core.city.CityDataUtil;
import com.hb.module.core.device.DeviceInfo;
import com.hb.module.core.server.ServerManager;
import com.huoli.common.tool.DisplayUtil;
import com.huoli.common.tool.ViewBackgroundUtil;
import com.huoli.common.tool.notch.NotchScreenInfo;
import com.huoli.module.UserManager;
import com.huoli.module.tool.dialog.DialogUtil;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.BaseActivity;
import com.selvavik.pushtask.tool.PushTokenUtil;
import com.selvavik.utility.BrowserUtils;

public class AppInfoActivity extends BaseActivity{

    /**
     * Holds the command text. The shortcut labels write into it and the commit handler reads it,
     * so it is the only state the click paths share.
     */
    private EditText suggestEdt;
    private TextView commitButton;
    private TextView showUidView;
    private TextView testUrlView;
    private TextView loginView;

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.hb_app_info_layout;
    }

    @Override
    protected boolean onPrepareArguments(Bundle savedInstanceState, Bundle outState) {
        return super.onPrepareArguments(savedInstanceState, outState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState, View viewContent) {
        super.initViews(savedInstanceState, viewContent);
        suggestEdt = findViewById(R.id.suggest_edt);
        commitButton = findViewById(R.id.btn_commit);
        showUidView = findViewById(R.id.tv_showuid);
        testUrlView = findViewById(R.id.tv_testurl);

        loginView = findViewById(R.id.tv_login);

        // The activity itself is the listener for all four views, and every click arrives in
        // onViewClick, told apart by view id.
        commitButton.setOnClickListener(this);
        showUidView.setOnClickListener(this);
        testUrlView.setOnClickListener(this);
        loginView.setOnClickListener(this);

        getTitleBar().setTitle("意见反馈");
    }

    @Override
    protected void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_commit) {
            String content = suggestEdt.getText().toString();
            // Empty input does nothing.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // The checks run in order and the first match returns. Only the exact word showuid
            // opens the dialog, while "testurl:" and "login" match anywhere in the text. For
            // example, "testurl:login" opens the URL "login" rather than the test page. Text that
            // matches none of them does nothing.
            if (content.equals("showuid")) {
                showDeviceInfoDialog();
                return;
            }
            if (content.contains("testurl:")) {
                // Everything after the first "testurl:" becomes the URL: "abc testurl:xyz" gives
                // "xyz", and a bare "testurl:" gives an empty string.
                int index = content.indexOf("testurl:");
                String url = content.substring(index + "testurl:".length(), content.length());
                BrowserUtils.openUrl(url, getSelfContext());
                return;
            }

            if(content.contains("login")){
                startActivity(new Intent(AppInfoActivity.this,TestInfoActivity.class));
                return;
            }
        } else if (id == R.id.tv_showuid) {
            // The shortcut labels only prefill the box; nothing runs until commit is pressed.
            suggestEdt.setText("showuid");
        } else if (id == R.id.tv_testurl) {
            suggestEdt.setText("testurl:");
        }else if(id == R.id.tv_login){
            suggestEdt.setText("login");
        }
    }

    /**
     * 设备信息显示dialog
     */
    private void showDeviceInfoDialog() {
        // Inflated with a null parent, and the resulting view is handed to DialogUtil to build the
        // dialog.
        View initConfirmCancelView = LayoutInflater.from(this).inflate(R.layout.hb_dialog_confirm_and_cancel_template, null);
        View titleView = initConfirmCancelView.findViewById(R.id.tv_title);
        titleView.setVisibility(View.VISIBLE);
        ((TextView) initConfirmCancelView.findViewById(R.id.tv_title)).setText("参数");
        TextView contentView = ((TextView) initConfirmCancelView.findViewById(R.id.tv_prompt));
        // Left gravity keeps each key=value line of the multi-line report aligned at the start.
        contentView.setGravity(Gravity.LEFT);
        final String uid = buildDeviceInfo();
        ((TextView) initConfirmCancelView.findViewById(R.id.tv_prompt)).setText(uid);
        final Dialog dialog = DialogUtil.createDialog(getSelfContext(), initConfirmCancelView);
        // The dialog is shown only when it was created and the activity is not finishing;
        // otherwise nothing appears. The buttons are wired after show, on the same inflated view.
        if (dialog != null && !getSelfContext().isFinishing()) {
            dialog.show();
            TextView cancelView = (TextView) (initConfirmCancelView.findViewById(R.id.tv_cancel));
            cancelView.setText("取消");
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            TextView confirmView = (TextView) (initConfirmCancelView.findViewById(R.id.tv_confirm));
            confirmView.setText("复制");
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Copies exactly the text that was displayed, captured in uid before the
                    // dialog opened.
                    ViewBackgroundUtil.copyToClipboard(AppInfoActivity.this, uid);
                }
            });
        }
    }

    /**
     * 构建设备信息
     */
    private String buildDeviceInfo() {
        // Starts empty and grows line by line. If any getter throws, the catch returns the lines
        // appended so far, so a failure shortens the report rather than losing it.
        String content = "";
        try {
            // Null or empty values print as nothing after "=". Fields without this check, such as
            // pushToken, iver or uuid, are concatenated directly, so a null there shows as the
            // text null.
            content += "uid=" + (TextUtils.isEmpty(DeviceInfo.getUid()) ? "" : DeviceInfo.getUid()) + "\n";

            content += "userid=" + (TextUtils.isEmpty(UserManager.getInstance().getUserId()) ? "" : UserManager.getInstance().getUserId()) + "\n";

            content += "pushToken=" + PushTokenUtil.getPushToken(this) + "\n";

            content += "p=" + (TextUtils.isEmpty(DeviceInfo.getP()) ? "" : DeviceInfo.getP()) + "\n";

            content += "dver=" + (TextUtils.isEmpty(DeviceInfo.getDver()) ? "" : DeviceInfo.getDver()) + "\n";

            // If getCurrentServer() returns null, the getGroupCode call throws and the report ends
            // here through the catch.
            content += "servercode=" + (TextUtils.isEmpty(ServerManager.getInstance().getCurrentServer().getGroupCode()) ? "" : ServerManager.getInstance().getCurrentServer().getGroupCode()) + "\n";

            content += "MCC&MNC=" + DisplayUtil.getMccMnc(this) + "\n";

            content += "网络链接方式=" + DisplayUtil.getNetworkType(this) + "\n";

            content += "城市数据=" + CityDataUtil.getCityDataInfo(this) + "\n";

            // The packaging time is a fixed literal, not read from the build at runtime.
            content += "打包时间=2024/11/28 17:00:49\n";

            content += "iver=" + DeviceInfo.getIver() + "\n";

            content += "HLOPlatform=" + DeviceInfo.getHloPlatform(false, false) + "\n";

            content += "uuid=" + DeviceInfo.getUuid() + "\n";

            content += "DeviceScreen=" + DeviceInfo.getDeviceScreen() + "\n";

            // Both lines are added only when the size array is non-null with exactly two entries;
            // index 0 is printed as width and index 1 as height. Each access calls
            // getRealScreenSize again.
            if (DisplayUtil.getRealScreenSize(getSelfContext()) != null && DisplayUtil.getRealScreenSize(getSelfContext()).length == 2) {
                content += "真实宽=" + DisplayUtil.getRealScreenSize(getSelfContext())[0] + "\n";

                content += "真实高=" + DisplayUtil.getRealScreenSize(getSelfContext())[1] + "\n";
            }

            boolean hasNavigationBar = DisplayUtil.hasNavigationBar(getSelfContext());   // 是否存在NavigationBar
            content += "是否存在NavigationBar=" + hasNavigationBar + "\n";

            content += "NavigationBar高度=" + DisplayUtil.getNavigationBarHeight(getSelfContext()) + "\n";

            content += "状态栏高度=" + DisplayUtil.getStatusBarHeight(getSelfContext()) + "\n";

            // The notch values are read from static fields of NotchScreenInfo as they stand at the
            // moment the report is built.
            content += "是否为挖孔屏手机" + NotchScreenInfo.isNotchScreen + "\n";

            content += "挖孔屏的宽度" + NotchScreenInfo.notchWidth + "\n";

            content += "挖孔屏的高度" + NotchScreenInfo.notchHeight + "\n";

            return content;
        } catch (Throwable e) {
            return content;
        }
    }
}
