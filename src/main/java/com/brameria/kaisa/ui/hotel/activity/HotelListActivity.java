/*
 * Shows a paginated hotel list fetched with search parameters from the launching intent, and lets
 * the user sort or filter the loaded hotels on the device. doHotelListRequest loads a page into
 * mlist, either replacing it or appending to it. The sort dialog reorders mlist in place, and the
 * price/star dialog builds new_list from it. flag records which of the two lists the adapter
 * shows, and onItemClick reads that same list to open HotelDetailsActivity. currentPage is shared
 * by refresh, load-more and the request, and is rolled back when a load-more cannot complete.
 */
package com.brameria.kaisa.ui.hotel.activity;

import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RadioButton;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.framework.util.ToastUtils;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.hotel.Callback.ContentCallBack_2;
import com.brameria.kaisa.ui.hotel.Dialog.HotelLevelDialog;
import com.brameria.kaisa.ui.hotel.Dialog.RecommendSortDialog;
import com.brameria.kaisa.ui.hotel.adapter.HotHotelsAdapter;
import com.brameria.kaisa.ui.hotel.bean.HotelListInfo;
import com.brameria.kaisa.ui.hotel.bean.HotelListResponse;
import com.brameria.kaisa.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/***
 * 酒店列表
 * 
 */
public class HotelListActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		XListView.IXListViewListener {

	private TitleBar titleBar;
	private XListView xlist_hotellist;
	private HotHotelsAdapter hotHotelsAdapter;
	private RadioButton tv_hotellist_filter, tv_hotellist_district, tv_hotellist_pricestar;

