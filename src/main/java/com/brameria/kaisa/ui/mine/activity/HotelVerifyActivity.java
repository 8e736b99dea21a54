/*
 * Shows the hotel-order review screen: a title bar with a back button over a ViewPager filled by
 * HotelVerifyAdapter, with a PagerSlidingTabHV strip following the pager. Views are looked up with
 * findViewById inside initView, not through a binder. They can only be found once setContentLayout
 * has set activity_hotel_verify.
 */
package com.brameria.kaisa.ui.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.mine.adapter.HotelVerifyAdapter;
import com.brameria.kaisa.widget.pagerslidetab.PagerSlidingTabHV;

public class HotelVerifyActivity extends BaseActivity {

    private TitleBar titlebar_hotelverify;
    private PagerSlidingTabHV pagerSlidingTab_hotelverify;
    private ViewPager viewPager_hotelverify;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_hotel_verify);
    }

    @Override
    public void initView() {

        titlebar_hotelverify = (TitleBar) findViewById(R.id.titlebar_hotelverify);
        titlebar_hotelverify.setTitle("审核-酒店订单");
        titlebar_hotelverify.setBack(true);


        pagerSlidingTab_hotelverify = (PagerSlidingTabHV) findViewById(R.id.pagerSlidingTab_hotelverify);
        viewPager_hotelverify = (ViewPager) findViewById(R.id.viewPager_hotelverify);

        // The adapter receives this activity's support FragmentManager and the activity itself.
        viewPager_hotelverify.setAdapter(new HotelVerifyAdapter(
                getSupportFragmentManager(), this));

        // setViewPager comes last, so the strip is given a pager whose adapter is already set.
        pagerSlidingTab_hotelverify.setViewPager(viewPager_hotelverify);
    }

    @Override
    public void onNetChanged(boolean netConnected, boolean isPreNetConnected) {

    }

    @Override
    public void onClick(View v) {

    }

}
