package com.selvavik.utility;

import android.content.Context;
import android.text.TextUtils;

import com.huoli.module.navigator.Navigator;
import com.huoli.module.routing.HBRouterRequest;

/**
 * Carries out a server-given action: a web link opens in the browser, any other address is routed
 * to the screen that takes it.
 */
public class ActionHandler {
    public static void handle(String action, Context context) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (action.startsWith("http://") || action.startsWith("https://")) {
            BrowserUtils.openUrl(action, context);
        } else {
            Navigator.start(new HBRouterRequest(context, action));
        }
    }
}
