/*
 * Shows a hotel's introduction. setContentLayout inflates the layout, binds the views through
 * Butter Knife, and reads hotelname, hotelId, address, phone, lat and lon from the launching
 * intent. initView sets the title, makes the map image clickable and requests the hotel details by
 * hotelId. On success, the policy text shows introeditor followed by hotel_description, while
 * address and phone come from the intent rather than the response. The service list comes from
 * service_description. Tapping the map opens HotelLocationActivity with the name and coordinates.
 */
package com.brameria.kaisa.ui.hotel.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.hotel.bean.HotelIntroduce;
import com.brameria.kaisa.ui.hotel.bean.HotelIntroduceResponse;
import com.brameria.kaisa.widget.ShowListView;

import java.util.List;

public class HotelIntroduceActivity extends BaseActivity {

	// 酒店介绍界面

	@BindView(R.id.tv_hotel_introduce)
	TitleBar titleBar;

	@BindView(R.id.tv_availpolicy)
	TextView tv_Availpolicy;

	@BindView(R.id.tv_introduce_address)
	TextView tv_IntroduceAddress;

	@BindView(R.id.iv_hotelintroduce_map)
	ImageView iv_hotelintroduce_map;

	@BindView(R.id.tv_introduce_phone)
	TextView tv_IntroducePhone;

	@BindView(R.id.sv_introduce_service)
	ShowListView sv_IntroduceService;

	/**
	 * Holds the service entries from the response; it is assigned only in the success callback.
	 */
	private List<HotelIntroduce> hotelIntroducelist;
	private String hotelname;

	
	/**
	 * The coordinates stay as the strings received and are forwarded unchanged to
	 * HotelLocationActivity.
	 */
	private String lat;
	private String lon;

	private String hotel_description;
	private String introeditor;
	private String availpolicy;
	private String address;
	private String phone;
	private String hotelId;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_hotel_introduce);
		// Binding runs after setContentView so that the annotated views are present in the
		// inflated layout.
		ButterKnife.bind(this);
		Intent intent = getIntent();
		// Without an intent, all six extras stay null.
		if (intent != null) {
			hotelname = intent.getStringExtra("hotelname");
			hotelId = intent.getStringExtra("hotelId");
			address = intent.getStringExtra("address");
			phone = intent.getStringExtra("phone");
			lat = intent.getStringExtra("lat");
			lon = intent.getStringExtra("lon");
		}
		LogUtil.log("--2---hotelname----" + hotelname + "---lat----" + lat
				+ "---lon----" + lon);
	}

	@Override
	public void initView() {
		titleBar.setTitle("酒店介绍");
		titleBar.setBack(true);
		 // The activity is its own click listener; the map tap is handled in onClick.
		 iv_hotelintroduce_map.setOnClickListener(this);
		doHotelIntroduceRequest();
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_hotelintroduce_map:
			Intent locationIntent = new Intent(HotelIntroduceActivity.this,
					HotelLocationActivity.class);
			locationIntent.putExtra("hotelname", hotelname);
			locationIntent.putExtra("lat", lat);
			locationIntent.putExtra("lon", lon);
			startActivity(locationIntent);
			break;

		default:
			break;
		}
	}

	private void doHotelIntroduceRequest() {

		// When offline, no dialog is shown and no request is made, so the text views keep their
		// layout contents.
		if (NetUtil.isNetAvailable(getApplicationContext())) {
			showProgressDialog();
			Request request = RequestMaker.getInstance()
					.getHotelqueryHotelDetails(hotelId);
			// The parser turns the reply into a HotelIntroduceResponse, which is passed to
			// onSuccessed.
			getNetWorkDate(request, new SubBaseParser<>(
					HotelIntroduceResponse.class),
					new OnCompleteListener<HotelIntroduceResponse>(this) {

						@Override
						public void onSuccessed(
								HotelIntroduceResponse result, String resultString) {
							// The dialog is dismissed in both the success and the failure
							// callback.
							dismissProgressDialog();
							
							
							
							hotel_description = result.hotel_description;
							introeditor = result.introeditor;
							availpolicy = result.availpolicy;
							hotelIntroducelist = result.service_description;

						
							
							// A null part becomes an empty string; for example, introeditor "A"
							// with a null description shows "A" followed by a newline.
							tv_Availpolicy.setText((introeditor == null ? "" : introeditor) + "\n"
									+ (hotel_description == null ? "" : hotel_description));
							tv_IntroduceAddress.setText(address);
							tv_IntroducePhone.setText(phone);
							// A new adapter is set for each successful response.
							IntroduceAdapter introduceAdapter = new IntroduceAdapter(
									HotelIntroduceActivity.this,
									hotelIntroducelist);
							sv_IntroduceService.setAdapter(introduceAdapter);

						}

						@Override
						public void onPostFail() {
							dismissProgressDialog();
						}
					});

		}

	}

	/**
	 * List adapter with one row per HotelIntroduce, showing a category label and a description.
	 */
	class IntroduceAdapter extends BaseAdapter {

		private Context context;
		private List<HotelIntroduce> mlist;

		public IntroduceAdapter(Context context, List<HotelIntroduce> list) {
			this.context = context;
			mlist = list;
		}

		@Override
		public int getCount() {
			return mlist.size();
		}

		@Override
		public Object getItem(int position) {
			return mlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Item IDs are simply the row positions.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// First use inflates the row and caches its two TextViews in the tag; recycled rows
			// reuse the cached holder instead of searching again.
			if (convertView == null) {

				viewHolder = new ViewHolder();
				// Inflating with a null parent means the row root's layout_* attributes from XML
				// are not applied.
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_hotelintroduce, null);
				viewHolder.iv_itemintroduce_type = (TextView) convertView
						.findViewById(R.id.iv_itemintroduce_type);
				viewHolder.iv_itemintroduce_descripe = (TextView) convertView
						.findViewById(R.id.iv_itemintroduce_descripe);
				convertView.setTag(viewHolder);
			} else {

				viewHolder = (ViewHolder) convertView.getTag();
			}
			HotelIntroduce hotelIntroduce = mlist.get(position);

			// Type codes "0" to "4" map to category labels. Any other code clears the label.
			// type must not be null.
			if (hotelIntroduce.type.equals("0")) {
				viewHolder.iv_itemintroduce_type.setText("餐饮设施:");
			} else if (hotelIntroduce.type.equals("1")) {
				viewHolder.iv_itemintroduce_type.setText("会议设施:");
			} else if (hotelIntroduce.type.equals("2")) {
				viewHolder.iv_itemintroduce_type.setText("休闲设施:");
			} else if (hotelIntroduce.type.equals("3")) {
				viewHolder.iv_itemintroduce_type.setText("房间设施:");
			} else if (hotelIntroduce.type.equals("4")) {
				viewHolder.iv_itemintroduce_type.setText("酒店设施:");
			} else {
				viewHolder.iv_itemintroduce_type.setText("");
			}

			// The description is shown whatever the type code is.
			viewHolder.iv_itemintroduce_descripe
					.setText(hotelIntroduce.describe);
			return convertView;
		}

		class ViewHolder {

			TextView iv_itemintroduce_type;
			TextView iv_itemintroduce_descripe;
		}
	}
}
