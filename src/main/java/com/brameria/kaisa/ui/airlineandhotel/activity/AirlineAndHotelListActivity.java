/*
 * Screen that shows one flight-plus-hotel package for a search. The search parameters come from
 * the launch intent, and a network request returns a DisplayInfo whose outbound trip, return trip
 * and hotel fill the bound views. Each change-ticket button opens a flight chooser for its leg.
 * When a new intent brings back a chosen ticket, onNewIntent updates that leg's views and copies
 * the ticket into the stored DisplayInfo. Commit then hands that same DisplayInfo to the order
 * page, so display and the search strings are shared by every step.
 */
package com.brameria.kaisa.ui.airlineandhotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obreno.entity.AirTicket;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.airlineandhotel.entity.AirAndHotelInfo;
import com.brameria.kaisa.ui.airlineandhotel.entity.DisplayInfo;
import com.brameria.kaisa.ui.airlineandhotel.entity.HotelInfo;
import com.brameria.kaisa.ui.manager.UIManager;

public class AirlineAndHotelListActivity extends BaseActivity {

	// 机加酒--列表页
	@BindView(R.id.tv_backArrviTime_air_and_hotel_list)
	TextView mTvBackArrviTime;
	@BindView(R.id.tv_backStartTime_air_and_hotel_list)
	TextView mTvBackStartTime;
	@BindView(R.id.tv_backairlineTime_airline_and_hotel_list)
	TextView mTvBackairlineTime;
	@BindView(R.id.tv_backairlineMode_airline_and_hotel_list)
	TextView mTvBackairlineMode;
	@BindView(R.id.tv_backairlineName_airline_and_hotel_list)
	TextView mTvBackairlineName;
	@BindView(R.id.tv_backChange_ticket_air_and_hotel_list)
	TextView mTvBackChangeTicket;
	@BindView(R.id.tv_backAirCangWei_air_and_hotel_list)
	TextView mTvBackAirCangWe;
	@BindView(R.id.tv_goairlineName_airline_and_hotel_list)
	TextView mTvGoairlineName;
	@BindView(R.id.tv_goairlineMode_airline_and_hotel_list)
	TextView mTvGoairlineMode;
	@BindView(R.id.tv_goairlineTime_airline_and_hotel_list)
	TextView mTvGoairlineTime;
	@BindView(R.id.tv_goStartTime_air_and_hotel_list)
	TextView mTvGoStartTime;
	@BindView(R.id.tv_goOrgterm_air_and_hotel_list)
	TextView mTvGoOrgterm;
	@BindView(R.id.tv_goArrviTime_air_and_hotel_list)
	TextView mTvGoArrviTime;
	@BindView(R.id.tv_goDetterm_air_and_hotel_list)
	TextView mTvGoDetterm;
	@BindView(R.id.tv_goAirCangWei_air_and_hotel_list)
	TextView mTvGoAirCangWei;
	@BindView(R.id.tv_goChange_ticket_air_and_hotel_list)
	TextView mTvGoChangeTicket;
	@BindView(R.id.tv_orgterm_air_and_hotel_list_r)
	TextView mTvOrgterm;
	@BindView(R.id.tv_detterm_air_and_hotel_list_r)
	TextView mTvDetterm;
	@BindView(R.id.tv_hotelAddress_airline_and_hotel_list)
	TextView mTvHotelAddress;
	@BindView(R.id.tv_hotelNmae_airline_and_hotel_list)
	TextView mTvHotelNmae;
	@BindView(R.id.tv_hotelStar_airline_and_hotel_list)
	TextView mTvHotelStar;
	@BindView(R.id.tv_hoteldetail_airline_and_hotel_list)
	TextView mTvHoteldetail;
	@BindView(R.id.tv_include_service_airline_and_hotel_list)
	TextView mTvIncludeService;
	@BindView(R.id.tv_checkin_time_airline_and_hotel_list)
	TextView mTvCheckinTime;
	@BindView(R.id.tv_checkout_time_airline_and_hotel_list)
	TextView mTvCheckoutTime;
	@BindView(R.id.tv_totalprice_airline_and_hotel_list)
	TextView mTvTotalprice;
	@BindView(R.id.tv_totalday_air_and_hotel_list)
	TextView mTvTotalday;
	@BindView(R.id.tv_commit_airline_and_hotel_list)
	TextView mTvCommit;
	@BindView(R.id.tv_change_room_air_and_hotel_list)
	TextView mTvChangeRoom;
	@BindView(R.id.scroll_visible)
	ScrollView mScrollView;

