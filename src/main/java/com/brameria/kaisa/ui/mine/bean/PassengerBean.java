/*
 * Serializable holder for one saved passenger, with every field stored as a string and accessed
 * through plain getters and setters that do no checking.
 */
package com.brameria.kaisa.ui.mine.bean;

import java.io.Serializable;

/**
 * 常用旅客
 */
public class PassengerBean implements Serializable {

    /**
     * All fields are null until set, so callers reading them must allow for null.
     */
    private String id;
    private String userid;
    private String name;
    private String ename;
    /**
     * idtype and idnumber are separate values, and nothing here checks that they go together.
     */
    private String idtype;
    private String idnumber;
    private String mobilephone;
    private String email;
    /**
     * The type is free text; no set of allowed values is enforced here.
     */
    private String passengerType;
    /**
     * Mileage is text, not a number, so any arithmetic or comparison needs parsing and a plan for
     * null or non-numeric input.
     */
    private String mileage;
    private String projectno;
    /**
     * dept and deptname are independent fields; setting one leaves the other unchanged, so a
     * caller has to keep them consistent.
     */
    private String deptname;
    private String dept;

    public String getId() {
        return id;
    }

    /**
     * Setters only assign, so null clears a value.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getIdtype() {
        return idtype;
    }

    public void setIdtype(String idtype) {
        this.idtype = idtype;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getProjectno() {
        return projectno;
    }

    public void setProjectno(String projectno) {
        this.projectno = projectno;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }
}
