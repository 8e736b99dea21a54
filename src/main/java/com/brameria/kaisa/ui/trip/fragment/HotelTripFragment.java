/*
 * Hosts two hotel-trip lists as pages of a ViewPager with a TabLayout above it, set up once the
 * layout's views are bound. initView binds the views and builds an adapter from parallel fragment
 * and title lists. It then links the tabs to the pager so that choosing a tab changes the page.
 * The page fragments are created anew on each initView and also kept in fields.
 */
package com.brameria.kaisa.ui.trip.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseFragment;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.ui.hotel.adapter.HotelCityAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotelTripFragment extends BaseFragment {

    @BindView(R.id.tl_tripfragment_hotel)
    TabLayout tabLayout;
    @BindView(R.id.vp_tripfragment_hotel)
    ViewPager viewPager;
    private HotelStayTripFragment hotelStayTripFragment;
    private HotelHistoryTripFragment hotelHistoryTripFragment;

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        // Layout that must contain both the tab and pager views bound in initView.
        return R.layout.fragment_hotel_trip;
    }

    @Override
    public void initView(View view) {
        // Binding has to come first, because tabLayout and viewPager stay null until this call
        // fills them from the view.
        ButterKnife.bind(this, view);
        // Fragments and tab names are matched by index, so both lists must keep the same order.
        // Index 0 is the pending-trip list ("待出行") and index 1 is history ("历史行程").
        // The pager's pages are this fragment's children, so it uses the child fragment manager.
        HotelCityAdapter hotelCityAdapter = new HotelCityAdapter(getChildFragmentManager(), getFragments(), getTabNames());
        viewPager.setAdapter(hotelCityAdapter);
        // With only two pages, a limit of 2 keeps both fragments' views alive, so switching tabs
        // does not destroy and rebuild either page.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // The tabs are rebuilt from the adapter's titles, giving the names from getTabNames in the
        // same order.
        tabLayout.setTabsFromPagerAdapter(hotelCityAdapter);
        // Tapping a tab logs its index and moves the pager to the page at the same index.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtil.log("---rrr---------position---------------" + tab.getPosition());
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private List<String> getTabNames() {
        List<String> mStringList = new ArrayList<>();
        mStringList.add("待出行");
        mStringList.add("历史行程");
        return mStringList;
    }

    /**
     * Each call makes new fragment instances and stores them in the fields, replacing any left
     * over from an earlier call.
     */
    private List<Fragment> getFragments() {
        List<Fragment> mFragments = new ArrayList<>();
        hotelStayTripFragment = new HotelStayTripFragment();
        hotelHistoryTripFragment = new HotelHistoryTripFragment();
        mFragments.add(hotelStayTripFragment);
        mFragments.add(hotelHistoryTripFragment);
        return mFragments;

    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean isMobile) {

    }

    @Override
    protected void lazyLoad() {

    }
}
