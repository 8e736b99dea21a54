/*
 * Supplies the three pages of a hotel-order ViewPager. Each position gets its fragment from
 * HotelOrderFragmentFactory and its tab title from TITLES at the same index, so the factory and
 * this array must agree on order and count.
 */
package com.brameria.kaisa.ui.mine.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brameria.kaisa.ui.mine.fragment.HotelOrderFragmentFactory;

/**
 * 我的酒店订单：全部、待审核、待付款
 */
public class HotelOrderAdapter extends FragmentPagerAdapter {

    /**
     * The order fixes page indexes 0 to 2, and getCount returns this length.
     */
    private static final String[] TITLES = {"全部", "待审核", "待付款"};

    public HotelOrderAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return HotelOrderFragmentFactory.create(position);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
