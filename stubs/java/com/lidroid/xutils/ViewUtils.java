/*
 * Stand-in for xUtils' view injection: fills the activity's fields marked for injection. The app
 * marks none (it looks its views up itself), so nothing is set.
 */
package com.lidroid.xutils;

import android.app.Activity;

public class ViewUtils {
    public static void inject(Activity activity) {
        // no field of the app carries xUtils' injection marks
    }
}
