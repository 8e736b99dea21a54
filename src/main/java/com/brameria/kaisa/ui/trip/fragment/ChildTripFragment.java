/*
 * Shows one tab of plane-ticket trips in a paged list. Index 0 asks for trips from the current
 * date with date type "2", while index 1 sends both filters empty. A load starts only when this
 * page is visible in the pager and the parent is visible, which it learns from the sticky
 * TripRefreshEvent. Visibility changes and pull-to-refresh restart at page 1 and replace the list,
 * while pull-up loading appends. doGetTripRequest checks the network, sends the request and merges
 * the response into trips, which the adapter displays.
 */
package com.brameria.kaisa.ui.trip.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseFragment;
import com.brameria.kaisa.framework.eventbus.TripRefreshEvent;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.DateUtil;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.ui.trip.adapter.TripAdapter;
import com.brameria.kaisa.ui.trip.bean.TripBean;
import com.brameria.kaisa.ui.trip.bean.TripResponse;
import com.brameria.kaisa.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChildTripFragment extends BaseFragment implements XListView.IXListViewListener {
    @BindView(R.id.lv_tripfragment)
    XListView listView;

    private static final String FRAGMENT_INDEX = "fragment_index";
    /**
     * newInstance never puts this key, so initView reads the false default and the parent's
     * visibility comes only from TripRefreshEvent.
     */
    private static final String PARENT_FRAGMENT_IS_VISIBLE = "parentFragment_isVisible";
    private boolean isParentFragmentVisible;

    private int mCurIndex = 0;
    private boolean isPrepared;//fragment的view是否已经创建
    private boolean isVisibleToUser;//viewpage是否可见，结合isParentFragmentVisible就是Fragment可见
    private boolean mHasLoadedOnce;//是否加载过数据
    private View rootView;

    /**
     * The same list object is handed to the adapter in initView, so it is only cleared and
     * refilled in place and never replaced.
     */
    private List<TripBean> trips = new ArrayList<>();
    private TripAdapter tripAdapter;

    /**
     * Next page to request. After a reload it is 1; onLoadMore moves it to 2 before asking. Each
     * pull-up that returns rows adds one, so page 2 with data leaves it at 3.
     */
    private int pageNum = 1;
    /**
     * Sent as the page size. The 10 in the success check that enables pull-up must match it.
     */
    private String pageSize = "10";//每页数据条数

    public static ChildTripFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(FRAGMENT_INDEX, index);

        ChildTripFragment fragment = new ChildTripFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fragment_trip_child;
    }

    @Override
    public void initView(View rootView) {

        ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCurIndex = bundle.getInt(FRAGMENT_INDEX);
            isParentFragmentVisible = bundle.getBoolean(PARENT_FRAGMENT_IS_VISIBLE, false);
        }
        tripAdapter = new TripAdapter(getActivity());
        tripAdapter.setItemList(trips);
        listView.setAdapter(tripAdapter);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        // Registered last, once the views and arguments are in place, and unregistered only in
        // onDestroy. EventBus throws if the same object registers twice without unregistering in
        // between, so a recreated view does not register again. The sticky TripRefreshEvent
        // arrives at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        if (isVisibleToUser && isParentFragmentVisible) {
            // A fresh list starts again at page 1.
            pageNum = 1;
            switch (mCurIndex) {
                case 0:
                    doGetTripRequest(pageNum, true, false, DateUtil.getCurrentDate(), "2");
                    break;
                case 1:
                    doGetTripRequest(pageNum, true, false, "", "");
                    break;
            }
        }

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 获取出行行程接口
     *
     * @param page
     * @param isShowProgress
     * @param isPullUp
     */
    private void doGetTripRequest(int page, final boolean isShowProgress, final boolean isPullUp, String bookDateStart, String dateType) {
        // Without a network no callback will run, so the list's refresh and load-more indicators
        // are stopped here.
        if (!NetUtil.isNetAvailable(getActivity())) {
            showToast(getString(R.string.network_is_not_available));
            listView.stopRefresh();
            listView.stopLoadMore();
        } else {
            if (isShowProgress) {
                showProgressDialog();
            }
            // The company name from the application's user info is sent with every trip request.
            String companyname = softApplication.getUserInfo().getCompanyName();
            Request request = RequestMaker.getInstance().getTripRequest(companyname, "", "", "", dateType, bookDateStart,
                    "", "", "2", "6", "", page + "", pageSize);
            getNetWorkDate(request, new SubBaseParser<>(TripResponse.class), new OnCompleteListener<TripResponse>(getActivity()) {
                @Override
                public void onSuccessed(TripResponse result, String resultString) {
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    dismissProgressDialog();
                    mHasLoadedOnce = true;
                    // A null result skips all list changes; only the indicators and the dialog
                    // above are reset.
                    if (result != null) {
                        if (result.getPlaneTicket() != null && result.getPlaneTicket().size() > 0) {
                            // A pull-up appends and moves pageNum on; any other load replaces the
                            // list with this page.
                            if (isPullUp) {
                                pageNum++;
                            } else {
                                trips.clear();
                            }
                            trips.addAll(result.getPlaneTicket());
                            // Counts the whole list, not this page. A first page of 7 turns
                            // pull-up off and a first page of 10 turns it on. Once the list holds
                            // 10 or more, pull-up stays on even if a later page is short.
                            if (trips.size() < 10) {
                                listView.setPullLoadEnable(false);
                            } else {
                                listView.setPullLoadEnable(true);
                            }
                            tripAdapter.notifyDataSetChanged();
                        } else if (isPullUp) {
                            showToast("没有更多数据了");
                        } else {
                            trips.clear();
                            listView.setPullLoadEnable(false);
                            tripAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onPostFail() {
                    // Failure leaves trips and pageNum unchanged, so a failed pull-up retries the
                    // same page.
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    dismissProgressDialog();
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        switch (mCurIndex) {
            case 0:
                doGetTripRequest(pageNum, false, false, DateUtil.getCurrentDate(), "2");
                break;
            case 1:
                doGetTripRequest(pageNum, false, false, "", "");
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Only the first pull-up after a reload bumps the page here; later ones use the value
        // already advanced by the last successful pull-up.
        if (pageNum == 1) {
            pageNum++;
        }
        switch (mCurIndex) {
            case 0:
                doGetTripRequest(pageNum, false, true, DateUtil.getCurrentDate(), "2");
                break;
            case 1:
                doGetTripRequest(pageNum, false, true, "", "");
                break;
        }
    }

    /**
     * Runs on the main thread. Being sticky, it also receives the last event posted before this
     * fragment registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRefreshEvent(TripRefreshEvent event) {
        // Reloads from page 1; with isPullUp false that page replaces the list.
        isParentFragmentVisible = event.isVisable;
        if (isVisibleToUser && isParentFragmentVisible) {
            pageNum = 1;
            switch (mCurIndex) {
                case 0:
                    doGetTripRequest(pageNum, true, false, DateUtil.getCurrentDate(), "2");
                    break;
                case 1:
                    doGetTripRequest(pageNum, true, false, "", "");
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the single registration in initView; after this the fragment receives no more
        // events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
