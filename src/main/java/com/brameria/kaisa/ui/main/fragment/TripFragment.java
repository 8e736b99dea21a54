/*
 * Hosts an air trip list and a hotel trip list as child fragments in one container, and switches
 * between them with a two-button radio group. initView binds the views, finds or creates both
 * children, checks the air button, commits a transaction that shows or adds the air list, and only
 * then installs the checked-change listener. After that, switchContent hides the current child and
 * shows or adds the chosen one, with mFragment recording which child is on screen. Every
 * visibility change of this fragment is posted on the event bus for the lists.
 */
package com.brameria.kaisa.ui.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseFragment;
import com.brameria.kaisa.framework.eventbus.TripRefreshEvent;
import com.brameria.kaisa.ui.trip.fragment.AirTripFragment;
import com.brameria.kaisa.ui.trip.fragment.HotelTripFragment;

import org.greenrobot.eventbus.EventBus;

public class TripFragment extends BaseFragment implements View.OnClickListener {
    private FragmentManager manager;
    /**
     * Holds the last transaction begun. switchContent begins a fresh one each time, because a
     * committed transaction cannot be committed again.
     */
    private FragmentTransaction transaction;
    @BindView(R.id.rg_trip)
    RadioGroup rg_trip;
    @BindView(R.id.rb_trip_air)
    RadioButton rb_trip_air;
    @BindView(R.id.rb_trip_hotel)
    RadioButton rb_trip_hotel;
    @BindView(R.id.trip_chid_fragments)
    LinearLayout trip_chid_fragments;
    /**
     * The child currently shown. switchContent compares against it, so picking the tab already on
     * screen does nothing.
     */
    private Fragment mFragment;
    private AirTripFragment airTripFragment;
    private HotelTripFragment hotelTripFragment;

    /**
     * 可见性变化时调用
     * <p>
     * 发送行程刷新事件，携带当前是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posts on every visibility change, including false, so subscribers see both show and
        // hide. This may run before initView has bound any views, and before the trip lists
        // exist, so the event is sticky: a list registering later still gets the last one.
        EventBus.getDefault().postSticky(
                new TripRefreshEvent(isVisibleToUser));

    }

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.f_trip;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onNetChanged(boolean oldstatus, boolean nownetstatus) {
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // The children go into this fragment's child manager, so the trip_chid_fragments
        // container must be in the current view hierarchy when a transaction commits.
        manager = getChildFragmentManager();
        transaction = manager.beginTransaction();
        // Children restored with this fragment are found by tag and reused rather than added again.
        airTripFragment = (AirTripFragment) manager.findFragmentByTag(AirTripFragment.class.getName());
        if (airTripFragment == null) {
            airTripFragment = new AirTripFragment();
        }
        hotelTripFragment = (HotelTripFragment) manager.findFragmentByTag(HotelTripFragment.class.getName());
        if (hotelTripFragment == null) {
            hotelTripFragment = new HotelTripFragment();
        }

        // Checked before the listener exists, so this does not start a switch; the air list is the
        // default tab.
        rb_trip_air.setChecked(true);

        rb_trip_air.setTextColor(getResources().getColor(R.color.write));
        rb_trip_air.setBackgroundColor(getResources().getColor(R.color.title_color));
        rb_trip_hotel.setTextColor(getResources().getColor(R.color.title_color));

        // A restored air list is already in the manager and is only shown; adding it again would
        // throw, since a fragment cannot be added twice.
        if (airTripFragment.isAdded()) {
            transaction.show(airTripFragment);
        } else {
            transaction.add(R.id.trip_chid_fragments, airTripFragment, AirTripFragment.class.getName());
        }
        // The hotel list is hidden only if it was restored. A new one stays unadded until the user
        // first picks it.
        if (hotelTripFragment.isAdded()) {
            transaction.hide(hotelTripFragment);
        }
        transaction.commit();
        mFragment = airTripFragment;
        // Attached last so the setChecked call above cannot reach switchContent before mFragment
        // and the manager are set.
        rg_trip.setOnCheckedChangeListener(new Triplisener());


    }

    @Override
    protected void lazyLoad() {

    }

    class Triplisener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Matched against the bound buttons' ids; any other id leaves the screen unchanged.
            if (checkedId == rb_trip_air.getId()) {
                switchContent(mFragment, airTripFragment);
                rb_trip_air.setTextColor(getResources().getColor(R.color.write));
                rb_trip_air.setBackgroundResource(R.mipmap.bg_hotel_trip_left_r);
                rb_trip_hotel.setTextColor(getResources().getColor(R.color.title_color));
                rb_trip_hotel.setBackgroundResource(R.mipmap.bg_hotel_trip_right_w);
            } else if (checkedId == rb_trip_hotel.getId()) {
                switchContent(mFragment, hotelTripFragment);
                rb_trip_air.setTextColor(getResources().getColor(R.color.title_color));
                rb_trip_air.setBackgroundResource(R.mipmap.bg_hotel_trip_left_w);
                rb_trip_hotel.setTextColor(getResources().getColor(R.color.write));
                rb_trip_hotel.setBackgroundResource(R.mipmap.bg_hotel_trip_right_r);
            }

        }
    }

    /**
     * 切换Fragment
     */

    public void switchContent(Fragment from, Fragment to) {
        // Example: with the air list shown, picking hotel the first time hides air and adds hotel
        // tagged with its class name. Picking air afterwards hides hotel and shows air. Picking
        // the tab already shown returns without a transaction.
        if (mFragment != to) {
            mFragment = to;
            transaction = manager.beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(from).add(R.id.trip_chid_fragments, to, to.getClass().getName()).commit(); // 隐藏当前的fragment，add下一个
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }
}
