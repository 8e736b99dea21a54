/*
 * Shows orders in three tabs, each an OrdersFragment created with the index 0, 1 or 2. initView
 * finds the views and builds an FmPageAdapter from getFragments and getTabNames, whose lists line
 * up by position. It then links the TabLayout to the pager. The three fragment fields keep
 * references to the pages created in getFragments.
 */
package com.brameria.kaisa.ui.mine.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.adapter.FmPageAdapter;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.mine.fragment.OrdersFragment;

import java.util.ArrayList;
import java.util.List;

public class MineOrderActivity extends BaseActivity {
	private TitleBar tb_airline_hotel;
	private TabLayout tl_tripfragment;
	ViewPager viewPager;
	OrdersFragment mineOrdersFragment;
	OrdersFragment planeordersFragment;
	OrdersFragment hotelordersFragment;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_mineorder);

	}

	@Override
	public void initView() {
		// Must run first, because the title bar, tab layout and pager fields stay null until it
		// does.
		findviewById();
		tb_airline_hotel.setTitle("机票订单");
		tb_airline_hotel.setBack(true);
		FmPageAdapter tripPageAdapter = new FmPageAdapter(
				getSupportFragmentManager(), getFragments(), getTabNames());
		viewPager.setAdapter(tripPageAdapter);
		// With three pages, a limit of 2 keeps both other pages alive from any tab, so no page is
		// destroyed while switching tabs.
		viewPager.setOffscreenPageLimit(2);
		tl_tripfragment.setupWithViewPager(viewPager);
		tl_tripfragment.setTabsFromPagerAdapter(tripPageAdapter);

	}

	@Override
	public void onNetChanged(boolean netConnected, boolean isPreNetConnected) {

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * The order must match getFragments: title i labels the fragment at index i, so "全部订单" goes
	 * with index 0.
	 */
	private List<String> getTabNames() {
		List<String> list = new ArrayList<String>();
		list.add("全部订单");
		list.add("待审核");
		list.add("待付款");
		return list;
	}

	/**
	 * Each call creates three new fragments and points the three fields at them.
	 */
	private List<Fragment> getFragments() {
		List<Fragment> list = new ArrayList<Fragment>();
		mineOrdersFragment = OrdersFragment.newInstance(0);
		planeordersFragment = OrdersFragment.newInstance(1);
		hotelordersFragment = OrdersFragment.newInstance(2);
		list.add(mineOrdersFragment);
		list.add(planeordersFragment);
		list.add(hotelordersFragment);
		return list;
	}

	public void findviewById() {
		tb_airline_hotel = (TitleBar) findViewById(R.id.tb_airline_hotel);
		tl_tripfragment = (TabLayout) findViewById(R.id.tl_tripfragment);
		viewPager = (ViewPager) findViewById(R.id.vp_tripfragment);
	}
}
