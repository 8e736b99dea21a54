/*
 * Hosts the flight-search screen: an image banner above tabs paired with a ViewPager of one-way,
 * round-trip and multi-trip fragments. initView creates the fragments through getFragments, links
 * tabs to pages and sets defaults of tomorrow's date and a fixed origin and destination. Results
 * for the CODE_ request codes arrive in onActivityResult, which stores the choice in this
 * activity's fields and pushes it into the fragments. That keeps the departure date and first-leg
 * cities the same across all three tabs.
 */
package com.brameria.kaisa.ui.airticket.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.adapter.FmPageAdapter;
import com.brameria.kaisa.framework.util.DateUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.airticket.fragment.MultiTripFragment;
import com.brameria.kaisa.ui.airticket.fragment.OneWayFragment;
import com.brameria.kaisa.ui.airticket.fragment.RoundTripFragment;
import com.brameria.kaisa.ui.city.model.City;
import com.brameria.kaisa.ui.home.holder.NetworkImageHolderView;

import java.util.ArrayList;
import java.util.List;

/***
 * 机票预订
 *
 */
public class FlightQueryActivity extends BaseActivity
{	

	/** 国内机票单程日期 */
	public static final int CODE_CHOOSE_DATE_ONE_WAY = 101;
	/** 往返大日期 */
	public static final int CODE_CHOOSE_DATE_ROUND_TRIP = 102;
	/** 返回那天的选择日期 */
	public static final int CODE_CHOOSE_DATE_RETURN_ROUND_TRIP = 103;
	/** 多程多 日期 */
	public static final int CODE_CHOOSE_DATE_MULTI_TRIP = 104;
	/** 出发城市**/
	public static final int CODE_CHOOSE_ORGCITY = 105;
	/** 到达城市**/
	public static final int CODE_CHOOSE_DETCITY = 106;
	/**多程出发城市1 **/
	public static final int CODE_CHOOSE_ORGCITY_MULTI_TRIP = 107;
	/**多程到达城市1 **/
	public static final int CODE_CHOOSE_DETCITY_MULTI_TRIP= 108;
	private TabLayout tabLayout;
	private TitleBar titleBar;
	private ViewPager viewPager;
	private OneWayFragment oneWayFragment;
	private RoundTripFragment roundTripFragment;
	/**
	 * Shared departure date; it is replaced by one-way and round-trip date results but not by the
	 * multi-trip second date.
	 */
	public String startDate;
	private MultiTripFragment multiTripFragment;
	private ConvenientBanner convenientBanner;
	/**
	 * Public first-leg cities, set to defaults in initView and replaced by the origin and
	 * destination picker results.
	 */
	public City orgCity,detCity;
	private City orgCity2Multi,detCity2Multi;
	/**
	 * Static, so one value is shared across instances. This class only reads it, handing it to all
	 * three fragments on every tab selection.
	 */
	public static int travelType = 0;

    //图片资源
    private List<String> getBannerImages() {
        List<String> list = new ArrayList<>();
        list.add("http://img2.imgtn.bdimg.com/it/u=3093785514,1341050958&fm=21&gp=0.jpg");
        list.add("http://img2.3lian.com/2014/f2/37/d/40.jpg");
        list.add("http://d.3987.com/sqmy_131219/001.jpg");
        list.add("http://img2.3lian.com/2014/f2/37/d/39.jpg");
        list.add("http://f.hiphotos.baidu.com/image/h%3D200/sign=1478eb74d5a20cf45990f9df460b4b0c/d058ccbf6c81800a5422e5fdb43533fa838b4779.jpg");
        list.add("http://f.hiphotos.baidu.com/image/pic/item/09fa513d269759ee50f1971ab6fb43166c22dfba.jpg");

        return list;
    }
    @Override
	public void setContentLayout()
	{
		setContentView(R.layout.activity_flight_query);
	}

	@Override
	public void initView()
	{
		bindViews();
		titleBar.setTitle(getString(R.string.flight_booking));
		titleBar.setBack(true);

        //设置广告滚动组件
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, getBannerImages())
                .setPageIndicator(new int[]{R.mipmap.ico_dot_not_selected, R.mipmap.ico_dot_selected});

        // getFragments is called only here and creates the three fragment fields that
        // onTabSelected and onActivityResult use. Tab names come in the same order, so tab i
        // titles page i.
        FmPageAdapter ticketBookPageAdapter = new FmPageAdapter(getSupportFragmentManager(), getFragments(), getTabNames());
        viewPager.setAdapter(ticketBookPageAdapter);
        // A limit of 2 with three pages keeps every page's view retained while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(ticketBookPageAdapter);

