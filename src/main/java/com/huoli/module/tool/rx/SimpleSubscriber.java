package com.huoli.module.tool.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An observer where only the callbacks that matter are overridden.
 */
public class SimpleSubscriber<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onComplete() {
    }
}
