/*
 * Serializable record of one reviewer: user id, name, phone, email and organisation name, all
 * strings with plain getters and setters and no checks, so any field may be null or empty.
 */
package com.brameria.kaisa.ui.airticket.bean;

import java.io.Serializable;

/**
 * 审核人
 */
public class AuditorBean implements Serializable {

    private String userid;
    private String username;
    private String phone;
    private String email;
    /**
     * Organisation name, stored as a plain string like the other fields.
     */
    private String orgname;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }
}
