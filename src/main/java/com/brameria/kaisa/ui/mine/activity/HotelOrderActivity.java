/*
 * Shows the hotel-order screen: a title bar with a back button above a ViewPager whose pages come
 * from HotelOrderAdapter, with a PagerSlidingTabHO strip following the pager. Views are bound in
 * setContentLayout, and initView uses them, so initView depends on setContentLayout having run
 * first.
 */
package com.brameria.kaisa.ui.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.mine.adapter.HotelOrderAdapter;
import com.brameria.kaisa.widget.pagerslidetab.PagerSlidingTabHO;

public class HotelOrderActivity extends BaseActivity {

    @BindView(R.id.tb_hotelorder)
    TitleBar tb_hotelorder;
    @BindView(R.id.pagerSlidingTab_hotelorder)
    PagerSlidingTabHO pagerSlidingTab_hotelorder;
    @BindView(R.id.viewPager_hotelorder)
    ViewPager viewPager_hotelorder;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_hotel_order);
        // Binding has to follow setContentView, since before it the layout has no views to find.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

        tb_hotelorder.setTitle("酒店订单");
        tb_hotelorder.setBack(true);

        viewPager_hotelorder.setAdapter(new HotelOrderAdapter(
                getSupportFragmentManager(), this));
        // The strip is attached after setAdapter, so it receives a pager that already has its
        // pages.
        pagerSlidingTab_hotelorder.setViewPager(viewPager_hotelorder);
    }

    @Override
    public void onNetChanged(boolean netConnected, boolean isPreNetConnected) {

    }

    @Override
    public void onClick(View v) {

    }

}