	/**
	 * These search parameters are read once from the launch intent and reused both for the package
	 * request and for the change-flight requests.
	 */
	private String orgCity;
	private String detCity;
	private String detDate;
	private String orgDate;
	private String tripMode;
	private String hotelStar;
	private String peopleNum;
	private String roomNum;
	private TitleBar mTitleBar;

	/**
	 * Holds the ticket most recently delivered to onNewIntent; setGoText and setBackText read it,
	 * so it must be assigned before either runs.
	 */
	private AirTicket airTicket;

	/**
	 * Starts as an empty instance so the change-flight buttons never read null. Until a response
	 * with a package succeeds, commitOrder opens nothing.
	 */
	DisplayInfo display= new DisplayInfo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ButterKnife looks the views up in the current content view, so it can only work after
		// setContentLayout has called setContentView.
		ButterKnife.bind(this);
	}
	@Override
	public void setContentLayout() {
		// The layout is set before the request starts because the response callback writes into
		// these views.
		setContentView(R.layout.activity_airline_and_hotel_list);
		Intent intent = getIntent();
		// The "orgCity" extra is the only one checked: without it no request is made and the views
		// keep their layout contents, while with it the other extras are read unchecked and may be
		// null.
		if (intent != null && intent.hasExtra("orgCity")) {
			orgCity = intent.getStringExtra("orgCity");
			detCity = intent.getStringExtra("detCity");
			detDate = intent.getStringExtra("detDate");
			orgDate = intent.getStringExtra("orgDate");
			tripMode = intent.getStringExtra("tripMode");
			hotelStar = intent.getStringExtra("hotelStar");
			peopleNum = intent.getStringExtra("peopleNum");
			roomNum = intent.getStringExtra("roomNum");
			doAirlineAndHotelList();
		}
	}

	@Override
	public void initView() {
		// The title bar is looked up directly rather than through ButterKnife, so the binder does
		// not manage or clear it.
		mTitleBar = (TitleBar) findViewById(R.id.title_Bar);
		mTitleBar.setTitle("机加酒详情");
		mTitleBar.setTitleRight("热门推荐");
		mTitleBar.setBack(true);
	}

	private void setGoText() {
		// Binding again reassigns every bound field and sets fresh click listeners on the same
		// views.
		ButterKnife.bind(this);
		mTvGoairlineName.setText(airTicket.getAirCompanyStr());
		mTvGoairlineMode.setText((airTicket.getAirline()));
		// Characters 5 to 9 are kept, which for a yyyy-MM-dd string is the MM-dd part; a string
		// shorter than ten characters throws StringIndexOutOfBoundsException.
		mTvGoairlineTime.setText(airTicket.getStartdateStr().substring(5, 10));
		mTvGoStartTime.setText(airTicket.getStarttime());
		mTvGoArrviTime.setText(airTicket.getArrvitime());
		// The label is the first two characters of the city name followed by the terminal; a city
		// name shorter than two characters throws.
		mTvGoOrgterm.setText(airTicket.getOrgcityStr().substring(0, 2) + airTicket.getOrgterm());
		mTvGoDetterm.setText(airTicket.getDetcityStr().substring(0, 2) + airTicket.getDetterm());
		mTvGoAirCangWei.setText(airTicket.getCangweiDesc());
	}

	private void setBackText() {
		ButterKnife.bind(this);
		mTvBackairlineName.setText(airTicket.getAirCompanyStr());
		mTvBackairlineMode.setText((airTicket.getAirline()));
		mTvBackairlineTime.setText(airTicket.getStartdateStr().substring(5, 10));
		mTvBackStartTime.setText(airTicket.getStarttime());
		mTvBackArrviTime.setText(airTicket.getArrvitime());
		mTvOrgterm.setText(airTicket.getOrgcityStr().substring(0, 2) + airTicket.getOrgterm());
		mTvDetterm.setText(airTicket.getDetcityStr().substring(0, 2) + airTicket.getDetterm());
		mTvBackAirCangWe.setText(airTicket.getCangweiDesc());
	}
	private void doAirlineAndHotelList() {

		// When offline, only a toast is shown and the request is skipped; onNetChanged is empty,
		// so nothing here retries later.
		if (!NetUtil.isNetAvailable(getApplicationContext())) {
			showToast(getString(R.string.network_is_not_available));
		} else {
			// The dialog is dismissed in both onSuccessed and onPostFail, so each outcome of the
			// request closes it.
			showProgressDialog();

			// The dates go first, then the people and room counts, the hotel star and finally the
			// two cities; the order must match the signature of getAirlineAndHotelList.
			Request request = RequestMaker.getInstance().getAirlineAndHotelList(orgDate, detDate, peopleNum, roomNum, hotelStar,  orgCity, detCity);

			getNetWorkDate(request, new SubBaseParser<DisplayInfo>((Class<DisplayInfo>) DisplayInfo.class), new OnCompleteListener<DisplayInfo>(this) {

						@Override
						public void onSuccessed(DisplayInfo result, String resultString) {
							dismissProgressDialog();
							mScrollView.setVisibility(View.VISIBLE);
							// The result is stored before the null check, so commitOrder and
							// onNewIntent see the latest response even when it holds no package.
							display = result;
							// With no package the scroll view is still shown, and its text views
							// keep whatever they held before.
							if (result.getAirAndHotelInfo() == null) {
								return;
							}
							AirAndHotelInfo.GoDisplayTrip goDisplayTrip = result.getAirAndHotelInfo().getGoDisplayTrip();
							AirAndHotelInfo.BackDisplayTrip backDisplayTrip = result.getAirAndHotelInfo().getBackDisplayTrip();
							// airline is "code$company", cities are "code^name"
							String[] goAirline = goDisplayTrip.getAirline().split("\\$");
							String[] backAirline = backDisplayTrip.getAirline().split("\\$");
							// "$" and "^" are regex metacharacters, so they must be escaped for
							// split; unescaped, they would match positions rather than the
							// separator character.
							String[] goOrgCity = goDisplayTrip.getOrgcity().split("\\^");
							String[] backOrgCity = backDisplayTrip.getOrgcity().split("\\^");
							String[] goDetCity = goDisplayTrip.getDetcity().split("\\^");
							String[] backDetCity = backDisplayTrip.getDetcity().split("\\^");
							// For example "AB12$Carrier" splits into ["AB12", "Carrier"], giving
							// the name "Carrier" and the mode "AB12"; a value without "$" gives a
							// one-element array, and index 1 throws.
							mTvGoairlineName.setText(goAirline[1]);
							mTvBackairlineName.setText(backAirline[1]);
							mTvGoairlineMode.setText(goAirline[0]);
							mTvBackairlineMode.setText(backAirline[0]);
							// Both legs' dates come from the result's overall start and end dates,
							// not from the trips, and they are cut to characters 5 to 9 as in
							// setGoText.
							mTvGoairlineTime.setText(result.getStartdate().substring(5, 10));
							mTvBackairlineTime.setText(result.getEnddate().substring(5, 10));
							mTvGoStartTime.setText(goDisplayTrip.getStarttime());
							mTvBackStartTime.setText(backDisplayTrip.getStarttime());
							mTvGoArrviTime.setText(goDisplayTrip.getArrvitime());
							mTvBackArrviTime.setText(backDisplayTrip.getArrvitime());
							mTvGoOrgterm.setText(goOrgCity[1].substring(0, 2) + goDisplayTrip.getOrgterm());
							mTvOrgterm.setText(backOrgCity[1].substring(0, 2) + backDisplayTrip.getOrgterm());
							mTvGoDetterm.setText(goDetCity[1].substring(0, 2) + goDisplayTrip.getDetterm());
							mTvDetterm.setText(backDetCity[1].substring(0, 2) + backDisplayTrip.getDetterm());
							// The class text is only written when present, so otherwise the view
							// keeps its current text.
							if (StringUtil.isNotNull(goDisplayTrip.getCangweiDesc())) {
								mTvGoAirCangWei.setText(goDisplayTrip.getCangweiDesc());
							}
							if (StringUtil.isNotNull(backDisplayTrip.getCangweiDesc())) {
								mTvBackAirCangWe.setText(backDisplayTrip.getCangweiDesc());
							}
							HotelInfo hotelInfo = result.getAirAndHotelInfo().getHotelInfo();
							// The hotel-address view is given the package's destination city; the
							// hotel's street address is joined to its name on the next line.
							mTvHotelAddress.setText(result.getAirAndHotelInfo().getDetcity());
							mTvHotelNmae.setText(hotelInfo.getHotelname() + "   " + hotelInfo.getAddress());
							mTvHotelStar.setText(hotelInfo.getStar());
							mTvHoteldetail.setText(result.getRecommendHotel().getName());
							mTvIncludeService.setText(result.getRecommendHotel().getBreakfast() + "/" + result.getRecommendHotel().getBroadband());
							// The sale price is prefixed with a package-price label and the yuan
							// sign.
							mTvTotalprice.setText("套餐价:￥" + result.getAirAndHotelInfo().getSalePrice());

						}

						@Override
						public void onPostFail() {
							super.onPostFail();
							// On failure the scroll view's visibility is not changed here.
							dismissProgressDialog();
						}

					});
		}
	}
	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	/**
	 * These ids match the four views the generated binder attaches debounced listeners to.
	 */
	@OnClick({ R.id.tv_goChange_ticket_air_and_hotel_list, R.id.tv_backChange_ticket_air_and_hotel_list , R.id.tv_change_room_air_and_hotel_list,R.id.tv_commit_airline_and_hotel_list })

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_goChange_ticket_air_and_hotel_list:
			changeGoTicket();
			break;
		case R.id.tv_backChange_ticket_air_and_hotel_list:
			changeBackTicket();
			break;
		case R.id.tv_commit_airline_and_hotel_list:
			commitOrder();
			break;
		default:
			break;
		}
	}

	private void commitOrder() {
		// No package was found (this page already says so): there is nothing to order.
		if (display.getAirAndHotelInfo() == null) {
			return;
		}
		// The keys put into this bundle are the ones the order page reads, so renaming them on one
		// side breaks the handoff.
		Bundle bundle = new Bundle();

		// display includes any flights that onNewIntent has merged in, so the order uses the
		// chosen legs rather than the ones the server first offered.
		bundle.putSerializable("args_airline_and_hotel", display);
		bundle.putString("TRIPMODE", tripMode);
		bundle.putString("ROOMNUMBERS", roomNum);
		UIManager.turnToAct(AirlineAndHotelListActivity.this, FillAirlineAndHotelOrderActivity.class, bundle);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogUtil.log("onNewIntent执行");
		// setIntent makes later getIntent calls return this intent instead of the launch one.
		setIntent(intent);
		// "isGo" and "isBack" are the same extra keys the change-ticket methods put into their
		// bundles; the two checks are independent, so an intent carrying both updates both legs.
		if (intent != null && intent.hasExtra("isGo")) {
			airTicket = (AirTicket) intent.getSerializableExtra("args_obj_airticket");
			LogUtil.log("返回去数据");
			LogUtil.log(airTicket.getAirCompanyStr());
			// setGoText reads airTicket, so the ticket must be assigned first, as it is on the
			// line above.
			setGoText();
			// The package keeps the chosen flight too, so the order submits it.
			AirAndHotelInfo.GoDisplayTrip go = display.getAirAndHotelInfo() == null ? null
					: display.getAirAndHotelInfo().getGoDisplayTrip();
			if (go != null) {
				// The stored trip is rebuilt in the same "code$company" and "code^name" shapes the
				// response used; for example airline "AB12" and company "Carrier" become
				// "AB12$Carrier".
				go.setAirline(airTicket.getAirline() + "$" + airTicket.getAirCompanyStr());
				go.setOrgcity(airTicket.getOrgcity() + "^" + airTicket.getOrgcityStr());
				go.setDetcity(airTicket.getDetcity() + "^" + airTicket.getDetcityStr());
				go.setStarttime(airTicket.getStarttime());
				go.setArrvitime(airTicket.getArrvitime());
				go.setOrgterm(airTicket.getOrgterm());
				go.setDetterm(airTicket.getDetterm());
				go.setCangwei(airTicket.getCangwei());
				go.setCangweiDesc(airTicket.getCangweiDesc());
				go.setPlanetype(airTicket.getPlanetype());
				go.setPrice(airTicket.getPrice());
				go.setTaxfee(airTicket.getTaxfee());
				go.setFueltax(airTicket.getFueltax());
				// The timestamps are copied into the trip's existing date objects rather than
				// replacing them, so those objects must already be present.
				go.getStartdate().setTime(airTicket.getStartdate().getTime());
				go.getArrvidate().setTime(airTicket.getArrvidate().getTime());
			}
		}
		if (intent != null && intent.hasExtra("isBack")) {
			airTicket = (AirTicket) intent.getSerializableExtra("args_obj_airticket");
			LogUtil.log("返回返数据");
			setBackText();
			AirAndHotelInfo.BackDisplayTrip back = display.getAirAndHotelInfo() == null ? null
					: display.getAirAndHotelInfo().getBackDisplayTrip();
			if (back != null) {
				back.setAirline(airTicket.getAirline() + "$" + airTicket.getAirCompanyStr());
				back.setOrgcity(airTicket.getOrgcity() + "^" + airTicket.getOrgcityStr());
				back.setDetcity(airTicket.getDetcity() + "^" + airTicket.getDetcityStr());
				back.setStarttime(airTicket.getStarttime());
				back.setArrvitime(airTicket.getArrvitime());
				back.setOrgterm(airTicket.getOrgterm());
				back.setDetterm(airTicket.getDetterm());
				back.setCangwei(airTicket.getCangwei());
				back.setCangweiDesc(airTicket.getCangweiDesc());
				back.setPlanetype(airTicket.getPlanetype());
				// The return trip receives whole numbers: intValue drops any fractional part, so
				// 1234.5 becomes 1234, whereas the outbound trip takes the ticket's values
				// unchanged.
				back.setPrice(airTicket.getPrice().intValue());
				back.setTaxfee(airTicket.getTaxfee().intValue());
				back.setFueltax(airTicket.getFueltax().intValue());
				back.getStartdate().setTime(airTicket.getStartdate().getTime());
				back.getArrvidate().setTime(airTicket.getArrvidate().getTime());
			}
		}

	}

	/**
	 * The outbound chooser searches the original route on the outbound date, and the "isGo" flag
	 * tells onNewIntent which leg to update.
	 */
	private void changeGoTicket() {
		Bundle bundle = new Bundle();
		bundle.putString("orgCity", orgCity);
		bundle.putString("detCity", detCity);
		bundle.putString("orgDate", orgDate);
		bundle.putString("peopleNum", peopleNum);
		bundle.putBoolean("isGo", true);
		UIManager.turnToAct(AirlineAndHotelListActivity.this, ChangeFlightActivity.class, bundle);
	}

	private void changeBackTicket() {
		Bundle bundle = new Bundle();
		// The return leg swaps the cities and uses the return date, so a search from A to B asks
		// for flights from B to A on detDate.
		bundle.putString("orgCity", detCity);
		bundle.putString("detCity", orgCity);
		bundle.putString("orgDate", detDate);
		bundle.putString("peopleNum", peopleNum);
		bundle.putBoolean("isBack", true);
		UIManager.turnToAct(AirlineAndHotelListActivity.this, ChangeFlightActivity.class, bundle);
	}

}
