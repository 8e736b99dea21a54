package com.huoli.module.navigator;

import android.content.Intent;

/**
 * The answer of a routed screen that was started for a result.
 */
public interface StartedCallback {
    void onStarted(boolean success, Intent data, int requestCode);
}
