/*
 * Builds the home screen: a city label, a fixed three-entry menu grid, a recommendation list, an
 * image banner filled from a network request, and a notice line that rotates text. initView binds
 * the views, which also sizes the banner and starts the image request, before filling the
 * adapters. onResume starts the banner's page turning and the notice loop, and onPause stops both.
 * The fragment stays registered with EventBus from setContentLayout to onDestroy, and any
 * MessageEvent reloads the city label from shared preferences. Taps open flight, hotel, passenger,
 * city-picker or hotel-detail screens, and the phone icon offers a call to a service number.
 */
package com.brameria.kaisa.ui.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.activity.BaseFragment;
import com.brameria.kaisa.framework.eventbus.MessageEvent;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.spfs.SharedPrefHelper;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.ui.airticket.activity.FlightQueryActivity;
import com.brameria.kaisa.ui.city.activity.CityPickerActivity;
import com.brameria.kaisa.ui.city.model.City;
import com.brameria.kaisa.ui.home.adapter.HotRecommendedAdapter;
import com.brameria.kaisa.ui.home.adapter.MenuAdapter;
import com.brameria.kaisa.ui.home.bean.HomeImageResponse;
import com.brameria.kaisa.ui.home.bean.HomeMenuBean;
import com.brameria.kaisa.ui.home.bean.HotRecommendedBean;
import com.brameria.kaisa.ui.home.holder.NetworkImageHolderView;
import com.brameria.kaisa.ui.hotel.activity.HotelBookingActivity;
import com.brameria.kaisa.ui.hotel.activity.HotelDetailsActivity;
import com.brameria.kaisa.ui.manager.UIManager;
import com.brameria.kaisa.ui.mine.activity.PassengerActivity;
import com.brameria.kaisa.widget.CustomDialog;
import com.brameria.kaisa.widget.NoSlidingGridView;
import com.brameria.kaisa.widget.NoSlidingListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private NoSlidingListView listView;
    private MenuAdapter menuAdapter;
    private HotRecommendedAdapter hotAdapter;
    ArrayList<HomeMenuBean> menuList;
    private TextView tvLocPlace;
    private NoSlidingGridView gridView;
    private TextSwitcher tvNotice;
    private RelativeLayout rl_banner;
    private ConvenientBanner convenientBanner;
    /**
     * Created with the fragment, so it posts to the looper of the thread that builds the fragment;
     * the notice runnable reschedules itself through it.
     */
    Handler handler = new Handler();

    private String[] notes = new String[]{"海南航空787-9梦想客机首飞北美抵达洛杉矶", "香港航空带你直飞马来西亚古晋",
            "法航头等舱的餐食到底有多好", "泰航波音787梦想客机来北京啦"};
    /**
     * Index of the next notice in notes, advanced by runnable.
     */
    private int i = 0;

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onMessage receives events for the
        // whole span between the two calls.
        EventBus.getDefault().register(this);
        return R.layout.f_home;
    }

    @Override
    public void initView(View v) {
        // Must come first: tvLocPlace and gridView stay null until bindViews assigns them.
        bindViews(v);
        City city = SharedPrefHelper.getInstance().getDefCity();
        tvLocPlace.setText(city.getDictname());
        // Creates menuList, which the next lines hand to the adapter; until this call the field is
        // null.
        getMenuData();
        menuAdapter = new MenuAdapter(getActivity());
        menuAdapter.setItemList(menuList);
        gridView.setAdapter(menuAdapter);

        hotAdapter = new HotRecommendedAdapter(getActivity());
        hotAdapter.setItemList(getHotList());
        listView.setAdapter(hotAdapter);
    }

    private void bindViews(View v) {
        tvLocPlace = (TextView) v.findViewById(R.id.tv_locPlace_homefm);
        v.findViewById(R.id.img_phonecall_homefm).setOnClickListener(this);
        gridView = (NoSlidingGridView) v.findViewById(R.id.gv_menu_homefragment);
        listView = (NoSlidingListView) v.findViewById(R.id.lv_hotels_homefm);
        // Also sends the banner image request, so the request goes out each time the view is
        // bound.
        initConveientBannerView(v);
        initTextSwitcher(v);
        tvLocPlace.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
    }

    /**
     * Built from fixed resources on each call; onItemClick opens the same details screen whichever
     * of these rows is tapped.
     */
    private List<HotRecommendedBean> getHotList() {
        List<HotRecommendedBean> list = new ArrayList<>();
        list.add(new HotRecommendedBean(R.mipmap.ic_hot_1, "海南航空787-9梦想客机首飞北美抵达洛杉矶"));
        list.add(new HotRecommendedBean(R.mipmap.ic_hot_2, "香港航空带你直飞马来西亚古晋"));
        list.add(new HotRecommendedBean(R.mipmap.ic_hot_3, "法航头等舱的餐食到底有多好"));
        list.add(new HotRecommendedBean(R.mipmap.ic_hot_4, "泰航波音787梦想客机来北京啦"));
        return list;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Order matters: onItemClick maps positions 0, 1 and 2 to the flight, hotel and passenger
     * screens in this order.
     */
    private void getMenuData() {
        menuList = new ArrayList<>();
        menuList.add(new HomeMenuBean(R.mipmap.ic_airticket, softApplication.getString(R.string.flight_booking)));
        menuList.add(new HomeMenuBean(R.mipmap.ic_hotel, softApplication.getString(R.string.hotel_booking)));
        menuList.add(new HomeMenuBean(R.mipmap.ic_airticket_and_hotel, "常用旅客"));
    }

    private void initTextSwitcher(View v) {
        tvNotice = (TextSwitcher) v.findViewById(R.id.tv_notice);
        // The switcher calls the factory to build its child TextViews, and setText alternates
        // between them.
        tvNotice.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(softApplication.getApplicationContext());
                tv.setTextSize(14);
                tv.setTextColor(getResources().getColor(R.color.black));
                return tv;
            }
        });
    }

    private void initConveientBannerView(View v) {
        rl_banner = (RelativeLayout) v.findViewById(R.id.rl_banner_homefragment);
        convenientBanner = (ConvenientBanner) v.findViewById(R.id.convenientBanner_homefragment);
        ViewGroup.LayoutParams layoutParams = rl_banner.getLayoutParams();
        // The banner spans the screen width at a 12:5 ratio; for a 1080-pixel screen the height is
        // 1080 * 5 / 12 = 450.
        layoutParams.width = ((BaseActivity) getActivity()).getScreenWidth();
        layoutParams.height = layoutParams.width * 5 / 12;
        doGetAuditorRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 开始自动翻页
        convenientBanner.startTurning(3000);
        // The banner turns pages every 3000 ms; the first notice appears after 1500 ms, then
        // runnable repeats every 2500 ms until onPause removes it.
        handler.postDelayed(runnable, 1500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止自动翻页
        convenientBanner.stopTurning();
        if (runnable != null) {
            // Removing the pending post ends the chain, since runnable only reschedules itself
            // from run; onResume starts it again.
            handler.removeCallbacks(runnable);
        }
    }

    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (tvNotice != null) {
                // Animations are set before setText, so each change slides the old text up and the
                // new text in from the bottom.
                tvNotice.setInAnimation(AnimationUtils.loadAnimation(softApplication.getApplicationContext(),
                        R.anim.slide_in_bottom));
                tvNotice.setOutAnimation(AnimationUtils.loadAnimation(softApplication.getApplicationContext(),
                        R.anim.slide_out_up));
                // i steps 0, 1, 2 and back to 0, so the shown text cycles through notes[0] to
                // notes[2].
                if (i < 3) {
                    tvNotice.setText(notes[i]);
                    if (i == 2) {
                        i = 0;
                    } else {
                        i++;
                    }
                }
            }
            // Reposts even when tvNotice is null, so the loop keeps running until onPause removes
            // it.
            handler.postDelayed(this, 2500);
        }
    };

    @Override
    public void onNetChanged(boolean netstatus, boolean oldstatus) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_locPlace_homefm:
                // Opens the city picker for a result with request code 121.
                UIManager.turnToActForresult(getActivity(), CityPickerActivity.class, 121);
                break;
            case R.id.img_phonecall_homefm:
                showPhoneCallDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.gv_menu_homefragment:
                // Positions follow the order built in getMenuData; any other position does
                // nothing.
                switch (position) {
                    case 0:
                        UIManager.turnToAct(getActivity(), FlightQueryActivity.class);
                        return;
                    case 1:
                        UIManager.turnToAct(getActivity(), HotelBookingActivity.class);
                        return;
                    case 2:
                        UIManager.turnToAct(getActivity(), PassengerActivity.class);
                        return;
                    default:
                        return;
                }
            case R.id.lv_hotels_homefm:
                // Every row opens the same details screen, and the position is not passed on.
                UIManager.turnToAct(getActivity(), HotelDetailsActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // The event's contents are ignored: any MessageEvent rereads the default city, and a null
        // city leaves the label unchanged.
        City city = SharedPrefHelper.getInstance().getDefCity();
        if (city != null) {
            tvLocPlace.setText(city.getDictname());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void doGetAuditorRequest() {
        // Without a network connection only a toast is shown, and the banner gets no pages from
        // this call.
        if (!NetUtil.isNetAvailable(getActivity())) {
            showToast(getString(R.string.network_is_not_available));
        } else {
            Request request = RequestMaker.getInstance().getHomeImagesRequest();
            getNetWorkDate(request, new SubBaseParser<HomeImageResponse>(HomeImageResponse.class),
                    new OnCompleteListener<HomeImageResponse>(getActivity()) {

                        @Override
                        public void onSuccessed(HomeImageResponse result, String resultString) {
                            // Pages are set only when the response and its picture list are
                            // non-null; each picture becomes a NetworkImageHolderView page, with
                            // the two dot images as the unselected and selected indicators.
                            if (result != null && result.getCarouselPic() != null) {
                                if (convenientBanner != null) {
                                    convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {

                                                @Override
                                                public NetworkImageHolderView createHolder() {
                                                    return new NetworkImageHolderView();
                                                }
                                            }, result.getCarouselPic())
                                            // 设置两个点图片作为翻页指示器
                                            .setPageIndicator(new int[]{R.mipmap.ico_dot_not_selected,
                                                    R.mipmap.ico_dot_selected});

                                }
                                LogUtil.log("-------getCarouselPic-----------------"
                                        + result.getCarouselPic());
                            }
                        }

                        @Override
                        public void onPostFail() {
                            // Failure only dismisses the progress dialog; the banner is left as it
                            // was.
                            dismissProgressDialog();
                        }
                    });
        }
    }

    private void showPhoneCallDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        // Read from a string resource and used for both the dialog message and the tel: URI.
        final String tel = getActivity().getString(R.string.kaisa_phone_num);
        builder.setTitle("电话咨询").setMessage("是否立即拨打服务热线\n" + tel)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_CALL dials at once without showing the dialer and needs the
                        // CALL_PHONE permission. Without it, the dialer is opened instead.
                        Intent phoneIntent = new Intent("android.intent.action.CALL",
                                Uri.parse("tel:" + tel));
                        try {
                            startActivity(phoneIntent);
                        } catch (SecurityException e) {
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                        }
                        // Each button closes the dialog itself through the builder.
                        builder.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.dismiss();
            }
        });
        builder.create().show();
    }
}