        // This listener moves the ViewPager to the chosen tab itself, after pushing travelType
        // into every fragment.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                oneWayFragment.setTravelType(travelType);
                roundTripFragment.setTravelType(travelType);
                multiTripFragment.setTravelType(travelType);

                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
		// 默认日期为明天
        String currentDate = DateUtil.getCurrentDate();
        // The current date string is turned into a Calendar, moved forward one day and formatted
        // back, so the default departure is tomorrow.
        startDate = DateUtil.getCalendar(DateUtil.getAfterDay(DateUtil.setCalendar(currentDate), 1));
		// 默认出发城市为北京、到达城市为上海
		orgCity = new City("北京", "beijing", "PEK");
		detCity = new City("上海", "shanghai", "SHA");
	}

	private void bindViews()
	{
		titleBar = (TitleBar) findViewById(R.id.tb_airline_booking);
		convenientBanner = (ConvenientBanner) findViewById(R.id.banner_airline_booking);
		tabLayout = (TabLayout) findViewById(R.id.tl_airticket_booking);
		viewPager = (ViewPager) findViewById(R.id.vp_airticket_booking);

	}

	@Override
	public void onNetChanged(boolean isNetConnect, boolean isPreNetConnect)
	{
	}

	@Override
	public void onClick(View v)
	{
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed picker leaves all fields and fragments as they were.
		if (resultCode == RESULT_OK)
		{
			switch (requestCode)
			{
				case CODE_CHOOSE_DATE_ONE_WAY:
					// A one-way date goes to all three fragments, so every tab shows the same
					// departure.
					startDate = data.getStringExtra("date_one_way");
					oneWayFragment.setTimeOneWay(startDate);
					roundTripFragment.setTimeOneWay(startDate);
					multiTripFragment.setTimeOneWay(startDate);
					break;
				case CODE_CHOOSE_DATE_ROUND_TRIP:
					String dateRoundTripTemp = data.getStringExtra("date_round_trip");
					// The round-trip result holds departure and return joined by a comma, e.g.
					// "D1,D2". D1 becomes the shared startDate, while D2 goes only to the
					// round-trip fragment as its return date.
					String[] split = dateRoundTripTemp.split(",");
					startDate = split[0];
					oneWayFragment.setTimeOneWay(startDate);
					multiTripFragment.setTimeOneWay(startDate);

					roundTripFragment.setTimeOneWay(startDate);
					roundTripFragment.setReturnTime(split[1]);
					break;
				case CODE_CHOOSE_DATE_MULTI_TRIP:
					// The multi-trip second date arrives under the same "date_one_way" key, but it
					// only sets the multi-trip fragment's second date and leaves startDate alone.
					String date2 = data.getStringExtra("date_one_way");
					multiTripFragment.setTime2(date2);
					break;
				case CODE_CHOOSE_ORGCITY:
					orgCity = (City)data.getSerializableExtra("picked_city");
					oneWayFragment.setOrgCity(orgCity);
					roundTripFragment.setOrgCity(orgCity);
					multiTripFragment.setOrgCity1(orgCity);
					break;
				case CODE_CHOOSE_DETCITY:
					detCity = (City)data.getSerializableExtra("picked_city");
					oneWayFragment.setDetCity(detCity);
					roundTripFragment.setDetCity(detCity);
					multiTripFragment.setDetCity1(detCity);
					break;
				case CODE_CHOOSE_ORGCITY_MULTI_TRIP:
					// Second-leg cities reach only the multi-trip fragment and do not affect the
					// shared orgCity or detCity.
					orgCity2Multi = (City)data.getSerializableExtra("picked_city");
					multiTripFragment.setOrgCity2(orgCity2Multi);
					
					break;

				case CODE_CHOOSE_DETCITY_MULTI_TRIP:
					detCity2Multi = (City)data.getSerializableExtra("picked_city");
					multiTripFragment.setDetCity2(detCity2Multi);
					break;

				// Request codes not listed here leave the state unchanged.
				default:
					break;
			}
		}
	}
	//tabs
	private List<String> getTabNames() {
		// The order must match getFragments, because the adapter pairs each name with the fragment
		// at the same index.
		List<String> list = new ArrayList<>();
		list.add(getString(R.string.one_way));
		list.add(getString(R.string.round_trip));
		list.add(getString(R.string.multi_trip));
		return list;
	}

	//fragments
	private List<Fragment> getFragments() {
		List<Fragment> list = new ArrayList<>();
		// Each call makes new fragments and overwrites the fields, so calling it again would leave
		// the fields out of step with the adapter's pages.
		oneWayFragment = new OneWayFragment();
		roundTripFragment = new RoundTripFragment();
		multiTripFragment = new MultiTripFragment();

		list.add(oneWayFragment);
		list.add(roundTripFragment);
		list.add(multiTripFragment);
		return list;
	}


}
