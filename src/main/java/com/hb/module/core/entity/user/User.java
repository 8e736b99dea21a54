/*
 * Serializable user record that store.user.UserStore turns to and from JSON through these getters
 * and setters. The name and WeChat-name updates load the whole record, change one field and save
 * it all back.
 */
package com.hb.module.core.entity.user;

import java.io.Serializable;

/**
 * The signed-in user of the other version. state is false for a WeChat user who has no phone yet.
 */
public class User implements Serializable {
    private String id;
    private String phone;
    private String email;
    private String name;
    private String safePose;
    private String infosafe;
    /**
     * Changed by UserStore.saveWeixinName, which rewrites the whole stored record.
     */
    private String weixinName;
    /**
     * Defaults to false, which per the class note marks a WeChat user without a phone.
     */
    private boolean state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSafePose() {
        return safePose;
    }

    public void setSafePose(String safePose) {
        this.safePose = safePose;
    }

    public String getInfosafe() {
        return infosafe;
    }

    public void setInfosafe(String infosafe) {
        this.infosafe = infosafe;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    /**
     * The boolean is read through getState, not an is-prefixed getter.
     */
    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
