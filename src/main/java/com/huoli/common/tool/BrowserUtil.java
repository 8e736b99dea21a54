/*
 * Opens the URL through BrowserUtils, which takes the arguments in reverse order.
 */
package com.huoli.common.tool;

import android.content.Context;

import com.selvavik.utility.BrowserUtils;

public class BrowserUtil {
    public static void openUrl(Context context, String url) {
        BrowserUtils.openUrl(url, context);
    }
}
