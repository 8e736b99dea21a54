package com.selvavik.utility.method;

import com.huoli.common.app.AppContext;
import com.huoli.common.tool.DisplayUtil;

public class Method {
    /** The status bar's height in pixels. */
    public static int getBarHeight() {
        return DisplayUtil.getStatusBarHeight(AppContext.getContext());
    }
}
