/*
 * Application object stored in the static softApplication at startup, so other classes can reach
 * it without a Context. onCreate installs the default EventBus with the generated index. It also
 * tracks live activities through lifecycle callbacks, and quit uses that list to finish them all.
 * It supplies the current user from SharedPrefHelper, common request parameters, the version name
 * and the screen width.
 */
package com.brameria.kaisa.framework.application;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.brameria.kaisa.framework.bean.UserInfo;
import com.brameria.kaisa.framework.spfs.SharedPrefHelper;
import com.brameria.kaisa.ui.mine.bean.ImageItem;
import com.example.myapp.MyEventBusIndex;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全局Application：保存当前用户、公共请求参数，并记录打开的界面以便退出
 */
public class SoftApplication extends Application {

    /**
     * Set in onCreate and null until then.
     */
    public static SoftApplication softApplication;

    /**
     * 选择头像时暂存的图片
     */
    public List<ImageItem> tempSelectBitmap = new ArrayList<>();

    /**
     * Each activity is added on creation and removed on destruction, so the list holds those
     * created and not yet destroyed.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        softApplication = this;
        try {
            // installDefaultEventBus throws when a default bus already exists; the exception is
            // swallowed so startup goes on.
            EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        } catch (RuntimeException e) {
            // 默认EventBus已经安装过（同一进程内再次创建Application）
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * 当前登录用户
     */
    public UserInfo getUserInfo() {
        UserInfo userInfo = SharedPrefHelper.getInstance().getUserInfo();
        // Returns an empty UserInfo instead of null when no user is stored, so callers can read
        // fields without a null check; those fields are then null.
        return userInfo == null ? new UserInfo() : userInfo;
    }

    /**
     * 每个请求都带的公共参数，每次返回一个新的可修改的Map
     */
    public Map<String, String> getAppInfoMap() {
        Map<String, String> map = new HashMap<>();
        map.put("os", "android");
        map.put("os_version", Build.VERSION.RELEASE);
        return map;
    }

    /**
     * 关闭所有打开的界面
     */
    public void quit() {
        // Loops over a copy because destroyed activities are removed from the live list by the
        // lifecycle callback.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public String getAppVersionName() {
        try {
            // A missing versionName and a failed package lookup both come back as "".
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
