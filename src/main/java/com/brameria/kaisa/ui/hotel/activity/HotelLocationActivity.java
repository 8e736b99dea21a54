/*
 * Shows one hotel as a marker on a Baidu map, using the name and coordinates passed in the intent.
 * setContentLayout initialises the map SDK and reads the extras, then initView builds the marker
 * from them. The lifecycle overrides forward resume, pause and destroy to the MapView.
 */
package com.brameria.kaisa.ui.hotel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.framework.widget.TitleBar;

/***
 * 地图定位界面
 */
public class HotelLocationActivity extends BaseActivity {

	private TitleBar titleBar;

	private String hotelname, lat, lon;
	// 定位酒店地图
	private MapView bmapView;
	private BaiduMap mBaiduMap;

	@Override
	public void setContentLayout() {
		// The Baidu SDK must be initialised before the layout containing the MapView is inflated,
		// so this call comes before setContentView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_hotel_location);
		bmapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = bmapView.getMap();
		// 正常地图
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		Intent intent = getIntent();
		// If the extras are absent, the fields stay null and initView adds no marker.
		if (intent != null) {
			hotelname = intent.getStringExtra("hotelname");
			lat = intent.getStringExtra("lat");
			lon = intent.getStringExtra("lon");
			LogUtil.log("--3---hotelname----"+hotelname+"---lat----"+lat+"---lon----"+lon);
		}
	}

	@Override
	public void initView() {
		titleBar = (TitleBar) findViewById(R.id.tb_hotel_location);
		titleBar.setTitle("定位");
		titleBar.setBack(true);
		
		// The marker image is rendered from this inflated layout, so the hotel name text must be
		// set before fromView is called.
		View view = LayoutInflater.from(this).inflate(R.layout.icon_baidu_view, null);

		TextView textImgView = ((TextView) view.findViewById(R.id.tv_icon_baidu));
		textImgView.setText(hotelname);

		// Both coordinates must be non-empty. They are parsed as degrees, latitude first, and a
		// non-numeric value throws NumberFormatException.
		if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
			//定位点的坐标数据。
			LatLng point = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));

			// 利用view生成图标。
			BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);

			// 构造MarkerOptions对象，
			OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);

			// 调用地图的addOverlay()方法来在地图上显示一个Marker。
			mBaiduMap.addOverlay(option);
		}
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The MapView needs the activity's lifecycle forwarded to it, here and in onPause and
		// onDestroy.
		bmapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		bmapView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		bmapView.onDestroy();
	}
}
