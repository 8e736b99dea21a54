/*
 * Passes its result to one optional listener after the base class's onPostExecute. Unlike
 * BaseAsyncTask here, it has no cancel listener and uses the base constructor that takes only a
 * context.
 */
package com.hb.module.core.task;

import android.content.Context;

/**
 * A task without a progress dialog that hands its result to a listener.
 */
public abstract class SafeAsyncTask<Params, Progress, Result> extends common.base.task.async.BaseAsyncTask<Params, Progress, Result> {

    public interface OnFinishedListener<R> {
        void onFinished(R result);
    }

    private OnFinishedListener<Result> listener;

    public SafeAsyncTask(Context context) {
        super(context);
    }

    public void setOnFinishedListener(OnFinishedListener<Result> listener) {
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        // With no listener set, the result is not forwarded.
        if (listener != null) {
            listener.onFinished(result);
        }
    }
}
