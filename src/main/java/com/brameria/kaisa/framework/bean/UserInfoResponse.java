/*
 * Login reply: the common code and msg, plus the user's profile, which is null when the reply
 * leaves it out.
 */
package com.brameria.kaisa.framework.bean;

/**
 * 登录返回
 */
public class UserInfoResponse extends BaseResponse {

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
