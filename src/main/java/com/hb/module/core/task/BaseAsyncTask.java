/*
 * Extends the common base task with one finish listener and one cancel listener. Each is called
 * after the base class's own handling, and calling a setter again replaces the earlier listener.
 */
package com.hb.module.core.task;

import android.content.Context;

/**
 * A task that tells listeners how it ended: onFinished with its result, or onCancel.
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends common.base.task.async.BaseAsyncTask<Params, Progress, Result> {

    public interface OnFinishedListener<T> {
        void onFinished(T result);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    private OnFinishedListener<Result> finishedListener;
    private OnCancelListener cancelListener;

    public BaseAsyncTask(Context context, String message, boolean cancelable) {
        super(context, message, cancelable);
    }

    public void setOnFinishedListener(OnFinishedListener<Result> listener) {
        finishedListener = listener;
    }

    /**
     * Callers must use this spelling, setOnCancleListener, to register for cancellation.
     */
    public void setOnCancleListener(OnCancelListener listener) {
        cancelListener = listener;
    }

    @Override
    protected void onPostExecute(Result result) {
        // The base class's onPostExecute runs before the listener gets the result.
        super.onPostExecute(result);
        // Listeners are optional; with none set, the result goes no further than the base
        // handling.
        if (finishedListener != null) {
            finishedListener.onFinished(result);
        }
    }

    @Override
    protected void onCancelled() {
        // The base class's onCancelled runs before the cancel listener is told.
        super.onCancelled();
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }
}
