package com.huoli.module.tool.rx;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An observer for a screen, where only the callbacks that matter are overridden.
 */
public class ObserverLife<T> implements Observer<T> {
    protected final Context context;

    public ObserverLife(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T value) {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onComplete() {
    }
}
