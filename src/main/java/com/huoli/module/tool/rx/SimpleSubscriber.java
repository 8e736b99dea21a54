package com.huoli.module.tool.rx;

/**
 * An observer where only the callbacks that matter are overridden.
 */
public class SimpleSubscriber<T> extends BaseObserver<T> {
}
