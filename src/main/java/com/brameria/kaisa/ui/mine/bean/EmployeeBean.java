/*
 * Serializable holder for one employee's details, all stored as strings and read or written only
 * through paired getters and setters with no validation or conversion.
 */
package com.brameria.kaisa.ui.mine.bean;

import java.io.Serializable;

/**
 * 公司员工
 */
public class EmployeeBean implements Serializable {

    /**
     * Every field starts null and stays null until its setter runs, so any getter can return null.
     */
    private String userid;
    private String username;
    private String deptname;
    private String phone;
    private String email;
    /**
     * Kept as text rather than a number, so a caller that adds or compares mileage has to parse it
     * and handle null or non-numeric values.
     */
    private String mileage;
    private String depno;
    /**
     * idcard, passport and the other short-named fields are stored exactly as given, with no check
     * on length or format.
     */
    private String idcard;
    private String hxz;
    private String jgz;
    private String rtz;
    private String dlwltxz;
    private String passport;
    private String gatxz;

    public String getUserid() {
        return userid;
    }

    /**
     * Setters only assign, so passing null clears a value and nothing else changes.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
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

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getDepno() {
        return depno;
    }

    public void setDepno(String depno) {
        this.depno = depno;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getHxz() {
        return hxz;
    }

    public void setHxz(String hxz) {
        this.hxz = hxz;
    }

    public String getJgz() {
        return jgz;
    }

    public void setJgz(String jgz) {
        this.jgz = jgz;
    }

    public String getRtz() {
        return rtz;
    }

    public void setRtz(String rtz) {
        this.rtz = rtz;
    }

    public String getDlwltxz() {
        return dlwltxz;
    }

    public void setDlwltxz(String dlwltxz) {
        this.dlwltxz = dlwltxz;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getGatxz() {
        return gatxz;
    }

    public void setGatxz(String gatxz) {
        this.gatxz = gatxz;
    }
}
