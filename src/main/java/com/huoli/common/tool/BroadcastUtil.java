package com.huoli.common.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public class BroadcastUtil {
    /** Sends the action to this app, with the map's values and the bundle as extras. */
    public static void sendBroadcast(Context context, String action, Map<String, String> values, Bundle extras) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        if (values != null) {
            for (Map.Entry<String, String> e : values.entrySet()) {
                intent.putExtra(e.getKey(), e.getValue());
            }
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
    }
}
