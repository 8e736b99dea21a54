package com.selvavik.network;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.hb.module.core.entity.BaseData;
import com.hb.module.core.entity.Entity;
import com.hb.module.core.entity.user.User;
import com.hb.module.core.store.user.UserStore;

/**
 * Sign-in and profile calls of the other version, through HttpApi's form post.
 */
public class NetworkApi {

    /**
     * Signs in with a WeChat code. A user the server knows with a phone (state true) is stored, so
     * the app counts as signed in; a new one is not.
     */
    public static Entity<User> weixinLogin(String weixinCode) {
        Entity<User> answer = HttpApi.post(HttpApi.PATH_WEIXIN_LOGIN, HttpApi.form("code", weixinCode),
                new TypeReference<Entity<User>>() {
                }.getType(), new Entity<User>());
        if (answer.getCode() == 1 && answer.getData() != null && answer.getData().getState()) {
            UserStore.saveUser(answer.getData());
        }
        return answer;
    }

    /**
     * Changes the signed-in user's profile; only the fields given (not null) are sent.
     */
    public static BaseData updateUserInfo(Context context, String name, String gender, String birthday,
                                          String idCard, String email) {
        return HttpApi.updateUserProfile(context, name, gender, birthday, idCard, null, email);
    }
}
