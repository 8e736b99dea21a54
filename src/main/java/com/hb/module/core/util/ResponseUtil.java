/*
 * Success means a non-null answer whose code is exactly 1.
 */
package com.hb.module.core.util;

import com.hb.module.core.entity.BaseData;

public class ResponseUtil {
    public static boolean isSuccess(BaseData data) {
        return data != null && data.getCode() == 1;
    }
}
