package com.huoli.common.tool;

import java.math.BigDecimal;

/**
 * Numbers read from the server's text; text that is no number reads as 0.
 */
public class NumberUtil {
    public static int toInt(String text) {
        return (int) toDouble(text);
    }

    public static double toDouble(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 1200 as "1200", 99.5 as "99.5": no trailing zeros. */
    public static String formatMoney(String text) {
        return new BigDecimal(String.valueOf(toDouble(text))).stripTrailingZeros().toPlainString();
    }
}
