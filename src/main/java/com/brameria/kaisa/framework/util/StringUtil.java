/*
 * Tests strings for emptiness and for phone and email format, and reads the current user's isCheck
 * flag.
 */
package com.brameria.kaisa.framework.util;

import com.brameria.kaisa.framework.application.SoftApplication;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isNullOrEmpty(String str) {
        // Blank text and the exact word null count as empty; the null-word check uses the
        // untrimmed string, so " null " is not empty.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    public static boolean isNotNull(String str) {
        return !isNullOrEmpty(str);
    }

    /**
     * 当前用户是否为审核人
     */
    public static boolean isCheck() {
        return "1".equals(SoftApplication.softApplication.getUserInfo().getIsCheck());
    }

    public static boolean isPhoneNum(String str) {
        // Eleven digits, starting with 1 and with a second digit from 3 to 9.
        return str != null && Pattern.matches("^1[3-9]\\d{9}$", str);
    }

    public static boolean isEmail(String str) {
        return str != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", str);
    }
}
