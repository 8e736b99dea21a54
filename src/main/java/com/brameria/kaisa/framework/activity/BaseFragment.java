/*
 * Base for fragments. onCreateView inflates the layout id from setContentLayout and hands the view
 * to initView. setUserVisibleHint records visibility and calls lazyLoad each time the fragment
 * becomes visible. Toasts, the progress dialog and network requests go to the host activity when
 * it is a BaseActivity.
 */
package com.brameria.kaisa.framework.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brameria.kaisa.framework.application.SoftApplication;
import com.brameria.kaisa.framework.manager.INetChangedListener;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.parser.BaseParser;

/**
 * 所有Fragment的基类：对用户可见时调用 lazyLoad
 */
public abstract class BaseFragment extends Fragment implements INetChangedListener {

    /**
     * Captured when the fragment is constructed, from the static field set in
     * SoftApplication.onCreate.
     */
    protected SoftApplication softApplication = SoftApplication.softApplication;
    /**
     * 当前是否对用户可见
     */
    protected boolean isVisible;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setContentLayout(savedInstanceState), container, false);
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The framework may call this before onCreateView, so lazyLoad can run before initView has
        // set up the views, and it runs again on every return to visibility.
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    public abstract int setContentLayout(Bundle savedInstanceState);

    public abstract void initView(View view);

    protected abstract void lazyLoad();

    /**
     * Does nothing when the fragment is detached or hosted by some other kind of activity.
     */
    public void showToast(String text) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showToast(text);
        }
    }

    public void showProgressDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressDialog();
        }
    }

    public void dismissProgressDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgressDialog();
        }
    }

    /**
     * Without a BaseActivity host the request is never sent, and the listener gets onPostFail at
     * once on the calling thread.
     */
    public <T> void getNetWorkDate(Request request, BaseParser<T> parser, OnCompleteListener<T> listener) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).getNetWorkDate(request, parser, listener);
        } else {
            listener.onPostFail();
        }
    }
}
