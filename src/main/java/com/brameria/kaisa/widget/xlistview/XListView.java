/*
 * ListView with pull-to-refresh and load-more. A header text view at position 0 shows refresh
 * state, and a footer text view shows load-more state. A drag that ends more than PULL_DISTANCE
 * pixels below where it began, with the first item showing, starts a refresh. Tapping the footer,
 * or the list coming to rest with the last item showing, starts a load. The refreshing and loading
 * flags block repeat calls until the owner calls stopRefresh, stopLoadMore or stop.
 */
package com.brameria.kaisa.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的列表。头部一行总在位置0，下拉超过一定距离松开即刷新；
 * 底部“加载更多”在点击或滚到底时加载
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * A raw pixel distance, not dp: a touch down at y=300 and up at y=450 moves 150, which is over
     * 120, so it refreshes.
     */
    private static final int PULL_DISTANCE = 120;

    private TextView header;
    private TextView footer;
    private IXListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    private boolean refreshing;
    private boolean loading;
    /**
     * -1 marks that no touch down has been recorded; it is reset after every up or cancel.
     */
    private float downY = -1;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        // No padding and no text keep the idle header small. startRefresh adds padding to show it.
        header.setPadding(0, 0, 0, 0);
        // Added as non-selectable with no data, at index 0, so positions given to item listeners
        // are offset by one.
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        footer.setText("加载更多");
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Registers this view as its own scroll listener so that onScrollStateChanged can drive
        // load-more.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(android.widget.ListAdapter adapter) {
        // The footer is added once, before the adapter is set, so the list wraps the adapter with
        // both header and footer. The count check stops a second setAdapter from adding it again.
        if (getFooterViewsCount() == 0) {
            addFooterView(footer, null, false);
        }
        super.setAdapter(adapter);
        // Reapplied because pullLoadEnable may have been set before the footer was attached.
        footer.setVisibility(pullLoadEnable ? VISIBLE : GONE);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        // Along with hiding the footer, the flag makes startLoadMore return early while loading is
        // disabled.
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Clears the text and padding so the header goes back to its idle look.
     */
    public void stopRefresh() {
        refreshing = false;
        header.setText("");
        header.setPadding(0, 0, 0, 0);
    }

    public void stopLoadMore() {
        loading = false;
        footer.setText("加载更多");
    }

    public void stop() {
        stopRefresh();
        stopLoadMore();
    }

    private void startRefresh() {
        // Ignores a further pull while a refresh is pending or when pull refresh is turned off.
        if (refreshing || !pullRefreshEnable) {
            return;
        }
        refreshing = true;
        header.setText("正在刷新...");
        header.setPadding(0, 24, 0, 24);
        // The flag and text change even with no listener, so the header stays in its refreshing
        // state until stopRefresh is called.
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Blocks repeat loads from a footer tap plus a scroll stop until stopLoadMore clears the
        // flag.
        if (loading || !pullLoadEnable) {
            return;
        }
        loading = true;
        footer.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used so the distance is not affected by the list scrolling
                // during the drag.
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // All three must hold: a down was recorded, the top item is showing at release,
                // and the finger moved down more than PULL_DISTANCE.
                if (downY >= 0 && getFirstVisiblePosition() == 0 && ev.getRawY() - downY > PULL_DISTANCE) {
                    startRefresh();
                }
                downY = -1;
                break;
            default:
                break;
        }
        // The event is passed on in every case, so normal scrolling and item clicks keep working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer, so this fires when the footer row is on screen
        // as scrolling stops. With 20 rows plus header and footer, getCount is 22 and the check is
        // for position 21.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    /**
     * Required by OnScrollListener; load-more is decided only when scrolling stops, in
     * onScrollStateChanged.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
