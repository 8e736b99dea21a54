/*
 * Validates phone numbers and emails by delegating to StringUtil, so both share one set of
 * patterns.
 */
package com.brameria.kaisa.framework.util;

/**
 * 手机号和邮箱校验
 */
public class VerifyCheck {

    public static boolean isMobilePhoneVerify(String phone) {
        return StringUtil.isPhoneNum(phone);
    }

    public static boolean isEmailVerify(String email) {
        return StringUtil.isEmail(email);
    }
}
