/*
 * Serializable holder for the logged-in user's profile. SharedPrefHelper saves it as a fastjson
 * string and reads it back through these getters and setters, so renaming a property changes the
 * stored key and drops saved values under the old name. Flags are kept as strings such as "0" and
 * "1", not booleans, and are compared as text. Any field the server or the store leaves out stays
 * null.
 */
package com.brameria.kaisa.framework.bean;

import java.io.Serializable;

/**
 * 登录用户的信息
 */
public class UserInfo implements Serializable {

    /**
     * Null in the empty UserInfo that SoftApplication.getUserInfo returns when no user is stored.
     */
    private String userId;
    private String userName;
    private String mobile;
    private String companyName;
    private String companyId;
    /** "0" 可选公司月结/个人支付/预存款，"1" 可选个人支付/预存款/公司统付 */
    private String isBalancePay;
    /** "1" 表示下单需要审核人 */
    private String verify;
    private String orgName;
    private String orgId;
    private String cardNum;
    /** "1" 表示该用户是审核人 */
    private String isCheck;
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getIsBalancePay() {
        return isBalancePay;
    }

    public void setIsBalancePay(String isBalancePay) {
        this.isBalancePay = isBalancePay;
    }

    /**
     * Returns the raw flag text; any value other than the documented "1", including null, means no
     * approver is required.
     */
    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    /**
     * Raw flag text; only "1" marks the user as an approver, and null means the server sent no
     * value.
     */
    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }
}
