/*
 * Shows the trip screen: a titled tab bar over a pager of two ChildTripFragment pages, built in
 * initView from fragment and label lists in matching order. Each visibility change of this
 * fragment is broadcast as a sticky TripRefreshEvent, which the child pages use to decide whether
 * to load.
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
import com.brameria.kaisa.framework.adapter.FmPageAdapter;
import com.brameria.kaisa.framework.eventbus.TripRefreshEvent;
import com.brameria.kaisa.framework.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:飞机，行程
 */
public class AirTripFragment extends BaseFragment {
    @BindView(R.id.tb_tripfragment)
    TitleBar titleBar;
    @BindView(R.id.tl_tripfragment)
    TabLayout tabLayout;
    @BindView(R.id.vp_tripfragment)
    ViewPager viewPager;

    private ChildTripFragment child1TripFragment;
    private ChildTripFragment child2TripFragment;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posted sticky, so a child that registers later still gets the latest visibility at once.
        // False is posted as well as true, so children record the parent as hidden and skip
        // loading.
        EventBus.getDefault().postSticky(new TripRefreshEvent(isVisibleToUser));
    }

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fragment_air_trip;
    }

    @Override
    public void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        titleBar.setTitle("行程");
        // Fragments and tab labels must stay in the same order: pager position 0 is the child with
        // index 0, and position 1 is the child with index 1.
        FmPageAdapter tripPageAdapter = new FmPageAdapter(getChildFragmentManager(), getFragments(), getTabNames());
        viewPager.setAdapter(tripPageAdapter);
        // With only two pages, a limit of 1 keeps both children alive while swiping.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(tripPageAdapter);

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    private List<String> getTabNames() {
        List<String> list = new ArrayList<>();
        list.add("待出行");
        list.add("历史行程");
        return list;
    }

    private List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        // Each child uses the index given here to choose its request filters.
        child1TripFragment = ChildTripFragment.newInstance(0);
        child2TripFragment = ChildTripFragment.newInstance(1);
        list.add(child1TripFragment);
        list.add(child2TripFragment);
        return list;
    }

    @Override
    protected void lazyLoad() {
    }

}
