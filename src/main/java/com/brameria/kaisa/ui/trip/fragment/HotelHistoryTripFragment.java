/*
 * Lists the user's hotel orders page by page and opens an order's detail screen on tap.
 * onCreateView inflates the layout itself without calling the base method, then calls initView,
 * which starts the first load at once. doGetHotelOrderRequest serves both reloads and pull-up
 * loads. A null label replaces mlist with the page at currentPage. The label "true" appends that
 * page and rolls currentPage back if the page cannot be fetched.
 */
package com.brameria.kaisa.ui.trip.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseFragment;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.ui.hotel.activity.HotelOrderDetailActivity;
import com.brameria.kaisa.ui.mine.bean.HotelOrderResponse;
import com.brameria.kaisa.ui.mine.bean.HotelOrderbean;
import com.brameria.kaisa.ui.trip.adapter.HotelTripAdapter;
import com.brameria.kaisa.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店住店历史行程
 */
public class HotelHistoryTripFragment extends BaseFragment implements AdapterView.OnItemClickListener, XListView.IXListViewListener {
    /**
     * Page to request. It starts at 1, onRefresh resets it and onLoadMore advances it.
     */
    public int currentPage = 1;
    private View rootView;
    private XListView xv_hoteltrip_stay;
    private HotelTripAdapter adapter;
    /**
     * Holds every order shown; onItemClick reads from it by adjusted position.
     */
    private List<HotelOrderbean> mlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hoteltrip_stay, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initView(View view) {
        xv_hoteltrip_stay = (XListView) view.findViewById(R.id.xv_hoteltrip_stay);
        xv_hoteltrip_stay.setPullRefreshEnable(true);
        xv_hoteltrip_stay.setPullLoadEnable(false);
        xv_hoteltrip_stay.setXListViewListener(this);
        xv_hoteltrip_stay.setOnItemClickListener(this);
        mlist = new ArrayList<HotelOrderbean>();
        adapter = new HotelTripAdapter(getActivity());
        xv_hoteltrip_stay.setAdapter(adapter);
        doGetHotelOrderRequest(null);
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Row 1 maps to mlist entry 0, so the clicked position is shifted down by one before
        // indexing; position 0 is not a data row.
        HotelOrderbean hotelOrderbean = mlist.get(position - 1);
        Intent intent = new Intent(getActivity(), HotelOrderDetailActivity.class);
        intent.putExtra("orderNo", hotelOrderbean.orderno);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        doGetHotelOrderRequest(null);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request and rolled back when the request fails or there is no
        // network.
        currentPage++;
        doGetHotelOrderRequest("true");
    }

    private void doGetHotelOrderRequest(final String label) {
        if (!NetUtil.isNetAvailable(getActivity())) {
            if ("true".equals(label)) {
                currentPage--;
            }
            xv_hoteltrip_stay.stop();
            showToast(getString(R.string.network_is_not_available));
        } else {
            showProgressDialog();
            String userId = softApplication.getUserInfo().getUserId();
            Request request = RequestMaker.getInstance().getHotelqueryHOrderList(userId, String.valueOf(currentPage), "4", "2");

            getNetWorkDate(request, new SubBaseParser<>(HotelOrderResponse.class), new OnCompleteListener<HotelOrderResponse>(getActivity()) {

                @Override
                public void onSuccessed(HotelOrderResponse result, String resultString) {
                    dismissProgressDialog();
                    // Assumes result, its orderList and its pageCount are non-null and that
                    // pageCount is numeric; otherwise this callback throws.
                    List<HotelOrderbean> orderList = result.orderList;
                    // A reload clears the list before the new page is appended, so that page
                    // replaces what was shown.
                    if (!"true".equals(label)) {
                        mlist.clear();
                    }
                    // Turns pull-up off when there are no pages or this is the last one. With
                    // pageCount "3", page 3 disables it and page 2 enables it.
                    if (result.pageCount.equals("0") || Integer.parseInt(result.pageCount) == currentPage) {
                        xv_hoteltrip_stay.setPullLoadEnable(false);
                    } else {
                        xv_hoteltrip_stay.setPullLoadEnable(true);
                    }
                    xv_hoteltrip_stay.stop();
                    mlist.addAll(orderList);
                    // Passes the same mlist each time, so the adapter shows exactly what this list
                    // holds.
                    adapter.setItemList(mlist);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onPostFail() {
                    dismissProgressDialog();
                    if ("true".equals(label)) {
                        currentPage--;
                    }
                    // the list's refresh header stops spinning too
                    xv_hoteltrip_stay.stop();
                }
            });
        }
    }
}
