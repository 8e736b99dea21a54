/*
 * Checks an 18-character resident ID number: its format, a real birth date not in the future, and
 * the weighted check character.
 */
package com.brameria.kaisa.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 18位居民身份证号校验：出生日期和校验码
 */
public class IDCard {

    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public boolean verify(String idCard) {
        if (idCard == null || !idCard.toUpperCase().matches("^\\d{17}[0-9X]$")) {
            return false;
        }
        String id = idCard.toUpperCase();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            // Strict parsing rejects dates such as month 13 or February 30 instead of rolling them
            // over.
            format.setLenient(false);
            Date birth = format.parse(id.substring(6, 14));
            if (birth.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHT[i];
        }
        // The weighted sum of the first 17 digits, modulo 11, indexes CHECK: a sum of 100 leaves
        // 1, so the last character must be 0.
        return CHECK[sum % 11] == id.charAt(17);
    }
}
