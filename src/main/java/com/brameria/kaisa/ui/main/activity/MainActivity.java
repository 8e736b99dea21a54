/*
 * Hosts the four main tabs in a ViewPager driven by a RadioGroup. The radio buttons in TAB_IDS and
 * the fragments added in initView share one order, so tab index i is page i, and each side updates
 * the other through its listener. A city picked for the home page comes back here, is saved as the
 * default city and is announced through EventBus.
 */
package com.brameria.kaisa.ui.main.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.adapter.FmPageAdapter;
import com.brameria.kaisa.framework.eventbus.MessageEvent;
import com.brameria.kaisa.framework.spfs.SharedPrefHelper;
import com.brameria.kaisa.ui.city.model.City;
import com.brameria.kaisa.ui.main.fragment.HomeFragment;
import com.brameria.kaisa.ui.main.fragment.MsgFragment;
import com.brameria.kaisa.ui.main.fragment.TripFragment;
import com.brameria.kaisa.ui.main.fragment.UpdateMineFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：首页、行程、消息、我的四个标签
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * 首页选择城市的请求码
     */
    private static final int REQUEST_CODE_CITY = 121;
    /**
     * The order must match the fragment list: index 0 home, 1 trip, 2 message, 3 mine.
     */
    private static final int[] TAB_IDS = {R.id.rb_home_main, R.id.rb_trip_main, R.id.rb_msg_main, R.id.rb_mine_main};

    private ViewPager viewPager;
    private RadioGroup rgTabs;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.vp_main);
        rgTabs = (RadioGroup) findViewById(R.id.rg_main);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new TripFragment());
        fragments.add(new MsgFragment());
        fragments.add(new UpdateMineFragment());
        // 四个页面都保留，切换时不重建
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new FmPageAdapter(getSupportFragmentManager(), fragments, null));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the user swipes between pages.
                rgTabs.check(TAB_IDS[position]);
            }
        });
        // Checked before the listener is attached, so the initial selection does not move the
        // pager.
        rgTabs.check(R.id.rb_home_main);
        rgTabs.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                // Jumps without animation; a checked id not in TAB_IDS moves nothing.
                viewPager.setCurrentItem(i, false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CITY && resultCode == RESULT_OK && data != null) {
            City city = (City) data.getSerializableExtra("picked_city");
            if (city != null) {
                SharedPrefHelper.getInstance().setDefCity(city);
                // Posted only after the new city is saved, so any subscriber that handles the
                // "defCity" message and reads the stored default city gets the new one.
                EventBus.getDefault().post(new MessageEvent("defCity"));
            }
        }
    }

    @Override
    public void onNetChanged(boolean netstatus, boolean oldstatus) {

    }

    @Override
    public void onClick(View v) {

    }
}
