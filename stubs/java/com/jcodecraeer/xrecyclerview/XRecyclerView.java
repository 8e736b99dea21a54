/*
 * Stand-in for the XRecyclerView library (com.jcodecraeer.xrecyclerview), which no registry
 * serves. Called members only: a RecyclerView whose pull past the top calls onRefresh and whose
 * scroll to the end calls onLoadMore, until the caller says the load is complete.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int PULL_DISTANCE = 120;

    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(1) && loadingMoreEnabled
                        && !loadingMore && loadingListener != null) {
                    // No loading footer is shown, unlike the library, so only this flag blocks
                    // repeats until loadMoreComplete.
                    loadingMore = true;
                    loadingListener.onLoadMore();
                }
            }
        });
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getRawY();
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            // Unlike the library, no header follows the finger, and refresh fires only on release
            // after a pull of over 120 px at the top.
            if (downY >= 0 && !canScrollVertically(-1) && e.getRawY() - downY > PULL_DISTANCE
                    && pullRefreshEnabled && !refreshing && loadingListener != null) {
                refreshing = true;
                loadingListener.onRefresh();
            }
            downY = -1;
        }
        return super.onTouchEvent(e);
    }
}
