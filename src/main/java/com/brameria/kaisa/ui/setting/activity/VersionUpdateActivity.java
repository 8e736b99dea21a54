/*
 * Shows the installed version name, then asks the server for the latest Android version and
 * rewrites the same text view. It shows one of three results: an up-to-date note, the newer
 * version with its download address, or a failure note. The progress dialog opened before the
 * request is dismissed in both the success and the failure callback.
 */
package com.brameria.kaisa.ui.setting.activity;

import android.view.View;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.version.bean.VersionBean;

/**
 * 版本更新：显示当前版本和服务器上的最新版本
 */
public class VersionUpdateActivity extends BaseActivity {

    /**
     * 查询安卓版本
     */
    private static final int TYPE_ANDROID = 1;

    /**
     * A single text view reused for every status message on the page.
     */
    private TextView tvVersion;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_text_page);
    }

    @Override
    public void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_text_page);
        titleBar.setTitle("版本更新");
        titleBar.setBack(true);
        tvVersion = (TextView) findViewById(R.id.tv_text_page);
        // Shown immediately so the page has content while the request is pending.
        tvVersion.setText("当前版本" + softApplication.getAppVersionName());
        showProgressDialog();
        Request request = RequestMaker.getInstance().getVersionRequest(TYPE_ANDROID);
        // SubBaseParser is given VersionBean.class to turn the body into a VersionBean, and the
        // listener is bound to this activity.
        getNetWorkDate(request, new SubBaseParser<>(VersionBean.class), new OnCompleteListener<VersionBean>(this) {
            @Override
            public void onSuccessed(VersionBean result, String resultString) {
                dismissProgressDialog();
                // Version data may come nested under result or at the top level. The nested object
                // is used when present; if result.result is null, versionName and downloadUrl are
                // read from result itself.
                VersionBean version = result.result != null ? result.result : result;
                String current = softApplication.getAppVersionName();
                // A missing or empty server version, or one equal to the installed name, counts as
                // current. Server 1.2.0 with installed 1.2.0 shows the up-to-date text, while
                // server 1.3.0 shows both versions and the link. The test is exact string
                // equality, so 1.2 and 1.2.0 count as different.
                if (StringUtil.isNullOrEmpty(version.versionName) || version.versionName.equals(current)) {
                    tvVersion.setText("当前版本" + current + "\n已是最新版本");
                } else {
                    tvVersion.setText("当前版本" + current + "\n最新版本" + version.versionName
                            + "\n下载地址：" + version.downloadUrl);
                }
            }

            @Override
            public void onPostFail() {
                // The dialog has to be dismissed here too, or it would stay open after a failed
                // request.
                dismissProgressDialog();
                tvVersion.setText("当前版本" + softApplication.getAppVersionName() + "\n检查更新失败");
            }
        });
    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean isNetAvailable) {

    }

    @Override
    public void onClick(View v) {

    }
}
