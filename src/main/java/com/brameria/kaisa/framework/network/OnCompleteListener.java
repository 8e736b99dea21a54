/*
 * Callback base for NetworkSender results; only onSuccessed must be written, and the other two do
 * nothing by default.
 */
package com.brameria.kaisa.framework.network;

import android.content.Context;

/**
 * 请求结果回调，都在主线程调用：成功时先 onSuccessed 再 onCompleted，失败时 onPostFail
 */
public abstract class OnCompleteListener<T> {

    protected Context context;

    public OnCompleteListener(Context context) {
        this.context = context;
    }

    public abstract void onSuccessed(T result, String resultString);

    public void onCompleted(T result, String resultString) {
    }

    public void onPostFail() {
    }
}
