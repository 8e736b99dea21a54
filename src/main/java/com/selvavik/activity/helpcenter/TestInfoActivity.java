/*
 * Debug page with several test actions. A prefilled text can be submitted to TestInfoPresenter,
 * one button sets CoreConfig.weexDebugEnabled, another opens the QR scanner, and another records
 * audio to a new .mp3 path. The server dialog marks the current server type. Choosing the other
 * type switches directly when nobody is logged in; when logged in, it runs SwitchServerTask
 * through ServerSwitchHelper first and switches only on success. A routing test sends a fixed
 * request through Navigator with a custom interceptor, a result callback and a started callback.
 */
package com.selvavik.activity.helpcenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.module.core.CoreConfig;
import com.hb.module.core.entity.BaseData;
import com.hb.module.core.entity.Entity;
import com.hb.module.core.server.ServerConfig;
import com.hb.module.core.task.BaseAsyncTask;
import com.huoli.common.tool.ToastUtil;
import com.huoli.common.tool.ViewVisibilityUtil;
import com.huoli.common.tool.media.MediaFileUtil;
import com.huoli.componentmanager.core.InterceptorCallback;
import com.huoli.componentmanager.core.RouteCallback;
import com.huoli.componentmanager.core.RouteInterceptor;
import com.huoli.componentmanager.core.RouteRequest;
import com.huoli.componentmanager.router.component.ComponentInfo;
import com.huoli.componentmanager.router.component.ComponentRegistry;
import com.huoli.module.EnvironmentManager;
import com.huoli.module.navigator.Navigator;
import com.huoli.module.navigator.StartedCallback;
import com.huoli.module.routing.HBRouterRequest;
import com.huoli.module.tool.MediaPickTool;
import com.huoli.module.tool.dialog.DialogUtil;
import com.huoli.module.tool.log.LoggerTool;
import com.huoli.module.tool.rx.SimpleSubscriber;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.PageIdActivity;
import com.selvavik.app.entity.LauncherType;
import com.selvavik.contract.presenter.TestInfoPresenter;
import com.selvavik.hb.task.SwitchServerTask;
import com.selvavik.hb.view.ScanQRCodeActivity;

import common.lib.mvp.BasePresenter;
import common.lib.mvp.BaseView;

import java.util.Map;

/**
 * 测试信息页
 */
public class TestInfoActivity extends PageIdActivity implements BaseView<BasePresenter> {

    Button submitButton, scanButton;
    private EditText infoEdit;
    private TestInfoPresenter presenter;
    private Dialog serverDialog;
    /**
     * Shared by both server rows so that a logged-in switch cannot overlap another.
     */
    private ServerSwitchHelper serverSwitcher = new ServerSwitchHelper();

    private Handler handler = new Handler();

