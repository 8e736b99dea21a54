/*
 * Lists the user's hotel orders under a different server filter, using the same paging scheme as
 * HotelVerifyRejectFragment. It does not load when the view is built. Each onResume resets to page
 * 1 and reloads, so the list is fetched again every time the fragment comes back to the
 * foreground, including on return from the detail screen it opens. Tapping a row passes the order
 * number and a fixed orderType to HotelOrderDetailActivity. doGetHotelOrderRequest handles both
 * refresh (null marker) and load-more ("true" marker), rolls back currentPage on a failed
 * load-more, and sets load-more from pageCount.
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

public class HotelVerifyStayFragment extends BaseFragment implements AdapterView.OnItemClickListener, XListView.IXListViewListener{

	private View rootView;
	private XListView xv_hotelverify_stay;
	private HotelOrderAllAdapter adapter;
	/**
	 * The fragment's own row list. Tap positions are read from it, and it is handed to the adapter
	 * after each successful response.
	 */
	private List<HotelOrderbean> mlist;
	/**
	 * Next page to request. onResume and onRefresh reset it to 1, and onLoadMore raises it.
	 */
	public int currentPage = 1;
	/**
	 * Sent unchanged as the orderType extra with every order opened from this list.
	 */
	private String orderType="2";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_hotelverify_stay, container, false);
		initView(rootView);
		return rootView;
	}
	
	@Override
	public int setContentLayout(Bundle savedInstanceState) {
		// Returns 0 because onCreateView inflates the layout itself.
		return 0;
	}

	@Override
	public void initView(View view) {
		xv_hotelverify_stay = (XListView) view.findViewById(R.id.xv_hotelverify_stay);
		xv_hotelverify_stay.setPullRefreshEnable(true);
		// Load-more starts off and is turned on only by a response that shows more pages.
		xv_hotelverify_stay.setPullLoadEnable(false);
		xv_hotelverify_stay.setXListViewListener(this);
		xv_hotelverify_stay.setOnItemClickListener(this);
		
		mlist = new ArrayList<HotelOrderbean>();
		adapter = new HotelOrderAllAdapter(getActivity());
		// No request is made here; onResume makes the first load.
		xv_hotelverify_stay.setAdapter(adapter);
		
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Reloading as a refresh clears the old rows, so coming back to the fragment never stacks
		// duplicates.
		currentPage = 1;
		doGetHotelOrderRequest(null);
	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// position 0 is the list header
		final HotelOrderbean hotelOrderbean = mlist.get(position - 1);
		Intent intent = new Intent(getActivity(), HotelOrderDetailActivity.class);
		intent.putExtra("orderNo", hotelOrderbean.orderno);
		intent.putExtra("orderType", orderType);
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
		doGetHotelOrderRequest("true");
		
	}
	
	/**
	 * 
	 * @Title: doGetHotelOrderRequest 
	 * @Description: 获取酒店订单的请求
	 * @param isLoad
	 */
	private void doGetHotelOrderRequest(final String isLoad){
		if (!NetUtil.isNetAvailable(getActivity())) {
			showToast(getString(R.string.network_is_not_available));
			if ("true".equals(isLoad)) {
				// Reverses the onLoadMore increment, because nothing was fetched.
				currentPage--;
			}
			// Stops the pull animation even though no request went out.
			xv_hotelverify_stay.stop();
		}else {
			showProgressDialog();
			
			String user_id = softApplication.getUserInfo().getUserId();
			// Requests page currentPage for the current user with filter values "1" and "1"; the
			// reject list uses "6" and "1".
			Request request = RequestMaker.getInstance().getHotelqueryHOrderList(user_id, String.valueOf(currentPage), "1","1");
			getNetWorkDate(request, new SubBaseParser<HotelOrderResponse>(HotelOrderResponse.class), new OnCompleteListener<HotelOrderResponse>(getActivity()) {

				@Override
				public void onSuccessed(HotelOrderResponse result, String resultString) {
					dismissProgressDialog();
					List<HotelOrderbean> hotelList = result.orderList;
					// Only a load-more keeps the earlier rows.
					if (!"true".equals(isLoad)) {
						mlist.clear();
					}
					
					// Keeps load-more on while currentPage is below the total. For example,
					// pageCount "2" gives on at page 1 and off at page 2; "0" gives off. A
					// non-numeric pageCount makes Integer.parseInt throw.
					if (!result.pageCount.equals("0") && Integer.parseInt(result.pageCount) != currentPage) {
						xv_hotelverify_stay.setPullLoadEnable(true);
						} else {
							// 设置listview不显示加载更多
						xv_hotelverify_stay.setPullLoadEnable(false);
						}
					
					xv_hotelverify_stay.stop();
					mlist.addAll(hotelList);
					adapter.setItemList(mlist);
					adapter.notifyDataSetChanged();
					
				}

				@Override
				public void onPostFail() {
					dismissProgressDialog();
					if ("true".equals(isLoad)) {
						// Gives back the page a failed load-more used, so the next try repeats it.
						currentPage--;
					}
					// the list's refresh header stops spinning too
					xv_hotelverify_stay.stop();
				}
				
			});
		}
	}

}
