package com.selvavik.activity.base;

/**
 * Work handed to BaseActivity.startMultipleRequest.
 */
public interface RequestCallback<T> {
    void onStart();

    T doInBackground();

    void onSuccess(T result);
}
