/*
 * Hosts the combined flight-and-hotel search form: origin and destination cities, outbound and
 * return dates, business or private trip mode, hotel star rating, traveller count and room count.
 * City and date values come back from the city picker and calendar screens through
 * onActivityResult, keyed by the COOD_* request codes. The star, people and room values are chosen
 * from a bottom PopPicker, and only one picker is held at a time in mPopPicker. The people choice
 * also resets roomNum, and it sets which room counts the room picker offers. search() copies all
 * the current field values into an Intent for the results list screen.
 */
package com.brameria.kaisa.ui.airlineandhotel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.bean.PopPickerBean;
import com.brameria.kaisa.framework.util.DateUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.calendar.activity.CalendarActivity;
import com.brameria.kaisa.ui.city.activity.CityPickerActivity;
import com.brameria.kaisa.ui.city.model.City;
import com.brameria.kaisa.ui.home.holder.NetworkImageHolderView;
import com.brameria.kaisa.ui.manager.UIManager;
import com.brameria.kaisa.utils.DateUtils;
import com.brameria.kaisa.widget.PopPicker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The base class calls setContentLayout and initView, so views must be bound in initView before
 * any field that touches them is used.
 */
public class AirlineAndHotelActivity extends BaseActivity {
    private TitleBar titleBar;
    private ConvenientBanner convenientBanner;
    /**
     * These fields are filled by ButterKnife.bind in initView and stay null until then.
     */
    @BindView(R.id.tab_airline_and_hotel)
    TabLayout mTab;
    @BindView(R.id.tv_detCity_air_and_hotel)
    TextView mTvDetCity;
    @BindView(R.id.tv_orgCity_air_and_hotel)
    TextView mTvOrgCity;
    @BindView(R.id.img_change_air_and_hotel)
    ImageView mImgChange;
    @BindView(R.id.tv_startTime_air_and_hotel)
    TextView mTvStartTimeAir;
    @BindView(R.id.layout_hotelstar_airline_and_hotel)
    LinearLayout mLayoutHotel;
    @BindView(R.id.tv_hotelstar_airline_and_hotel)
    TextView mTvHotelstar;
    @BindView(R.id.layout_people_airline_and_hotel)
    LinearLayout mLayoutPeopleNumber;
    @BindView(R.id.tv_people_airline_and_hotel)
    TextView mTvPeopleNnmber;
    @BindView(R.id.layout_room_airline_and_hotel)
    LinearLayout mLayoutRoomNumber;
    @BindView(R.id.tv_room_airline_and_hotel)
    TextView mTvRoomNumber;
    @BindView(R.id.tv_returnTime_air_and_hotel)
    TextView mTvReturnTimeAir;
    @BindView(R.id.tv_query_air_and_hotel)
    TextView mTvQuery;
    /**
     * Holds the picker that is currently open; the dismiss listener of each popup sets it back to
     * null, so at most one picker is referenced at a time.
     */
    private PopPicker mPopPicker;

    /**
     * Starts at 4 to match the code of the four-star entry in getStar; the star picker overwrites
     * it with the chosen bean's code.
     */
    private int hotelStar = 4;
    /**
     * peopleNum runs from 1 to 9 because getPeopleNum offers only those values; getRoomNum relies
     * on that range.
     */
    private int peopleNum = 1;
    private int roomNum = 1;

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, so each must be
     * distinct. Being final with constant values lets them serve as case labels.
     */
    private final int COOD_ORGCITY = 100;
    private final int COOD_DETCITY = 200;
    private final int COOD_STARTTIME = 300;
    private final int COOD_ENDTIME = 400;