    private void bindViews() {
        // Prefilled with a fixed value, which submit sends unless it is edited.
        infoEdit = (EditText) ViewVisibilityUtil.findView(this, R.id.et_info);
        infoEdit.setText("weexdebug:192.168.3.114");

        submitButton = (Button) ViewVisibilityUtil.findView(this, R.id.btn_submit);
        scanButton = (Button) ViewVisibilityUtil.findView(this, R.id.btn_scan);

        View btn_weexDebug = (View) ViewVisibilityUtil.findView(this, R.id.btn_weexDebug);
        btn_weexDebug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sets the global flag; nothing on this page clears it again.
                CoreConfig.weexDebugEnabled = true;
            }
        });

        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanQRCodeActivity.start(getSelfContext(), "target_page_person_center");
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submit(infoEdit.getText().toString());
            }
        });
        ((View) ViewVisibilityUtil.findView(this, R.id.btn_test)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServerDialog();
            }
        });


        ((View) ViewVisibilityUtil.findView(this, R.id.btn_testUrl)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HBRouterRequest request = new HBRouterRequest(getSelfContext(), "hbgjwebpay://start?payorderid=123");
                request.putExtra("com.hb.module.core.HBRouter.FIELD_LAUNCHER_TYPE", LauncherType.Normal);
                request.setInterceptors(new RouteInterceptor[]{new RouteInterceptor() {
                    @Override
                    public void intercept(@NonNull RouteRequest request, @NonNull InterceptorCallback feedback) {
                        // Looks up the component the request resolves to. An http or https scheme
                        // ends the route with code 200 without passing it on; otherwise, or when
                        // no component is found, the chain continues.
                        ComponentInfo page = ComponentRegistry.getInstance().findComponent(request);
                        if (page != null && (TextUtils.equals("http", page.scheme.toLowerCase())
                                || TextUtils.equals("https", page.scheme.toLowerCase()))) {
                            feedback.onComplete(200);
                        } else {
                            feedback.proceed();
                        }
                    }
                }});

                request.setCallback(new RouteCallback() {
                    @Override
                    public void onSuccess(@NonNull RouteRequest request) {
                        LoggerTool.d("onSucess");
                    }

                    @Override
                    public void onFailure(@NonNull RouteRequest request, int errCode) {
                        // Only a 404 on the "market" scheme shows a message; any other failure is
                        // silent.
                        String scheme = request.getScheme();
                        if (errCode == 404 && !TextUtils
                                .isEmpty(scheme)
                                && TextUtils.equals(scheme, "market")) {
                            ToastUtil.showLong(request.getContext().getString(R.string.hb_no_found_market), request.getContext());
                        }
                    }
                });
                request.putExtra("com.huoli.componentmanager.router.request_code", 0x1010);
                request.putExtra("com.huoli.componentmanager.router.started_callback", new StartedCallback() {
                    @Override
                    public void onStarted(boolean success, Intent data, int requestCode) {
                        Map resultMap = null;
                        try {
                            // The result map is read only on success with a non-null intent
                            // carrying the callback-value extra; any exception from the lookup or
                            // cast is swallowed.
                            if (success && data != null && data.getSerializableExtra("NativeCommonMethodController.INTENT_EXTRA_CALLBACK_VALUE") != null) {
                                resultMap = (Map) data.getSerializableExtra("NativeCommonMethodController.INTENT_EXTRA_CALLBACK_VALUE");
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                Navigator.start(request);
            }
        });

        EditText numInput = (EditText) findViewById(R.id.numInput);
        View refresh= findViewById(R.id.btn_refresh);

        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap records to a fresh .mp3 path; errors pass to the base subscriber's
                // handling.
                String path = MediaFileUtil.createFilePath(".mp3");
                MediaPickTool.recordAudio(getSelfContext(), path)
                        .subscribe(new SimpleSubscriber<String>(){
                            @Override
                            public void onError(Throwable error) {
                                super.onError(error);

                            }

                            @Override
                            public void onNext(String s) {

                            }
                        });
            }
        });

    }

    private void showServerDialog() {
        // Captured once when the dialog is built, so each row compares against the server in use
        // at that moment, not at tap time.
        final int currentServer = ServerConfig.getInstance().getServerType();

        LinearLayout dialogLayout = new LinearLayout(getSelfContext());
        dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialogLayout.setOrientation(LinearLayout.VERTICAL);

        // Both rows come from the same item layout with the separator hidden, and only the row
        // whose type equals currentServer shows the check image.
        LinearLayout item = (LinearLayout) LayoutInflater.from(getSelfContext()).inflate(R.layout.hb_dialog_list_item, null);
        TextView textView = (TextView) item.findViewById(R.id.txtView);
        ImageView imageView = (ImageView) item.findViewById(R.id.iv_check);
        View lay_line = item.findViewById(R.id.lay_line);
        lay_line.setVisibility(View.GONE);
        if (currentServer == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.hb_xuanzhong);
        } else {
            imageView.setVisibility(View.GONE);
        }
        textView.setText("正式服务器");
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking the current server only closes the dialog. When a user is logged in, the
                // switch goes through ServerSwitchHelper; otherwise EnvironmentManager switches at
                // once.
                serverDialog.dismiss();
                if (currentServer != 1) {

                    if (EnvironmentManager.getInstance().isLoggedIn()) {
                        serverSwitcher.switchServer(1);
                    } else {
                        EnvironmentManager.getInstance().switchServer(1);
                    }
                }
            }
        });

        dialogLayout.addView(item);

        item = (LinearLayout) LayoutInflater.from(getSelfContext()).inflate(R.layout.hb_dialog_list_item, null);
        textView = (TextView) item.findViewById(R.id.txtView);
        textView.setText("测试服务器");
        imageView = (ImageView) item.findViewById(R.id.iv_check);
        lay_line = item.findViewById(R.id.lay_line);
        lay_line.setVisibility(View.GONE);
        if (currentServer == 2) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.hb_xuanzhong);
        } else {
            imageView.setVisibility(View.GONE);
        }

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serverDialog.dismiss();
                if (currentServer != 2) {

                    if (EnvironmentManager.getInstance().isLoggedIn()) {
                        serverSwitcher.switchServer(2);
                    } else {
                        EnvironmentManager.getInstance().switchServer(2);
                    }
                }
            }
        });

        dialogLayout.addView(item);

        // The row listeners dismiss through this field, so it must hold the dialog before a row is
        // tapped. A new dialog is built on every call, and null means nothing is shown.
        serverDialog = DialogUtil.createDialog(getSelfContext(), dialogLayout);
        if (serverDialog == null)
            return;
        serverDialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hb_activity_test, false);

        // The presenter is set before the views are bound; the submit listener and onDestroy both
        // use it.
        setPresenter(new TestInfoPresenter(this, this));
        bindViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class's own teardown.
        presenter.destroy();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg, this);
    }

    /**
     * Casts to TestInfoPresenter, so passing any other BasePresenter throws ClassCastException.
     */
    public void setPresenter(@NonNull BasePresenter presenter) {
        this.presenter = (TestInfoPresenter) presenter;
    }

    /**
     * Allows at most one switch at a time: switching stays true from the start of a task until it
     * finishes or is cancelled.
     */
    private class ServerSwitchHelper {

        private boolean switching = false;
        private SwitchServerTask switchTask;

        public ServerSwitchHelper() {
        }

        public void switchServer(final int serverType) {
            // A second request while one is running is dropped, not queued.
            if (switching) {
                return;
            }
            switching = true;
            switchTask = new SwitchServerTask(getSelfContext(), true);
            switchTask.setOnFinishedListener(new BaseAsyncTask.OnFinishedListener<Entity<BaseData>>() {
                @Override
                public void onFinished(Entity<BaseData> entity) {
                    // The flag is reset first, whatever the outcome. The environment changes only
                    // for result code 1; a null or any other result shows a failure toast.
                    cancelSwitch();
                    if (entity != null && entity.getCode() == 1) {
                        EnvironmentManager.getInstance().switchServer(serverType);
                    } else {
                        ToastUtil.show("切换服务器失败!", getSelfContext());
                    }
                }
            });
            switchTask.setOnCancleListener(new BaseAsyncTask.OnCancelListener() {
                @Override
                public void onCancel() {
                    cancelSwitch();
                }

            });
            switchTask.safeExecute();
        }

        /**
         * Cancels and forgets the current task, if any, and resets the flag so that the next
         * switchServer call can start.
         */
        public void cancelSwitch() {
            if (switchTask != null) {
                switchTask.cancel(true);
                switchTask = null;
            }
            switching = false;
        }
    }

}
