/*
 * Lists the current user's hotel bookings for the "5" query with last argument "1" in a
 * pull-to-refresh XListView and opens HotelOrderDetailActivity for a tapped row. onCreateView
 * inflates the layout and runs initView, which wires the list, builds mlist and the adapter, and
 * requests page 1. onRefresh and onLoadMore set currentPage and call doGetHotelOrderRequest. Its
 * callback clears or extends mlist, toggles load-more from pageCount and refreshes the adapter.
 * mlist and currentPage are the state these methods share.
 */
package com.brameria.kaisa.ui.mine.fragment;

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
import com.brameria.kaisa.ui.mine.adapter.HotelOrderAllAdapter;
import com.brameria.kaisa.ui.mine.bean.HotelOrderResponse;
import com.brameria.kaisa.ui.mine.bean.HotelOrderbean;
import com.brameria.kaisa.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/** 酒店预定已审核 */
public class HotelVerifyPassFragment extends BaseFragment implements AdapterView.OnItemClickListener, XListView.IXListViewListener {

    private XListView xv_hotelverify_pass;
    private View rootView;
    private HotelOrderAllAdapter adapter;
    /**
     * Rows behind the adapter and onItemClick; the same object is handed to the adapter after
     * every successful load.
     */
    private List<HotelOrderbean> mlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hotelverify_pass, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initView(View view) {
        xv_hotelverify_pass = (XListView) view.findViewById(R.id.xv_hotelverify_pass);
        xv_hotelverify_pass.setPullRefreshEnable(true);
        // Load-more starts off and is only switched on by a response whose pageCount lies past the
        // current page.
        xv_hotelverify_pass.setPullLoadEnable(false);
        xv_hotelverify_pass.setXListViewListener(this);
        xv_hotelverify_pass.setOnItemClickListener(this);

        // mlist and adapter are created before the first request, because its success callback
        // writes to both.
        mlist = new ArrayList<HotelOrderbean>();
        adapter = new HotelOrderAllAdapter(getActivity());
        xv_hotelverify_pass.setAdapter(adapter);
        doGetHotelOrderRequest(null);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are one ahead of mlist indexes: position 1 reads mlist.get(0).
        HotelOrderbean hotelOrderbean = mlist.get(position - 1);
        Intent intent = new Intent(getActivity(), HotelOrderDetailActivity.class);
        intent.putExtra("orderNo", hotelOrderbean.orderno);
        // Only orderNo is passed, so the detail screen gets no orderType extra from this list.
        startActivity(intent);

    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        doGetHotelOrderRequest(null);
    }

    @Override
    public void onLoadMore() {
        currentPage++;
        // The incremented page is sent now; if the request cannot run or fails,
        // doGetHotelOrderRequest takes the increment back.
        doGetHotelOrderRequest("true");
    }

    /**
     * 1-based page sent with each request; refresh sets it to 1 and each load-more adds one,
     * rolled back if that load-more does not complete.
     */
    public int currentPage = 1; //当前第几页


    /**
     * A label of "true" appends the page to mlist; any other value, null included, clears mlist
     * first. Without a network a toast is shown, the list stops and nothing is requested.
     */
    private void doGetHotelOrderRequest(final String label) {
        if (!NetUtil.isNetAvailable(getActivity())) {
            showToast(getString(R.string.network_is_not_available));
            if ("true".equals(label)) {
                currentPage--;
            }
            xv_hotelverify_pass.stop();
            return;
        }
        showProgressDialog();

        // The local name orderNo holds the value from getUserId and is sent as the first argument.
        final String orderNo = softApplication.getUserInfo().getUserId();

        // After the page number this list passes "5" and "1"; the order list fragments pass "2" as
        // the last argument instead.
        Request request = RequestMaker.getInstance().getHotelqueryHOrderList(orderNo, String.valueOf(currentPage), "5", "1");
        getNetWorkDate(request, new SubBaseParser<HotelOrderResponse>(HotelOrderResponse.class),
                    new OnCompleteListener<HotelOrderResponse>(getActivity()) {
                            @Override
                            public void onSuccessed(HotelOrderResponse result, String resultString) {
                                dismissProgressDialog();
								//初始化
                                List<HotelOrderbean> orderList = result.orderList;
                                if (!"true".equals(label)) {
                                    mlist.clear();
                                }
                                // Load-more is on while pageCount is non-zero and differs from
                                // currentPage: pageCount "3" enables it on pages 1 and 2 and
                                // disables it on page 3; "0" always disables it.
                                if (!result.pageCount.equals("0") && Integer.parseInt(result.pageCount) != currentPage) {
                                    xv_hotelverify_pass.setPullLoadEnable(true);
                                } else {
                                    xv_hotelverify_pass.setPullLoadEnable(false);
                                }
                                xv_hotelverify_pass.stop();
                                // Adding after the optional clear means a refresh shows only page
                                // 1, while load-more places page 2 after the rows already shown.
                                mlist.addAll(orderList);
                                adapter.setItemList(mlist);
                                adapter.notifyDataSetChanged();

                            }

                            @Override
                            public void onPostFail() {
                                dismissProgressDialog();
                                // A failed load-more from page 2 to 3 sets currentPage back to 2,
                                // so the next pull asks for page 3 again.
                                if ("true".equals(label)) {
                                    currentPage--;
                                }
                                // the list's refresh header stops spinning too
                                xv_hotelverify_pass.stop();
                            }
                        });
    }
}
