/*
 * Base for the app's screens. onCreate takes the shared application object, then calls
 * setContentLayout and then initView, so the layout exists before views are looked up. It also
 * offers toasts and one reusable progress dialog. getNetWorkDate passes requests to NetworkSender,
 * which shows the server's rejection message as a toast.
 */
package com.brameria.kaisa.framework.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.brameria.kaisa.framework.application.SoftApplication;
import com.brameria.kaisa.framework.manager.INetChangedListener;
import com.brameria.kaisa.framework.network.NetworkSender;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.parser.BaseParser;

/**
 * 所有界面的基类：先 setContentLayout 再 initView，提供提示、进度框和网络请求
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener, INetChangedListener {

    protected SoftApplication softApplication;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the static field that SoftApplication.onCreate sets, which has run before any
        // activity is created.
        softApplication = SoftApplication.softApplication;
        setContentLayout();
        initView();
    }

    public abstract void setContentLayout();

    public abstract void initView();

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void showProgressDialog(String message) {
        // A finishing activity gets no dialog.
        if (isFinishing()) {
            return;
        }
        // One dialog is created on first use and then reused; later calls only change its message,
        // and a touch outside does not close it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 提交请求，结果在主线程回调；服务器拒绝时先提示它的说明
     */
    public <T> void getNetWorkDate(Request request, BaseParser<T> parser, OnCompleteListener<T> listener) {
        // NetworkSender runs this on the main thread; the finishing check keeps a toast from
        // appearing for a screen that is closing.
        NetworkSender.send(request, parser, listener, new NetworkSender.FailMessage() {
            @Override
            public void show(String msg) {
                if (!isFinishing()) {
                    showToast(msg);
                }
            }
        });
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog is not left attached to a window that is being destroyed.
        dismissProgressDialog();
        super.onDestroy();
    }
}
