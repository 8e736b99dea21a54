/*
 * Pages the city-list fragments with their tab titles. All paging behavior comes from
 * FmPageAdapter; this subclass only passes the fragment and title lists through.
 */
package com.brameria.kaisa.ui.hotel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brameria.kaisa.framework.adapter.FmPageAdapter;

import java.util.List;

/**
 * 酒店城市（国内、国际）和酒店行程的分页
 */
public class HotelCityAdapter extends FmPageAdapter {

    public HotelCityAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
