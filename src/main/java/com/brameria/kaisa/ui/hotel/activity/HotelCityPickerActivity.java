/*
 * Provides a two-tab city picker in which a ViewPager holding a domestic and an international
 * fragment is linked to a TabLayout, with a search box above them. Selecting a tab moves the pager
 * and records the tab index in positioned. After each edit of the search box, a bundle is
 * broadcast through the CommonReceiver singleton with code 10002, keyed to the current tab
 * ("domext" or "inter"). The bundle carries "0" when the trimmed text is empty, or "1" plus the
 * keyword otherwise. The clear button empties the box, and the watcher then sends the empty-search
 * broadcast.
 */
package com.brameria.kaisa.ui.hotel.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.hotel.adapter.HotelCityAdapter;
import com.brameria.kaisa.ui.hotel.fragment.DomesticFragment;
import com.brameria.kaisa.ui.hotel.fragment.InternationalFragment;
import com.brameria.kaisa.ui.hotel.receiver.CommonReceiver;

import java.util.ArrayList;
import java.util.List;

public class HotelCityPickerActivity extends BaseActivity {
	private TitleBar m_titleBar;
	private TabLayout tl_hotel_city;
	private ViewPager vp_hotel_city;
	private EditText searchBox;// 搜索
	private ImageView clearBtn;
	private DomesticFragment domesticFragment;
	private InternationalFragment internationalFragment;
	/**
	 * Index of the tab last chosen through the listener; it defaults to 0, so a search typed
	 * before any tab is tapped is sent with the domestic key.
	 */
	private int positioned;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_hotel_city_picker);
	}

	@Override
	public void initView() {
		m_titleBar = (TitleBar) findViewById(R.id.tb_city);
		m_titleBar.setTitle(getString(R.string.select_city));
		m_titleBar.setBack(true);
		tl_hotel_city = (TabLayout) findViewById(R.id.tl_hotel_city);
		vp_hotel_city = (ViewPager) findViewById(R.id.vp_hotel_city);
		searchBox = (EditText) findViewById(R.id.et_search);
		clearBtn = (ImageView) findViewById(R.id.iv_search_clear);
		clearBtn.setOnClickListener(this);
		// The fragment list and the tab-name list are built in the same order, so the adapter
		// pairs index 0 with the domestic fragment and index 1 with the international one.
		HotelCityAdapter adapter = new HotelCityAdapter(getSupportFragmentManager(),
				getFragments(), getTabNames());
		vp_hotel_city.setAdapter(adapter);
		// With only two pages, a limit of 2 keeps both fragments retained when switching tabs.
		vp_hotel_city.setOffscreenPageLimit(2);
		tl_hotel_city.setupWithViewPager(vp_hotel_city);
		tl_hotel_city.setTabsFromPagerAdapter(adapter);
		tl_hotel_city.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				LogUtil.log("---rrr---------position---------------"
						+ tab.getPosition());
				vp_hotel_city.setCurrentItem(tab.getPosition());
				// afterTextChanged reads this value to decide which bundle key the search
				// broadcast uses.
				positioned = tab.getPosition();

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}

		});
		searchBox.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// Only indexes 0 and 1 have tabs; any other value sends nothing and leaves the
				// clear button unchanged.
				if( positioned==0||positioned==1){
					// Trimming makes whitespace-only input count as empty, so "  " hides the clear
					// button and sends the clear broadcast.
					String keyword = s.toString().trim();
				if (TextUtils.isEmpty(keyword)) {
					clearBtn.setVisibility(View.GONE);
					// 清除搜索
					if(positioned==0){
						LogUtil.log("-----00-----position---------------"+positioned);
						Bundle domextBundle=new Bundle();
						// A "0" flag with no keyword tells the listening side that the domestic
						// search was cleared.
						domextBundle.putString("domext", "0");
						CommonReceiver.getInstance().sendBroadCastReceiver(HotelCityPickerActivity.this, 10002, domextBundle);
					}else if(positioned==1){
						LogUtil.log("-----01-----position---------------"+positioned);
						Bundle interBundle=new Bundle();
						// Same clear signal as the domestic branch, but under the "inter" key.
						interBundle.putString("inter", "0");
						CommonReceiver.getInstance().sendBroadCastReceiver(HotelCityPickerActivity.this, 10002, interBundle);
						
					}
					
				} else {
					clearBtn.setVisibility(View.VISIBLE);
					if(positioned==0){
						LogUtil.log("-----10-----position---------------"+positioned);
						// 国内
						 Bundle domextBundles = new Bundle();
						 // For input " sh " on tab 0, this sends domext="1" and keyword="sh".
						 domextBundles.putString("domext", "1");
						 domextBundles.putString("keyword", keyword);
						CommonReceiver.getInstance().sendBroadCastReceiver(
								HotelCityPickerActivity.this, 10002,domextBundles);
					}else if(positioned==1){
						LogUtil.log("-----11-----position---------------"+positioned);
						// 国外
						 Bundle interBundles = new Bundle();
						 interBundles.putString("inter", "1");
						 interBundles.putString("keyword",keyword);
						CommonReceiver.getInstance().sendBroadCastReceiver(
								HotelCityPickerActivity.this, 10002,interBundles);
					}
					
				}
				}
				
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_search_clear:
			// Setting empty text fires afterTextChanged, which sends the "0" broadcast for the
			// current tab.
			searchBox.setText("");
			clearBtn.setVisibility(View.GONE);

			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes this activity from the CommonReceiver singleton so the singleton no longer
		// refers to a destroyed activity.
		CommonReceiver.getInstance().unRegisterMyReceiver(this);
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {
	}

	/**
	 * The order must match getFragments, because the adapter matches titles to pages by position.
	 */
	private List<String> getTabNames() {
		List<String> list = new ArrayList<>();
		list.add("国内");
		list.add("国际");
		return list;
	}

	/**
	 * Also keeps both fragments in fields; each call creates new instances, so it is called only
	 * once, from initView.
	 */
	private List<Fragment> getFragments() {
		List<Fragment> list = new ArrayList<Fragment>();
		domesticFragment = new DomesticFragment();
		internationalFragment = new InternationalFragment();
		list.add(domesticFragment);
		list.add(internationalFragment);
		return list;
	}
}
