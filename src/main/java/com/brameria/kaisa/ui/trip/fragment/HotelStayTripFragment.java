/*
 * Shows the user's hotel orders in a pull-to-refresh list, fetches them from the server one page
 * at a time, and opens an order's detail screen when a row is tapped. The first display and each
 * refresh reset to page 1 and replace the rows. Load-more advances the page and appends. Both go
 * through doGetHotelOrderRequest, whose string flag tells the callbacks which case applies, so a
 * failed load-more can undo its page bump. The server's page count decides whether load-more stays
 * enabled.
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

public class HotelStayTripFragment extends BaseFragment implements AdapterView.OnItemClickListener,XListView.IXListViewListener {
    private View rootView;
    private XListView xv_hoteltrip_stay;
    /**
     * Page number to request, starting at 1; load-more increments it before sending, and a
     * load-more that cannot be sent or fails takes the increment back.
     */
    public int currentPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated here rather than through setContentLayout, which returns 0, and
        // initView is run on it directly.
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
        // Pull-to-refresh is on from the start, but load-more stays off until a response reports
        // pages beyond the current one.
        xv_hoteltrip_stay.setPullRefreshEnable(true);
        xv_hoteltrip_stay.setPullLoadEnable(false);
        xv_hoteltrip_stay.setXListViewListener(this);
        xv_hoteltrip_stay.setOnItemClickListener(this);
        mlist = new ArrayList<HotelOrderbean>();
        adapter = new HotelTripAdapter(getActivity());
        xv_hoteltrip_stay.setAdapter(adapter);
        // The first page is requested as soon as the list and adapter exist, with the null flag
        // meaning a fresh load.
        doGetHotelOrderRequest(null);
    }

    private HotelTripAdapter adapter;
    private List<HotelOrderbean> mlist;
    @Override
    public void onNetChanged(boolean isNetConnect, boolean isMobile) {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // XListView positions run one ahead of mlist indices, so position 1 is the first order;
        // its order number is passed to the detail screen under the key orderNo.
        HotelOrderbean hotelOrderbean = mlist.get(position - 1);
        Intent intent = new Intent(getActivity(), HotelOrderDetailActivity.class);
        intent.putExtra("orderNo",hotelOrderbean.orderno);
        startActivity(intent);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onRefresh() {
        currentPage =1;
        doGetHotelOrderRequest(null);
    }

    @Override
    public void onLoadMore() {
        currentPage += 1;
        // The "true" flag makes a successful response append, and lets a failure undo the
        // increment just made.
        doGetHotelOrderRequest("true");
    }

    /**
     * lable is "true" only for load-more, and null for a first load or refresh; with no network
     * nothing is sent, a load-more's page bump is undone and the list's indicators are stopped.
     */
    private void doGetHotelOrderRequest(final String lable) {
        if (!NetUtil.isNetAvailable(getActivity())) {
            showToast(getString(R.string.network_is_not_available));
            if ("true".equals(lable)) {
                currentPage -= 1;
            }
            xv_hoteltrip_stay.stop();
        } else {
            showProgressDialog();
            String userId = softApplication.getUserInfo().getUserId();
            // The request carries the user id and the current page as a string; the two trailing
            // arguments are the same on every call from this list.
            Request request = RequestMaker.getInstance().getHotelqueryHOrderList(userId,String.valueOf(currentPage),"3","2");
            getNetWorkDate(request, new SubBaseParser(HotelOrderResponse.class), new OnCompleteListener<HotelOrderResponse>(getActivity()) {
                @Override
                public void onPostFail() {
                    dismissProgressDialog();
                    // the list's refresh header stops spinning too
                    xv_hoteltrip_stay.stop();
                    if ("true".equals(lable)) {
                        currentPage -= 1;
                    }

                }

                @Override
                public void onSuccessed(HotelOrderResponse response, String jsonString) {
                    dismissProgressDialog();

                    List<HotelOrderbean> mList = response.orderList;
                    // A first load or refresh drops the old rows, while load-more keeps them and
                    // appends the new page after them.
                    if (!"true".equals(lable)){
                        mlist.clear();
                    }
                    // Load-more is turned off when there are no pages or the page just loaded is
                    // the last: with pageCount "3", page 2 leaves it on and page 3 turns it off.
                    if (response.pageCount.equals("0") || (Integer.parseInt( response.pageCount)) == currentPage){
                        xv_hoteltrip_stay.setPullLoadEnable(false);
                    } else {
                        xv_hoteltrip_stay.setPullLoadEnable(true);
                    }
                    xv_hoteltrip_stay.stop();
                    mlist.addAll(mList);
                    // The adapter is given the same list instance the fragment keeps, then told to
                    // redraw.
                    adapter.setItemList(mlist);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
