/*
 * Shows a three-tab screen for reviewing flight orders, with one PlaneOrderFragment per tab,
 * created with index 0, 1 or 2. initView first resolves the views, then sets the title and back
 * button. It then builds an FmPageAdapter from the fragment list and the tab-name list and
 * attaches it to the ViewPager, and links the TabLayout to that pager so tapping a tab and swiping
 * pages stay in step.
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
import com.brameria.kaisa.ui.mine.fragment.PlaneOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class PlaneOrderLookActivity1 extends BaseActivity{
	
	
	 private TitleBar tb_airline_hotel;
    private TabLayout tl_tripfragment;
    private ViewPager vp_tripfragment;
    PlaneOrderFragment orderFragment0;
    PlaneOrderFragment	orderFragment1;
    PlaneOrderFragment orderFragment2;



	
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_planeorderlook);
	}

	@Override
	public void initView() {
		// The three view fields start out null, so this lookup has to run before the title bar,
		// pager or tab layout is used below.
		findviewById();
		tb_airline_hotel.setTitle("审核-机票订单");
		tb_airline_hotel.setBack(true);
		//设置适配器  适配数据
	        FmPageAdapter tripPageAdapter = new FmPageAdapter(getSupportFragmentManager(),getFragments(),getTabNames());
	        // getFragments and getTabNames build their lists in the same order, so position 0
	        // pairs the index-0 fragment with the first label. With three pages and an offscreen
	        // limit of 2, the ViewPager keeps every page alive while any one is shown.
	        vp_tripfragment.setAdapter(tripPageAdapter);
	        //ViewPager的缓存为2帧
	        vp_tripfragment.setOffscreenPageLimit(2);
	        //TabLayout 添加到 ViewPager
	        tl_tripfragment.setupWithViewPager(vp_tripfragment);
	        //设置Tabs
	        tl_tripfragment.setTabsFromPagerAdapter(tripPageAdapter);
	}

	@Override
	public void onNetChanged(boolean isNetConnect, boolean isConnected) {

	}

	@Override
	public void onClick(View v) {

	}
	
	 public void findviewById() {
	        tb_airline_hotel= (TitleBar) findViewById(R.id.tb_airline_hotel);
	        tl_tripfragment= (TabLayout) findViewById(R.id.tl_tripfragment);
	        vp_tripfragment= (ViewPager) findViewById(R.id.vp_tripfragment);
	    }

	    /**
	     * Tab labels in display order; changing the order or count here needs the same change in
	     * getFragments.
	     */
	    private List<String> getTabNames() {
	        List<String> list = new ArrayList<String>();
	        list.add("待审核");
	        list.add("已通过");
	        list.add("已拒绝");
	        return list;
	    }

	    /**
	     * Each call creates three new fragments and also stores them in the orderFragment fields,
	     * replacing any earlier ones.
	     */
	    private List<Fragment> getFragments() {
	        List<Fragment> list = new ArrayList<Fragment>();
	         orderFragment0 = PlaneOrderFragment.newInstance(0);
	         orderFragment1 = PlaneOrderFragment.newInstance(1);
	         orderFragment2 = PlaneOrderFragment.newInstance(2);
	        list.add(orderFragment0);
	        list.add(orderFragment1);
	        list.add(orderFragment2);
	        return list;
	    }

}
