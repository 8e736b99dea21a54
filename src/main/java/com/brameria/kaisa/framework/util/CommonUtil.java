/*
 * True when the list is null or has no elements.
 */
package com.brameria.kaisa.framework.util;

import java.util.List;

public class CommonUtil {

    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
