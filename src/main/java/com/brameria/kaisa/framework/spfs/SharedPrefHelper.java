/*
 * Reads and writes the saved login account, user profile and default city in one private
 * preferences file. Objects are stored as fastjson strings and parsed back on read. Each call
 * reaches the preferences through SoftApplication.softApplication, so the application must have
 * been created first.
 */
package com.brameria.kaisa.framework.spfs;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.brameria.kaisa.framework.application.SoftApplication;
import com.brameria.kaisa.framework.bean.UserInfo;
import com.brameria.kaisa.ui.city.model.City;

/**
 * 本地保存的登录账号、用户信息和默认城市
 */
public class SharedPrefHelper {

    private static final String SP_NAME = "kaisa";
    private static final String LOGIN_ACCOUNT = "loginAccount";
    private static final String USER_INFO = "userInfo";
    private static final String DEF_CITY = "defCity";

    private static SharedPrefHelper helper;

    private SharedPrefHelper() {
    }

    public static SharedPrefHelper getInstance() {
        if (helper == null) {
            helper = new SharedPrefHelper();
        }
        return helper;
    }

    private SharedPreferences sp() {
        // Fetched on every call instead of cached; the platform returns the same instance for the
        // same file name.
        return SoftApplication.softApplication.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getLoginAccount() {
        return sp().getString(LOGIN_ACCOUNT, "");
    }

    public void setLoginAccount(String account) {
        // apply writes to disk in the background, while reads in this process see the new value at
        // once.
        sp().edit().putString(LOGIN_ACCOUNT, account).apply();
    }

    public UserInfo getUserInfo() {
        String json = sp().getString(USER_INFO, null);
        // Null when nothing is saved; SoftApplication.getUserInfo turns that into an empty
        // UserInfo.
        return json == null ? null : JSON.parseObject(json, UserInfo.class);
    }

    public void setUserInfo(UserInfo userInfo) {
        sp().edit().putString(USER_INFO, JSON.toJSONString(userInfo)).apply();
    }

    /**
     * 默认城市，没有设置过时为北京
     */
    public City getDefCity() {
        String json = sp().getString(DEF_CITY, null);
        // A saved city, once set, replaces this default until the stored value is removed.
        return json == null ? new City("北京", "beijing", "PEK") : JSON.parseObject(json, City.class);
    }

    public void setDefCity(City city) {
        sp().edit().putString(DEF_CITY, JSON.toJSONString(city)).apply();
    }

    /**
     * 退出登录：清除账号和用户信息
     */
    public void clearLogin() {
        // Both keys go in one edit, while the saved default city is kept through logout.
        sp().edit().remove(LOGIN_ACCOUNT).remove(USER_INFO).apply();
    }
}
