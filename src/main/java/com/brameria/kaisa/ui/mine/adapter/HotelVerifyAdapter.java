/*
 * Supplies the three pages of an order-review ViewPager. Each position gets its fragment from
 * HotelVerifyFragmentFactory and its title from TITLES at the same index, so the factory and this
 * array must match in order and size.
 */
package com.brameria.kaisa.ui.mine.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brameria.kaisa.ui.mine.fragment.HotelVerifyFragmentFactory;

/**
 * 我审核的酒店订单：待审核、已通过、已驳回
 */
public class HotelVerifyAdapter extends FragmentPagerAdapter {

    /**
     * The array length is the page count; an index past it throws in getPageTitle.
     */
    private static final String[] TITLES = {"待审核", "已通过", "已驳回"};

    public HotelVerifyAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return HotelVerifyFragmentFactory.create(position);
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
