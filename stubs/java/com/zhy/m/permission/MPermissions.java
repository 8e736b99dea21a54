/*
 * Stand-in for the MPermissions library (com.zhy.m.permission), which no registry serves.
 * Called members only: asks through ActivityCompat and routes the answer to the activity's
 * generated $$PermissionProxy class.
 */
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class MPermissions {

    private static final String SUFFIX = "$$PermissionProxy";

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            proxy(activity).grant(activity, requestCode);
        } else {
            // Unlike the library, which asks only for the permissions not yet held and may call
            // the proxy's rationale, this asks for all of them and never checks rationale.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            proxy(activity).grant(activity, requestCode);
        } else {
            proxy(activity).denied(activity, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> proxy(Activity activity) {
        try {
            return (PermissionProxy<Object>) Class.forName(activity.getClass().getName() + SUFFIX).newInstance();
        } catch (Exception e) {
            throw new RuntimeException("no permission proxy for " + activity.getClass().getName(), e);
        }
    }
}
