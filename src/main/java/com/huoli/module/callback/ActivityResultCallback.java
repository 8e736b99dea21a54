package com.huoli.module.callback;

import android.content.Intent;

/**
 * The answer of a screen started for a result: success is RESULT_OK.
 */
public interface ActivityResultCallback {
    void onResult(boolean success, Intent data, int requestCode);
}