	/**
	 * Search parameters are read once from the intent and sent with every request. The price/star
	 * filter overwrites star with "band/level", so later requests carry that value. sortPosition
	 * stays null until a sort is chosen.
	 */
	private String city, countryType, keyword, dateStart, dateEnd, star, travelType, sortPosition, lon, lat, orgid;
	/**
	 * One-based page number sent to the server.
	 */
	public int currentPage = 1;
	/**
	 * All hotels loaded across pages; the adapter's source while flag is false.
	 */
	private List<HotelListInfo> mlist = new ArrayList<HotelListInfo>();
	/**
	 * When true, the adapter shows new_list. onItemClick must index the list the adapter shows, so
	 * each setItemList call is paired with setting this flag.
	 */
	private boolean flag = false;
	private List<HotelListInfo> new_list;
	/**
	 * Last applied price band and star level, where "0" means no restriction; they are handed to
	 * the dialog so it reopens with those choices.
	 */
	private String needprice = "0", needlevel = "0";

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_hotel_list);
		// 获取传来的值
		Intent intent = getIntent();
		// getStringExtra returns null for any extra the caller did not supply, and that null is
		// passed into the request.
		city = intent.getStringExtra("city");
		countryType = intent.getStringExtra("countryType");
		keyword = intent.getStringExtra("keyword");
		dateStart = intent.getStringExtra("dateStart");
		dateEnd = intent.getStringExtra("dateEnd");
		star = intent.getStringExtra("star");
		travelType = intent.getStringExtra("travelType");
		lon = intent.getStringExtra("lon");
		lat = intent.getStringExtra("lat");
		orgid = intent.getStringExtra("orgid");
	}

	@Override
	public void initView() {
		titleBar = (TitleBar) findViewById(R.id.tb_hotel_List);
		titleBar.setTitle("酒店列表");
		titleBar.setBack(true);
		xlist_hotellist = (XListView) findViewById(R.id.xlist_hotellist);
		tv_hotellist_filter = (RadioButton) findViewById(R.id.tv_hotellist_filter);
		tv_hotellist_filter.setOnClickListener(HotelListActivity.this);
		tv_hotellist_district = (RadioButton) findViewById(R.id.tv_hotellist_district);
		tv_hotellist_district.setOnClickListener(HotelListActivity.this);
		tv_hotellist_pricestar = (RadioButton) findViewById(R.id.tv_hotellist_pricestar);
		tv_hotellist_pricestar.setOnClickListener(HotelListActivity.this);
		xlist_hotellist.setPullRefreshEnable(true);
		// Load-more stays off until a response reports more pages than the current one.
		xlist_hotellist.setPullLoadEnable(false);
		xlist_hotellist.setXListViewListener(HotelListActivity.this);
		xlist_hotellist.setOnItemClickListener(HotelListActivity.this);
		hotHotelsAdapter = new HotHotelsAdapter(HotelListActivity.this);
		xlist_hotellist.setAdapter(hotHotelsAdapter);
		// The first page is requested as soon as the views are wired; a null label means replace
		// rather than append.
		doHotelListRequest(null);
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	@Override
	public void onClick(View v) {
		// 筛选
		switch (v.getId()) {
		case R.id.tv_hotellist_district:
			// Highlights the sort tab and clears the other two.
			bottomSelete(false, true, false);
			// 排序
			sortDidlog(new ContentCallBack_2() {

				@Override
				public void onCommit(String value1, String value2) {
					// Choosing any sort drops an active price/star filter, because the adapter
					// goes back to the full mlist with flag false.
					hotHotelsAdapter.setItemList(mlist);
					flag = false;
					sortPosition = value1;
					// "1" sorts by ascending price, "2" by descending price and "3" by ascending
					// distance; any other value leaves the order as it is. Prices are compared as
					// numbers, so "98" comes before "120", whereas string order would put "120"
					// first.
					if ("1".equals(sortPosition)) {
						// Sorting reorders mlist itself, so pages appended later by load-more come
						// after the sorted items and are not sorted.
						Collections.sort(mlist, new Comparator<HotelListInfo>() {
							@Override
							public int compare(HotelListInfo a, HotelListInfo b) {
								return new Double(a.getPrepaidlowestPrice()).compareTo(new Double(b
										.getPrepaidlowestPrice()));// 升序
							}
						});
						hotHotelsAdapter.notifyDataSetChanged();
					} else if ("2".equals(sortPosition)) {
						Collections.sort(mlist, new Comparator<HotelListInfo>() {
							@Override
							public int compare(HotelListInfo a, HotelListInfo b) {
								return new Double(b.getPrepaidlowestPrice()).compareTo(new Double(a
										.getPrepaidlowestPrice()));// 降序
							}
						});
						hotHotelsAdapter.notifyDataSetChanged();
					} else if ("3".equals(sortPosition)) {
						Collections.sort(mlist, new Comparator<HotelListInfo>() {
							@Override
							public int compare(HotelListInfo a, HotelListInfo b) {
								return new Double(a.getDistances())
										.compareTo(new Double(b.getDistances()));// 升序
							}
						});
					}
					// This final notify also covers the distance sort and any unrecognised value.
					hotHotelsAdapter.notifyDataSetChanged();
				}
			});

			break;
		case R.id.tv_hotellist_pricestar:
			// Highlights the price/star tab and clears the other two.
			bottomSelete(false, false, true);
			// 价格星级筛选

			showDidlog(new ContentCallBack_2() {

				@Override
				public void onCommit(String value1, String value2) {
					// 选择价格后根据价格需求搜索获取选择价格
					LogUtil.log("----value1---"+value1+"----value2---"+value2);
					// First pass: value1 picks a price band, tested against the prepaid lowest
					// price parsed as a double. "0" keeps all hotels, "1" keeps those below 150,
					// "2" those from 150 to 300 inclusive, "3" above 300 up to 450, "4" up to 600,
					// "5" up to 1000 and "6" above 1000. For example, "300" lands in band "2" and
					// "300.5" in band "3". Filtering always starts from mlist, so a new choice
					// replaces the previous filter instead of narrowing it. A non-numeric price
					// makes parseDouble throw.
					List<HotelListInfo> newList = new ArrayList<HotelListInfo>();

					if (value1.equals("0")) {
						newList.addAll(mlist);
					} else if (value1.equals("1")) {
						for (int i = 0; i < mlist.size(); i++) {
							if (Double.parseDouble(mlist.get(i).getPrepaidlowestPrice()) < 150) {
								newList.add(mlist.get(i));
							}
						}
					} else if (value1.equals("2")) {
						for (int i = 0; i < mlist.size(); i++) {
							if (Double.parseDouble(mlist.get(i).getPrepaidlowestPrice()) >= 150
									&& Double.parseDouble(mlist.get(i).getPrepaidlowestPrice()) <= 300) {
								newList.add(mlist.get(i));
							}
						}
					} else if (value1.equals("3")) {
						for (int i = 0; i < mlist.size(); i++) {
							if (Double.parseDouble(mlist.get(i).getPrepaidlowestPrice()) > 300
									&& Double.parseDouble(mlist.get(i).getPrepaidlowestPrice()) <= 450) {
								newList.add(mlist.get(i));
							}
						}
					} else if (value1.equals("4")) {
						for (int i = 0; i < mlist.size(); i++) {
							if (Double.parseDouble(mlist.get(i).getPrepaidlowestPrice()) > 450
									&& Double.parseDouble(mlist.get(i).getPrepaidlowestPrice()) <= 600) {
								newList.add(mlist.get(i));
							}
						}
					} else if (value1.equals("5")) {
						for (int i = 0; i < mlist.size(); i++) {
							if (Double.parseDouble(mlist.get(i).getPrepaidlowestPrice()) > 600
									&& Double.parseDouble(mlist.get(i).getPrepaidlowestPrice()) <= 1000) {
								newList.add(mlist.get(i));
							}
						}
					} else if (value1.equals("6")) {
						for (int i = 0; i < mlist.size(); i++) {
							if (Double.parseDouble(mlist.get(i).getPrepaidlowestPrice()) > 1000) {
								newList.add(mlist.get(i));
							}
						}
					}

					// If no hotel matches the price band, only a toast is shown, and the list and
					// its state (band, level, new_list, flag) keep their previous values.
					if (newList.size() > 0) {
						// Stored as "value1/value2", for example "2/4", and sent as star with the
						// next refresh or load-more.
						star = value1 + "/" + value2;
						needprice = value1;
						needlevel = value2;
						// Second pass: value2 "1" to "5" keeps hotels whose star text contains the
						// matching Chinese star label, and "0" keeps all. Only the price pass is
						// checked for emptiness, so a level with no matches still shows an empty
						// list.
						new_list = new ArrayList<HotelListInfo>();
						// 选择星级后根据星级需求搜索获取选择星级
						if (value2.equals("0")) {
							new_list.addAll(newList);
						} else if (value2.equals("1")) {
							for (int i = 0; i < newList.size(); i++) {
								if (newList.get(i).getStar().contains("一星")) {
									new_list.add(newList.get(i));
								}
							}
						} else if (value2.equals("2")) {
							for (int i = 0; i < newList.size(); i++) {
								if (newList.get(i).getStar().contains("二星")) {
									new_list.add(newList.get(i));
								}
							}
						} else if (value2.equals("3")) {
							for (int i = 0; i < newList.size(); i++) {
								if (newList.get(i).getStar().contains("三星")) {
									new_list.add(newList.get(i));
								}
							}
						} else if (value2.equals("4")) {
							for (int i = 0; i < newList.size(); i++) {
								if (newList.get(i).getStar().contains("四星")) {
									new_list.add(newList.get(i));
								}
							}
						} else if (value2.equals("5")) {
							for (int i = 0; i < newList.size(); i++) {
								if (newList.get(i).getStar().contains("五星")) {
									new_list.add(newList.get(i));
								}
							}
						}

						// The adapter switches to the filtered list and flag is set, so that
						// clicks read new_list.
						hotHotelsAdapter.setItemList(new_list);
						flag = true;
						hotHotelsAdapter.notifyDataSetChanged();
					} else {
						ToastUtils.showToast(HotelListActivity.this, "没有符合条件的");
					}
				}
			});
			break;

		default:
			break;
		}
	}

	private void bottomSelete(boolean first, boolean second, boolean third) {
		// Each call site passes exactly one true, so one tab appears selected.
		tv_hotellist_filter.setSelected(first);
		tv_hotellist_district.setSelected(second);
		tv_hotellist_pricestar.setSelected(third);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(HotelListActivity.this, HotelDetailsActivity.class);
		// flag picks the list the adapter is showing. The position is reduced by one, so position
		// 1 opens the first hotel.
		if (flag) {
			HotelListInfo hotelListInfo = new_list.get(position - 1);
			// Both branches put the same extras; only the source list differs. City, travel type
			// and dates come from this screen's intent, and the rest from the chosen hotel.
			intent.putExtra("city", city);
			intent.putExtra("hotelname", hotelListInfo.getHotelname());
			intent.putExtra("hotelId", hotelListInfo.getId());
			intent.putExtra("travelType", travelType);
			intent.putExtra("dateStart", dateStart);
			intent.putExtra("dateEnd", dateEnd);
			intent.putExtra("address", hotelListInfo.getAddress());
			intent.putExtra("phone", hotelListInfo.getPhone());
			intent.putExtra("star", hotelListInfo.getStar());
			intent.putExtra("lat", hotelListInfo.getLat());
			intent.putExtra("lon", hotelListInfo.getLon());

		} else {
			HotelListInfo hotelListInfo = mlist.get(position - 1);
			intent.putExtra("city", city);
			intent.putExtra("hotelname", hotelListInfo.getHotelname());
			intent.putExtra("hotelId", hotelListInfo.getId());
			intent.putExtra("travelType", travelType);
			intent.putExtra("dateStart", dateStart);
			intent.putExtra("dateEnd", dateEnd);
			intent.putExtra("address", hotelListInfo.getAddress());
			intent.putExtra("phone", hotelListInfo.getPhone());
			intent.putExtra("star", hotelListInfo.getStar());
			intent.putExtra("lat", hotelListInfo.getLat());
			intent.putExtra("lon", hotelListInfo.getLon());

		}
		startActivity(intent);
	}

	private void showDidlog(ContentCallBack_2 callBack2) {

		// The dialog receives the last applied band and level, and reports the user's choice
		// through onCommit of callBack2.
		final HotelLevelDialog hotelLevelDialog = new HotelLevelDialog(HotelListActivity.this, callBack2, needprice,
				needlevel);

		// 底部弹出框
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = hotelLevelDialog.getWindow().getAttributes();
		// The width is set to the full display width and written back with setAttributes, and
		// gravity is set to bottom, so the dialog opens as a bottom sheet.
		lp.width = display.getWidth(); // 设置宽度
		hotelLevelDialog.getWindow().setAttributes(lp);
		Window window = hotelLevelDialog.getWindow();
		window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
		window.setWindowAnimations(R.style.bottomDialog); // 添加动画
		hotelLevelDialog.show();
	}

	private void sortDidlog(ContentCallBack_2 callBack2) {
		// Uses the same bottom layout as showDidlog. The current sortPosition, which is null
		// before the first sort, is passed to the dialog.
		final RecommendSortDialog recommendSortDialog = new RecommendSortDialog(HotelListActivity.this, callBack2,
				sortPosition);
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = recommendSortDialog.getWindow().getAttributes();
		lp.width = display.getWidth(); // 设置宽度
		recommendSortDialog.getWindow().setAttributes(lp);
		Window window = recommendSortDialog.getWindow();
		window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
		window.setWindowAnimations(R.style.bottomDialog); // 添加动画
		recommendSortDialog.show();
	}

	@Override
	public void onRefresh() {
		// Refresh always returns to page 1 and replaces mlist.
		currentPage = 1;
		doHotelListRequest(null);
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request. The "true" label means append, and both failure
		// paths decrement the page again.
		currentPage++;
		doHotelListRequest("true");
	}

	private void doHotelListRequest(final String label) {
		// Without a connection no request is made: only the page rollback and stop run, and no
		// message is shown.
		if (NetUtil.isNetAvailable(getApplicationContext())) {
			showProgressDialog();
			Request request = RequestMaker.getInstance().getHotelListRequest(city, dateStart, dateEnd, keyword, star,
					travelType, countryType, String.valueOf(currentPage), orgid, lat, lon);
			getNetWorkDate(request, new SubBaseParser<HotelListResponse>(HotelListResponse.class),
					new OnCompleteListener<HotelListResponse>(HotelListActivity.this) {
						@Override
						public void onSuccessed(HotelListResponse hotelListResponse, String result) {
							dismissProgressDialog();
							List<HotelListInfo> list = hotelListResponse.getHotelList();
							// Only a load-more keeps earlier pages; refresh and the initial load
							// clear mlist first.
							if (!"true".equals(label)) {
								mlist.clear();
							}
							// Load-more stays enabled while currentPage differs from pageCount.
							// With pageCount "3", pages 1 and 2 allow more and page 3 turns it
							// off. pageCount must be a numeric string, or parseInt throws.
							if (Integer.parseInt(hotelListResponse.getPageCount()) != currentPage) {
								xlist_hotellist.setPullLoadEnable(true);
							} else {
								xlist_hotellist.setPullLoadEnable(false);
							}
							xlist_hotellist.stop();
							mlist.addAll(list);
							// After every load the adapter points back at the full mlist, and so do
							// the clicks.
							flag = false;
							hotHotelsAdapter.setItemList(mlist);
							hotHotelsAdapter.notifyDataSetChanged();
							showData(list);
						}

						@Override
						public void onPostFail() {
							// On failure the progress dialog is closed, the list animation ends
							// and a load-more page step is undone; the list is left as it was.
							dismissProgressDialog();
							if ("true".equals(label)) {
								currentPage--;
							}
							xlist_hotellist.stop();
						}
					});
		} else {
			if ("true".equals(label)) {
				currentPage--;
			}
			xlist_hotellist.stop();
		}
	}

	private void showData(List<HotelListInfo> mlist) {
	}

}
