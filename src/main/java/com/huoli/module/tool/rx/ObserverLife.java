package com.huoli.module.tool.rx;

import android.content.Context;

/**
 * An observer for a screen, where only the callbacks that matter are overridden.
 */
public class ObserverLife<T> extends BaseObserver<T> {
    protected final Context context;

    public ObserverLife(Context context) {
        this.context = context;
    }
}