    private String orgDate;          //出发日期
    private String detDate;          //返回日期
    /**
     * Default cities shown until the city picker returns a choice; exChange swaps these strings
     * along with the labels.
     */
    private String orgCity="北京";
    private String detCity="上海";
    /**
     * Always holds one of the two tab texts, so the default matches the tab that initView selects
     * first.
     */
    private String tripMode="因公出行";              //出行方式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_airline_and_hotel);
    }

    @Override
    public void initView() {
        // Binding must happen first, because the lines below set text on bound TextViews.
        ButterKnife.bind(this);
        titleBar = (TitleBar) findViewById(R.id.tb_airline_hotel);
        titleBar.setTitle(getString(R.string.flight_hotel_booking));
        titleBar.setBack(true);
        //**设置默认出发、目的城市
        mTvOrgCity.setText(orgCity);
        mTvDetCity.setText(detCity);

        //**出行方式之  因公出行  因私出行
        mTab.post(new Runnable() {
            @Override
            public void run() {
                // Passing true selects the first tab as it is added. The listener is attached only
                // afterwards, so this first selection does not change tripMode, which already
                // holds the same text.
                mTab.addTab(mTab.newTab().setText("因公出行"), true);
                mTab.addTab(mTab.newTab().setText("因私出行"));
                // Only the selected tab's position matters: position 0 means business travel, and
                // any other position means private travel.
                mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if(tab.getPosition()==0){
                            tripMode="因公出行";
                        }else{
                            tripMode="因私出行";
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            }
        });

        // Each page gets a fresh NetworkImageHolderView from the creator, fed by the URL list from
        // getBannerImages. The two drawables act as the unselected and selected page dots.
        convenientBanner = (ConvenientBanner) findViewById(R.id.banner_airline_hotel);
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, getBannerImages())
                //设置两个点图片作为翻页指示器，不设置则没有指示器
                .setPageIndicator(new int[]{R.mipmap.ico_dot_not_selected, R.mipmap.ico_dot_selected});

        //**设置默认出发时间（当前日期）和 返回日期（默认一天）
        orgDate = DateUtil.getCurrentDate();
        // Dates are kept as strings that DateUtil produces. formatTime turns each one into the
        // label text.
        mTvStartTimeAir.setText(DateUtil.formatTime(this,orgDate));
        // The return date defaults to one day after today, so the first night count is one.
        Date date = DateUtil.addDate(new Date(), 1);
        detDate = DateUtil.getDate(date);
        mTvReturnTimeAir.setText(DateUtil.formatTime(this,detDate));

        // The night count is worked out here for the default dates. onActivityResult works it out
        // again only when the return date changes.
        judgeHowNight(orgDate, detDate);
    }

    /**
     * Returns six fixed image URLs in a set order, and the banner shows them in that order.
     */
    private List<String> getBannerImages() {
        List<String> image = new ArrayList<String>();
        String url1 = "http://img2.imgtn.bdimg.com/it/u=3093785514,1341050958&fm=21&gp=0.jpg";
        String url2 = "http://img2.3lian.com/2014/f2/37/d/40.jpg";
        String url3 = "http://d.3987.com/sqmy_131219/001.jpg";
        String url4 = "http://img2.3lian.com/2014/f2/37/d/39.jpg";
        String url5 = "http://f.hiphotos.baidu.com/image/h%3D200/sign=1478eb74d5a20cf45990f9df460b4b0c/d058ccbf6c81800a5422e5fdb43533fa838b4779.jpg";
        String url6 = "http://f.hiphotos.baidu.com/image/pic/item/09fa513d269759ee50f1971ab6fb43166c22dfba.jpg";
        image.add(url1);
        image.add(url2);
        image.add(url3);
        image.add(url4);
        image.add(url5);

        image.add(url6);
        return image;
    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean isConnect) {

    }

    @Override
    @OnClick({R.id.tv_orgCity_air_and_hotel,R.id.img_change_air_and_hotel,R.id.tv_detCity_air_and_hotel,R.id.tv_startTime_air_and_hotel,
            R.id.tv_returnTime_air_and_hotel,R.id.layout_hotelstar_airline_and_hotel,R.id.layout_people_airline_and_hotel,R.id.layout_room_airline_and_hotel,
            R.id.tv_query_air_and_hotel
    })
    public void onClick(View view) {
        // Each bound view id sends the click to one action. City and date views open a screen for
        // a result, layout rows open a picker, and the query view starts the search.
        switch (view.getId()) {
            case R.id.tv_orgCity_air_and_hotel:
                Bundle bundle =new Bundle();
                // Both city clicks send the same type argument and differ only in request code,
                // which onActivityResult uses to tell origin from destination.
                bundle.putString("args_type_city","airTicket");
                //查询出发城市  目的城市的参数类型设置为 "airTicket"
                UIManager.turnToActForresult(this, CityPickerActivity.class, COOD_ORGCITY, bundle);
                break;
            case R.id.img_change_air_and_hotel:
                //交换出发和目的城市
                exChange();
                break;
            case R.id.tv_detCity_air_and_hotel:
                Bundle bundle1 =new Bundle();
                bundle1.putString("args_type_city","airTicket");
                //查询出发城市  目的城市的参数类型设置为 "airTicket"
                UIManager.turnToActForresult(this, CityPickerActivity.class, COOD_DETCITY, bundle1);
                break;
            case R.id.tv_startTime_air_and_hotel:
                // Both date clicks open the same calendar with an empty Bundle; only the request
                // code decides whether the result sets the start date or the return date.
                UIManager.turnToActForresult(this, CalendarActivity.class,COOD_STARTTIME,new Bundle());
                break;
            case R.id.tv_returnTime_air_and_hotel:
                UIManager.turnToActForresult(this, CalendarActivity.class,COOD_ENDTIME,new Bundle());
                break;
            case R.id.layout_hotelstar_airline_and_hotel:
                showStarPop(view);
                break;
            case R.id.layout_people_airline_and_hotel:
                showPeoplePop(view);
                break;
            case R.id.layout_room_airline_and_hotel:
                showRoomNumPop(view);
                break;
            case R.id.tv_query_air_and_hotel:
                //开始搜索
                search();
                break;
            default:
                break;
        }
    }

    /**
     * Each bean pairs a display label with a numeric code. Three, four and five stars use their
     * star count as the code, and "no star" uses 0.
     */
    private PopPickerBean[] getStar() {
        PopPickerBean star0 = new PopPickerBean("无星级",0);
        PopPickerBean star3 = new PopPickerBean("三星级",3);
        PopPickerBean star4 = new PopPickerBean("四星级",4);
        PopPickerBean star5 = new PopPickerBean("五星级",5);
        PopPickerBean[] beans =new PopPickerBean[]{star0,star3,star4,star5};
        return beans;
    }

    /**
     * Offers counts 1 through 9. The label is the digit and the code is the same number.
     */
    private PopPickerBean[] getPeopleNum() {
        PopPickerBean num1 = new PopPickerBean("1",1);
        PopPickerBean num2 = new PopPickerBean("2",2);
        PopPickerBean num3 = new PopPickerBean("3",3);
        PopPickerBean num4 = new PopPickerBean("4",4);
        PopPickerBean num5 = new PopPickerBean("5",5);
        PopPickerBean num6 = new PopPickerBean("6",6);
        PopPickerBean num7 = new PopPickerBean("7",7);
        PopPickerBean num8 = new PopPickerBean("8",8);
        PopPickerBean num9 = new PopPickerBean("9",9);
        PopPickerBean[] beans =new PopPickerBean[]{num1,num2,num3,num4,num5,num6,num7,num8,num9};
        return beans;
    }

    /**
     * 根据入住人数选择房间数（例如1-2人1间房，第三个人进来就变为了2间房）
     * @param peopleNum 入住人数
     * @return
     */
    private PopPickerBean[] getRoomNum(int peopleNum) {
        // The rooms offered run from (peopleNum + 1) / 2 up to peopleNum. For example, 5 people
        // gives 3, 4 and 5, and 1 person gives only 1. Any count outside 1 to 9 matches no case
        // and returns null.
        PopPickerBean[] beans =null;
        PopPickerBean num1 = new PopPickerBean("1",1);
        PopPickerBean num2 = new PopPickerBean("2",2);
        PopPickerBean num3 = new PopPickerBean("3",3);
        PopPickerBean num4 = new PopPickerBean("4",4);
        PopPickerBean num5 = new PopPickerBean("5",5);
        PopPickerBean num6 = new PopPickerBean("6",6);
        PopPickerBean num7 = new PopPickerBean("7",7);
        PopPickerBean num8 = new PopPickerBean("8",8);
        PopPickerBean num9 = new PopPickerBean("9",9);
        switch (peopleNum){
            case 1:
                beans =new PopPickerBean[]{num1};
                break;
            case 2:
                beans =new PopPickerBean[]{num1, num2};
                break;
            case 3:
                beans =new PopPickerBean[]{num2, num3};
                break;
            case 4:
                beans =new PopPickerBean[]{num2, num3, num4};
                break;
            case 5:
                beans =new PopPickerBean[]{num3, num4, num5};
                break;
            case 6:
                beans =new PopPickerBean[]{num3, num4, num5, num6};
                break;
            case 7:
                beans =new PopPickerBean[]{num4, num5, num6, num7};
                break;
            case 8:
                beans =new PopPickerBean[]{num4, num5, num6, num7, num8};
                break;
            case 9:
                beans =new PopPickerBean[]{num5, num6, num7, num8, num9};
                break;
        }

        return beans;
    }

    /**
     * All three pickers follow the same order: build the picker, attach the listeners, dim the
     * window, then show it anchored to the bottom.
     */
    private void showStarPop(View view) {
        mPopPicker = new PopPicker(this, getStar());
        mPopPicker.setAnimationStyle(R.style.anim_in_or_out);
        mPopPicker.setOnCompleteListener(new PopPicker.OnCompleteListener() {
            @Override
            public void complete(PopPickerBean result) {
                // A null result falls back to the no-star choice, so hotelStar and the label still
                // agree.
                if (result != null) {
                    hotelStar =result.code;
                    mTvHotelstar.setText(result.msg);
                    mTvHotelstar.setTextColor(Color.BLACK);
                }else{
                    // Sets the same code and label as the star0 bean in getStar.
                    hotelStar =0;
                    mTvHotelstar.setText("无星级");
                    mTvHotelstar.setTextColor(Color.BLACK);
                }
                dismissPopPicker();
            }

            @Override
            public void cancel() {
                dismissPopPicker();
            }
        });
        // Each way of closing the popup ends here: the window alpha goes back to fully opaque and
        // the field is cleared.
        mPopPicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
                // Clearing the field makes any later dismissPopPicker call do nothing until a new
                // picker is built.
                mPopPicker = null;
            }
        });

        // Dims the activity window to 70% opacity behind the popup; onDismiss undoes this.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);

        // Shows the popup at the bottom of the window; the clicked view is used only as the anchor
        // for the window.
        mPopPicker.showAtLocation(view, Gravity.BOTTOM,0,0);
    }


    private void showPeoplePop(View view) {
        // Choosing a people count also changes the room count. This keeps roomNum inside the range
        // that getRoomNum will later offer for the new count.
        mPopPicker = new PopPicker(this, getPeopleNum());
        mPopPicker.setAnimationStyle(R.style.anim_in_or_out);
        mPopPicker.setOnCompleteListener(new PopPicker.OnCompleteListener() {
            @Override
            public void complete(PopPickerBean result) {
                if (result != null) {
                    peopleNum = result.code;
                    mTvPeopleNnmber.setText(peopleNum + "成人");
                    mTvPeopleNnmber.setTextColor(Color.BLACK);
                    //房间数跟随入住人数取最少间数
                    roomNum = (peopleNum + 1) / 2;
                   // The label shows the same number as (peopleNum + 1) / 2 for each count from 1
                   // to 9. For example, 7 people gives (7 + 1) / 2 = 4, and the label reads "4间".
                   switch (peopleNum){
                       case 1:
                           mTvRoomNumber.setText("1间");
                           mTvRoomNumber.setTextColor(Color.BLACK);
                           break;
                       case 2:
                           mTvRoomNumber.setText("1间");
                           mTvRoomNumber.setTextColor(Color.BLACK);
                           break;
                       case 3:
                           mTvRoomNumber.setText("2间");
                           mTvRoomNumber.setTextColor(Color.BLACK);
                           break;
                       case 4:
                           mTvRoomNumber.setText("2间");
                           mTvRoomNumber.setTextColor(Color.BLACK);
                           break;
                       case 5:
                           mTvRoomNumber.setText("3间");
                           mTvRoomNumber.setTextColor(Color.BLACK);
                           break;
                       case 6:
                           mTvRoomNumber.setText("3间");
                           mTvRoomNumber.setTextColor(Color.BLACK);
                           break;
                       case 7:
                           mTvRoomNumber.setText("4间");
                           mTvRoomNumber.setTextColor(Color.BLACK);
                           break;
                       case 8:
                           mTvRoomNumber.setText("4间");
                           mTvRoomNumber.setTextColor(Color.BLACK);
                           break;
                       case 9:
                           mTvRoomNumber.setText("5间");
                           mTvRoomNumber.setTextColor(Color.BLACK);
                           break;
                   }

                } else {
                    // A null result resets both values to one adult and one room, the same as the
                    // field defaults.
                    peopleNum = 1;
                    mTvPeopleNnmber.setText("1成人");
                    mTvPeopleNnmber.setTextColor(Color.BLACK);
                    roomNum = 1;
                    mTvRoomNumber.setText("1间");
                    mTvRoomNumber.setTextColor(Color.BLACK);
                }
				// The picker is dismissed only after the fields and labels are updated. This
				// dismiss also triggers the onDismiss listener that restores the alpha.
				dismissPopPicker();

            }

            @Override
            public void cancel() {
                dismissPopPicker();
            }
        });
        mPopPicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
                mPopPicker = null;
            }
        });

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);

        mPopPicker.showAtLocation(view, Gravity.BOTTOM,0,0);
    }


    private void showRoomNumPop(View view) {
        // The room choices depend on the current peopleNum, so the list is built fresh each time
        // the picker opens.
        mPopPicker = new PopPicker(this, getRoomNum(peopleNum));
        mPopPicker.setAnimationStyle(R.style.anim_in_or_out);
        mPopPicker.setOnCompleteListener(new PopPicker.OnCompleteListener() {
            @Override
            public void complete(PopPickerBean result) {
                if (result != null) {
                    roomNum = result.code;
                    mTvRoomNumber.setText(roomNum + "间");
                    mTvRoomNumber.setTextColor(Color.BLACK);

                } else {
                    // A null result falls back to one room. That is within every range from
                    // getRoomNum only when peopleNum is 1 or 2.
                    roomNum = 1;
                    mTvRoomNumber.setText("1间");
                    mTvRoomNumber.setTextColor(Color.BLACK);
                }
                dismissPopPicker();
            }

            @Override
            public void cancel() {
                dismissPopPicker();
            }
        });
        mPopPicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
                mPopPicker = null;
            }
        });

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);

        mPopPicker.showAtLocation(view, Gravity.BOTTOM,0,0);
    }

    /**
     * Swaps the two city fields through a temporary variable and then refreshes both labels, so
     * the fields and labels stay matched.
     */
    private void exChange(){
        String temp = orgCity;
        orgCity=detCity;
        detCity=temp;
        mTvOrgCity.setText(orgCity);
        mTvDetCity.setText(detCity);
    }

    /**
     * Sends the form's current values to the results screen under fixed extra keys, which that
     * screen must read with the same names.
     */
    private void search(){
        Intent intent = new Intent(this, AirlineAndHotelListActivity.class);
        //跳转至出行匹配结果
        intent.putExtra("orgCity",orgCity);
        intent.putExtra("detCity",detCity);
        intent.putExtra("orgDate",orgDate);
        intent.putExtra("detDate",detDate);
        intent.putExtra("tripMode",tripMode);
        // The three int values are sent as strings by concatenating them with an empty string, so
        // the receiver has to read them as String extras.
        intent.putExtra("hotelStar",""+hotelStar);
        intent.putExtra("peopleNum",""+peopleNum);
        intent.putExtra("roomNum",""+roomNum);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code other than RESULT_OK, such as the user backing out, leaves every field
        // unchanged.
        if(RESULT_OK == resultCode){
            switch (requestCode){
                case COOD_ORGCITY:
                    // Both city results are read from the same "picked_city" extra as a serialized
                    // City, and the stored city is its dictname.
                    City cityO= (City) data.getSerializableExtra("picked_city");
                    orgCity = cityO.getDictname();
                    mTvOrgCity.setText(orgCity);
                    break;
                case COOD_DETCITY:
                    City cityD= (City) data.getSerializableExtra("picked_city");
                    detCity = cityD.getDictname();
                    mTvDetCity .setText(detCity);
                    break;
                case COOD_STARTTIME:
                    // Both calendar results use the "date_one_way" extra. A new start date does
                    // not recompute the nights; only a new return date does.
                    orgDate = data.getStringExtra("date_one_way");
                    mTvStartTimeAir.setText(DateUtil.formatTime(this,orgDate));
                    break;
                case COOD_ENDTIME:
                    detDate = data.getStringExtra("date_one_way");
                    mTvReturnTimeAir.setText(DateUtil.formatTime(this,detDate));
                    // Uses the stored orgDate, so the night count reflects whichever start date
                    // was chosen last.
                    judgeHowNight(orgDate,detDate);
                    break;
            }
        }
    }

    /**
     * Parses both dates with the pattern "yyyy-MM-dd" into milliseconds and hands the difference
     * to getStringFromMillisSeconds.
     */
    public void judgeHowNight(String dateStart,String dateEnd){
        long startTime = DateUtils.getMiltime(dateStart, "yyyy-MM-dd");
        long endTime = DateUtils.getMiltime(dateEnd, "yyyy-MM-dd");
        // The end date minus the start date. If the return date is before the start date, this is
        // negative.
        long difS = endTime - startTime;
        getStringFromMillisSeconds(difS);
    }

    /**
     * Turns a millisecond span into a count of whole days followed by "晚". For example, 86,400,000
     * ms gives "1晚".
     */
    public static String getStringFromMillisSeconds(long diffs) {
        // Long division truncates at each step. A 36-hour span gives 1, and a negative span under
        // one day gives 0.
        long days = diffs / 1000 / 60 / 60 / 24;
        return days + "晚";
    }

    /**
     * The null check is needed because onDismiss may already have cleared the field, and because
     * it is null before any picker has been opened.
     */
    private void dismissPopPicker() {
        if (mPopPicker != null) {
            mPopPicker.dismiss();
        }
    }
}
