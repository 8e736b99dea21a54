package com.huoli.module.tool.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An observer whose onFinish runs once the stream ends, by completion or by error.
 */
public class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T value) {
    }

    @Override
    public void onError(Throwable e) {
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public void onFinish() {
    }
}
