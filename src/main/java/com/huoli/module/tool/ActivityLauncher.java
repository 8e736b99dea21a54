/*
 * Sends a started screen's answer to a callback instead of to the starting screen. startForResult
 * finds or adds one retained ResultFragment under a fixed tag, stores the callback in that
 * fragment's map by request code, and starts the screen from the fragment. The answer therefore
 * arrives at the fragment's onActivityResult, which takes the callback out of the map and calls
 * it.
 */
package com.huoli.module.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.huoli.module.callback.ActivityResultCallback;

/**
 * Starts a screen for a result and hands the answer to a callback, through a fragment without
 * a view that the starting screen holds.
 */
public class ActivityLauncher {
    private static final String TAG = "ActivityLauncher";

    public static void startForResult(Context context, ActivityResultCallback callback, Intent intent, int requestCode) {
        // The context must be a FragmentActivity; any other context fails this cast.
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            // Committed now rather than queued, so the fragment is attached before
            // startActivityForResult is called on it below.
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        // A second call with the same request code before the first answer replaces the earlier
        // callback.
        fragment.callbacks.put(requestCode, callback);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static class ResultFragment extends Fragment {
        final java.util.Map<Integer, ActivityResultCallback> callbacks = new java.util.HashMap<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retaining keeps the same fragment, and with it the callback map, across a
            // configuration change of the screen.
            setRetainInstance(true);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Removing rather than reading means each callback runs at most once; an answer with
            // an unknown request code is dropped.
            ActivityResultCallback callback = callbacks.remove(requestCode);
            if (callback != null) {
                // Only RESULT_OK counts as success; a cancel or any other code is passed as false.
                callback.onResult(resultCode == android.app.Activity.RESULT_OK, data, requestCode);
            }
        }
    }
}
