/*
 * Runs the hotel booking form. It copies the hotel, room, dates and room price from the launching
 * intent, shows one panel per room, and gathers guests, notifiers, approvers, paid extras and a
 * payment method. It keeps a live total and posts the order. Room i lives at index i of
 * roominfolist, namelist and namePeoplelist, and under key i in rzrmap and othermap; rooms are
 * only added or removed at the end, which keeps these aligned. Picker screens return guests and
 * approvers through onActivityResult. DateAdapter writes the chosen service dates onto the room
 * and calls hotelAllMenoy.
 */
package com.brameria.kaisa.ui.hotel.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.application.SoftApplication;
import com.brameria.kaisa.framework.bean.PopPickerBean;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.DateUtil;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.framework.util.ToastUtils;
import com.brameria.kaisa.framework.util.VerifyCheck;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.airticket.activity.AuditorActivity;
import com.brameria.kaisa.ui.airticket.bean.AuditorBean;
import com.brameria.kaisa.ui.hotel.Callback.ContentCallBack_2;
import com.brameria.kaisa.ui.hotel.Dialog.FeeDetailDialog;
import com.brameria.kaisa.ui.hotel.adapter.HotelRZRAdapter;
import com.brameria.kaisa.ui.hotel.adapter.HotelReserveNotifyAdapter;
import com.brameria.kaisa.ui.hotel.adapter.HotelReserveVertifyAdapter;
import com.brameria.kaisa.ui.hotel.bean.CheckManBean;
import com.brameria.kaisa.ui.hotel.bean.HotelOrderQueryResponse;
import com.brameria.kaisa.ui.hotel.bean.HotelOtherServices;
import com.brameria.kaisa.ui.hotel.bean.HotelReserveInfo;
import com.brameria.kaisa.ui.hotel.bean.HotelReserveResponse;
import com.brameria.kaisa.ui.hotel.bean.ListBean;
import com.brameria.kaisa.ui.hotel.bean.MingXiBean;
import com.brameria.kaisa.ui.hotel.bean.OtherServiceBeaned;
import com.brameria.kaisa.ui.hotel.bean.OtherServicesBean;
import com.brameria.kaisa.ui.hotel.bean.RoomInfoBean;
import com.brameria.kaisa.ui.hotel.bean.RzrBean;
import com.brameria.kaisa.ui.hotel.bean.TzrBean;
import com.brameria.kaisa.ui.manager.UIManager;
import com.brameria.kaisa.ui.mine.activity.PassengerActivity;
import com.brameria.kaisa.ui.mine.bean.PassengerBean;
import com.brameria.kaisa.utils.DateUtils;
import com.brameria.kaisa.widget.CustomDialog;
import com.brameria.kaisa.widget.NoticePeopleTzrLayout;
import com.brameria.kaisa.widget.PopPicker;
import com.brameria.kaisa.widget.SettingView;
import com.brameria.kaisa.widget.ShowGridView;
import com.brameria.kaisa.widget.ShowListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HotelReserveActivity extends BaseActivity {
    private String city;
    private String lowestPrice;
    private String dateStart;
    private String dateEnd;
    private String hotelId;
    /**
     * Whole nights between check-in and check-out. getStringFromMillisSeconds sets it as a side
     * effect through judgeHowNight, and initView multiplies the one-room price by it for the first
     * total shown.
     */
    private int numNight;//入住离开距离的数量
    private String hotelname;
    private String breakfast;
    /**
     * initView treats "0" as a business trip and any other value as a private one. showPopPicker
     * also passes it through Integer.parseInt, so a non-numeric value throws there.
     */
    private String travelType;
    private String area;
    private String bedtype;
    private String prId;
    private String roomId;
    private String roomname;
    RelativeLayout rl_reseverhotel_vertifypople;
    TextView tv_reseverhotel_vertifypople;
    SettingView sv_reseverhotel_statement;
    private String aid;
    private String reservationMode;
    private String maxPerson;
    private PopPicker popPicker;
    /**
     * Set in initView from travelType and replaced on each picker completion, so it is not null by
     * the time the order is built. Its code is sent as payMethed, and code 2 (personal) skips the
     * approver rules.
     */
    private PopPickerBean payMethodSelected;
    private AuditorBean auditor;
    private double allPrice;

    /**
     * Request codes used with UIManager.turnToActForresult and matched in onActivityResult; each
     * must stay distinct from the others.
     */
    public static final int ADD_CHECKIN_PEOPLE = 10086;//添加入住人
    public static final int CODE_ADD_AUDITOR = 10087;//添加审核人
    public static final int ADD_TZR_PEOPLE = 10088;//添加通知人
    public static final int ADD_EDIT_RZR = 10089;//编辑入住人
    private String typeFlag;

    /**
     * Room i's guest names at index i, handed to every HotelRZRAdapter. It is static and outlives
     * this screen, so the cancel dialog, a successful order and onDestroy all clear it before the
     * next booking.
     */
    public static List<List<String>> namelist = new ArrayList<>();//中间变量
    /**
     * Static store of notifiers picked through ADD_TZR_PEOPLE, cleared on the same exits as
     * namelist; submit reads notifiers from the row views instead.
     */
    public static List<TzrBean> tzrlists = new ArrayList<>();//为通知人做一个中间变量
    @BindView(R.id.ll_reseverhotel_detail)//订单详情
            LinearLayout llReseverhotelDetail;
    //虽然写在一个地方但是实际布局 是在不同的 List<List<RzrBean>> 其实就是俩个不同位置的List<RzrBean>
    private List<List<RzrBean>> namePeoplelist = new ArrayList<>();

    /**
     * One RoomInfoBean per room panel, in panel order. Its size is the room count used in every
     * price. The whole list, with guests and extra services, is sent as roomInfoList.
     */
    private List<RoomInfoBean> roominfolist = new ArrayList<>();

    /**
     * Cleared and rebuilt from the notifier rows on each submit attempt, then sent as tzrList.
     */
    public List<TzrBean> tzrlist = new ArrayList<>();
    /**
     * One entry per row in ll_reseverhotel_notify, in the same order. Its size minus one names the
     * last row, which must pass isCanBeAdded before another notifier is added.
     */
    private List<TzrBean> tzrlisted = new ArrayList<>();

    /**
     * Approvers shown by adapterVertify, which holds this list, so each change is followed by
     * notifyDataSetChanged. Sent as checkManList.
     */
    private List<CheckManBean> checklist = new ArrayList<>();


    private List<RzrBean> rzrList = new ArrayList<>();


    private List<String> list1 = new ArrayList<>();
    /**
     * Room counter shown on screen. It starts at 0, becomes 1 for the first panel in initView, and
     * moves with each add or delete.
     */
    private int numroom = 0;//选择了几间房间
    @BindView(R.id.tb_hotelreserve)
    TitleBar titleBar;
    @BindView(R.id.tv_reseverhotel_submit)
    TextView submit;
    TextView tv_reseverhotel_name;//酒店名称
    TextView tv_reseverhotel_room;//房间名称
    TextView tv_reseverhotel_regulary;//规则

    TextView tv_reseverhotel_checkin;//入住日期
    TextView tv_reseverhotel_numnight;//距离晚数
    TextView tv_reseverhotel_checkout;//离店日期
    TextView tv_reseverhotel_roonnum;//房间数
    ImageView iv_hotelreserve_add;//添加房间
    ImageView iv_hotelreserve_delete;//删除房间
    LinearLayout ll_hotellist_layout;//中间listadapter

    TextView tv_reseverhotel_addnotify;//通知人
    TextView tv_reseverhotel_addpassenger;//通知人
    LinearLayout ll_reseverhotel_notify;//通知人
    private HotelReserveNotifyAdapter adapterNotify;
    private HotelReserveVertifyAdapter adapterVertify;
    private HotelRZRAdapter rzrAdapter;

    @BindView(R.id.tv_resever_hotel_price)//总价钱
            TextView tvReseverHotelPrice;
    private HotelOtherServices otherServices;
    private OtherAdapter otherAdapter;//其他服务列表
    /**
     * Each day from check-in to check-out inclusive, as produced by gethotelDate. Two nights give
     * three entries, so the night count used in prices is size minus one.
     */
    private List<String> datelist;
    /**
     * Room adapters keyed by panel index. addBodyView adds the new panel's key and deleting a room
     * removes the highest key, so keys run from 0 to rooms minus one.
     */
    private Map<Integer,OtherAdapter> othermap=new HashMap<>();
    private Map<Integer,HotelRZRAdapter> rzrmap=new HashMap<>();

    ShowListView slv_reseverhotel_vertify;//中间审核人列表

    /**
     * Binds the annotated views and copies the booking parameters from the launching intent into
     * fields. initView reads travelType, lowestPrice, dateStart and dateEnd without null checks,
     * so the caller must supply them.
     */
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_hotel_rererve);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        city = intent.getStringExtra("city");
        hotelname = intent.getStringExtra("hotelname");
        hotelId = intent.getStringExtra("hotelId");
        dateStart = intent.getStringExtra("dateStart");
        dateEnd = intent.getStringExtra("dateEnd");
        travelType = intent.getStringExtra("travelType");
        roomname = intent.getStringExtra("roomname");
        roomId = intent.getStringExtra("roomId");
        area = intent.getStringExtra("area");
        prId = intent.getStringExtra("prId");
        aid = intent.getStringExtra("aid");
        breakfast = intent.getStringExtra("breakfast");
        bedtype = intent.getStringExtra("bedtype");
        reservationMode = intent.getStringExtra("reservationMode");
        maxPerson = intent.getStringExtra("maxPerson");
        lowestPrice = intent.getStringExtra("lowestPrice");
        Bundle bundle = intent.getExtras();
        // otherServices is read only when the intent carries extras; the room panels take their
        // extra-service choices and prices from it.
        if (bundle != null) {
            otherServices = (HotelOtherServices) intent.getSerializableExtra("otherServices");
        }

    }

    /**
     * Finds the remaining views, routes their clicks to onClick, applies the business or private
     * defaults, shows the one-room total and builds room 0. Room 0's entries in roominfolist,
     * namelist and namePeoplelist are created before addBodyView, so panel 0 matches index 0 in
     * each.
     */
    @Override
    public void initView() {
        titleBar.setTitle(getString(R.string.hotel_book));
        titleBar.setBack(true);
        titleBar.setOnClickLeftImageListener(new TitleBar.OnClickLeftImageListener() {
            @Override
            public void onClickLeftImage() {
                // The back arrow asks before leaving; only confirming clears the shared lists and
                // finishes.
                showCancelSubmitOrderDialog();
            }
        });
        submit = (TextView) findViewById(R.id.tv_reseverhotel_submit);
        submit.setOnClickListener(this);

        tv_reseverhotel_name = (TextView) findViewById(R.id.tv_reseverhotel_name);
        tv_reseverhotel_room = (TextView) findViewById(R.id.tv_reseverhotel_room);
        tv_reseverhotel_regulary = (TextView) findViewById(R.id.tv_reseverhotel_regulary);
        tv_reseverhotel_checkin = (TextView) findViewById(R.id.tv_reseverhotel_checkin);
        tv_reseverhotel_numnight = (TextView) findViewById(R.id.tv_reseverhotel_numnight);
        tv_reseverhotel_checkout = (TextView) findViewById(R.id.tv_reseverhotel_checkout);
        tv_reseverhotel_roonnum = (TextView) findViewById(R.id.tv_reseverhotel_roonnum);
        iv_hotelreserve_add = (ImageView) findViewById(R.id.iv_hotelreserve_add);
        iv_hotelreserve_delete = (ImageView) findViewById(R.id.iv_hotelreserve_delete);
        ll_hotellist_layout = (LinearLayout) findViewById(R.id.ll_hotellist_layout);
        tv_reseverhotel_addnotify = (TextView) findViewById(R.id.tv_reseverhotel_addnotify);
        tv_reseverhotel_addpassenger = (TextView) findViewById(R.id.tv_reseverhotel_addpassenger);
        ll_reseverhotel_notify = (LinearLayout) findViewById(R.id.ll_reseverhotel_notify);
        sv_reseverhotel_statement = (SettingView) findViewById(R.id.sv_reseverhotel_statement);
        rl_reseverhotel_vertifypople = (RelativeLayout) findViewById(R.id.rl_reseverhotel_vertifypople);
        tv_reseverhotel_vertifypople = (TextView) findViewById(R.id.tv_reseverhotel_vertifypople);
        slv_reseverhotel_vertify = (ShowListView) findViewById(R.id.slv_reseverhotel_vertify);

        tv_reseverhotel_addnotify.setOnClickListener(this);
        tv_reseverhotel_addpassenger.setOnClickListener(this);
        tv_reseverhotel_vertifypople.setOnClickListener(this);
        iv_hotelreserve_add.setOnClickListener(this);
        iv_hotelreserve_delete.setOnClickListener(this);
        llReseverhotelDetail.setOnClickListener(this);
        sv_reseverhotel_statement.setOnClickListener(this);
        //判断因公因私来显示不同的view
        if (travelType.equals("0")) {
            titleBar.setTitle("填写订单-因公");
            payMethodSelected = new PopPickerBean("公司月结", 1);
            sv_reseverhotel_statement.setRightContent("公司月结", true);
        } else {
            titleBar.setTitle("填写订单-因私");
            payMethodSelected = new PopPickerBean("个人支付", 2);
            sv_reseverhotel_statement.setRightContent("个人支付", true);
            rl_reseverhotel_vertifypople.setVisibility(View.GONE);
        }

        allPrice = Double.parseDouble(lowestPrice);//默认只选中一间（所以展示价钱是一间的价钱）
        tv_reseverhotel_name.setText(hotelname);
        tv_reseverhotel_room.setText(roomname);
        // The room line reads area in square metres, breakfast and bed type, separated by slashes.
        tv_reseverhotel_regulary.setText(area + "㎡/" + breakfast + "/" + bedtype);
        tv_reseverhotel_checkin.setText(DateUtil.formatTime(this, dateStart));
        tv_reseverhotel_checkout.setText(DateUtil.formatTime(this, dateEnd));
        // Must run before the total below, since it sets the numNight that the total is multiplied
        // by.
        judgeHowNight(dateStart, dateEnd);
        // Built before any panel, so DateAdapter and hotelAllMenoy have the stay's days to index
        // into.
        datelist = gethotelDate(dateStart, dateEnd);//数据集合
        // Parsed as a double like the other totals, so a price such as "388.00" works. Example:
        // "300" for 2 nights shows 600.0.
        tvReseverHotelPrice.setText(Double.parseDouble(lowestPrice) * numNight + "");//总价格
        // Room 0's record in each of the three parallel lists; adding a room later repeats these
        // same three appends.
        RoomInfoBean roomInfoBeanNO1 = new RoomInfoBean();
        roominfolist.add(roomInfoBeanNO1);

        List<String> listNO1 = new ArrayList<>();
        namelist.add(listNO1);

        List<RzrBean> peoplelistNO1 = new ArrayList<>();
        namePeoplelist.add(peoplelistNO1);

        // Pre-increment turns 0 into 1, so the counter shows one room.
        tv_reseverhotel_roonnum.setText(String.valueOf(++numroom));
        addBodyView();//body
        // Approver list at the bottom, backed directly by checklist.
        adapterVertify = new HotelReserveVertifyAdapter(this);//v底部审核人
        adapterVertify.setItemList(checklist);
        slv_reseverhotel_vertify.setAdapter(adapterVertify);
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    /**
     * Handles every click wired in initView, by view id. The add and delete room cases must change
     * the per-room lists, the adapter maps, the counter and the panels together, always at the
     * end, to keep indexes aligned.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_reseverhotel_detail://订单详情
                // Shows the per-day fee breakdown built from the current rooms and extras; the
                // callback given here does nothing.
                feeDetailDidlog(new ContentCallBack_2() {
                    @Override
                    public void onCommit(String menoy, String toast) {

                    }
                });
                break;
            case R.id.tv_reseverhotel_submit://提交
                showSubmitOrderDialog();//提醒是否提交
                break;
            // Picks a notifier from PassengerActivity with the tzr flag set; the result comes back
            // as ADD_TZR_PEOPLE. This is allowed when there are no rows yet, or when the last row
            // reports isCanBeAdded.
            case R.id.tv_reseverhotel_addpassenger:
                Bundle tzrbundle = new Bundle();
                tzrbundle.putBoolean("tzr", true);
                if (tzrlisted.size() >0){
                    // tzrlisted and the row views are one to one, so size minus one is the last
                    // row; a null child blocks the add.
                    NoticePeopleTzrLayout last = (NoticePeopleTzrLayout) ll_reseverhotel_notify.getChildAt(tzrlisted.size() - 1);
                    if (last != null) {
                        // 判断最后一个Layout中的邮箱或是手机号是否填为空
                        if (last.isCanBeAdded()) {
                            UIManager.turnToActForresult(HotelReserveActivity.this,
                                    PassengerActivity.class, ADD_TZR_PEOPLE,tzrbundle);
                        }
                    }
                }else {
                    if (tzrlisted.size() == 0) {
                        UIManager.turnToActForresult(HotelReserveActivity.this,
                                PassengerActivity.class, ADD_TZR_PEOPLE,tzrbundle);
                    }
                }
                break;
            // Adds a blank notifier row for typing, under the same rule: the last row must be
            // complete first.
            case R.id.tv_reseverhotel_addnotify://添加
                if (tzrlisted.size()>0){

                    NoticePeopleTzrLayout last = (NoticePeopleTzrLayout) ll_reseverhotel_notify.getChildAt(tzrlisted.size() - 1);
                    if (last != null) {
                        // 判断最后一个Layout中的邮箱或是手机号是否填为空
                        if (last.isCanBeAdded()) {
                            addNoticePeople(new TzrBean(), true);
                        }
                    }

                }else {
                    if (tzrlisted.size() == 0) {
                        addNoticePeople(new TzrBean(), true);
                    }
                }
                break;
            // Opens the payment method picker, anchored at the bottom of the screen.
            case R.id.sv_reseverhotel_statement:
                showPopPicker(v);
                break;
            case R.id.tv_reseverhotel_vertifypople:
                // Opens AuditorActivity; the chosen approver returns under CODE_ADD_AUDITOR and is
                // appended to checklist.
                StringBuilder sbIds = new StringBuilder();
                sbIds.append("");
                Bundle argsKeyword = new Bundle();
                argsKeyword.putString("args_ids_uppassenger", sbIds.toString());
                UIManager.turnToActForresult(this, AuditorActivity.class, CODE_ADD_AUDITOR, argsKeyword);


                break;
            case R.id.iv_hotelreserve_delete:
                // Acts only while more than one room exists, so at least one room always remains.
                // The panel removed is always the last one.
                if (roominfolist.size() > 1) {
                    roominfolist.remove(roominfolist.get(roominfolist.size() - 1));
                    namelist.remove(namelist.get(namelist.size() - 1));
                    namePeoplelist.remove(namePeoplelist.size() - 1);
                    // The total is recomputed after roominfolist shrinks, so the removed room's
                    // price and extras drop out. Example: three rooms at 300 for 2 nights go from
                    // 1800.0 to 1200.0 before extras.
                    if (numroom > 0) {
                        tv_reseverhotel_roonnum.setText(String.valueOf(--numroom));
                        hotelAllMenoy();
                    }

                    // The map keys are removed before removeViewAt, while child count minus one
                    // still names the room being deleted. After the view is gone, the same
                    // expression would name the room before it.
                    rzrmap.remove(ll_hotellist_layout.getChildCount() - 1 );//删除房间的时候也删除该入住人的map
                    othermap.remove(ll_hotellist_layout.getChildCount() - 1  );//删除房间的时候也删除该其他服务的map

                    ll_hotellist_layout.removeViewAt(ll_hotellist_layout.getChildCount() -1 );
                }
                break;
            case R.id.iv_hotelreserve_add:
                // A new room is appended to each parallel list before addBodyView, so the panel it
                // inflates gets the matching index.
                RoomInfoBean roomInfoBean = new RoomInfoBean();
                roominfolist.add(roomInfoBean);

                List<String> list = new ArrayList<>();
                namelist.add(list);

                List<RzrBean> peoplelist = new ArrayList<>();
                namePeoplelist.add(peoplelist);

                tv_reseverhotel_roonnum.setText(String.valueOf(++numroom));
                // Example: two rooms at 300 for 2 nights become 1800.0 once the third room is
                // counted, before extras.
                hotelAllMenoy();//添加房间再次计算总价。
                //创建新View
                addBodyView();
                break;

            default:
                break;
        }
    }


    /**
     * 酒店预定订单提交
     */

    private void doHotelReserveRequest() {
        // Without network nothing happens. Otherwise the order map is filled, and each check
        // (notifier rows, notifier formats, approvers, a guest per room) can return before any
        // request. Only after all checks pass is the progress dialog shown and the order posted.
        if (NetUtil.isNetAvailable(getApplicationContext())) {
            Map<String, Object> map = new HashMap<>();
            // The user id and company name come from the logged-in user held by softApplication.
            map.put("userid", softApplication.getUserInfo().getUserId());
            map.put("companyName",softApplication.getUserInfo().getCompanyName());
            map.put("hotelId", hotelId);
            map.put("roomId", roomId);
            map.put("prId", prId);
            map.put("aid", aid);
            map.put("dateStart", dateStart);
            map.put("dateEnd", dateEnd);
            map.put("reservationMode", reservationMode);
            map.put("travelType", travelType);
            map.put("city", city);

            // Code of the chosen method as listed in getPayMethods: 1 monthly, 2 personal, 3 pay
            // now, 4 advance.
            map.put("payMethed", payMethodSelected.code);
            // These four entries carry the same fixed values on every order.
            map.put("firstTime", "12:15");
            map.put("lastTime", "10:10");
            map.put("otherIf", "");
            map.put("isWhere", "1");
            //获取通知人容器内所有的子View遍历得出其中信息（每次提交重新收集）
            tzrlist.clear();
            for (int i = 0; i < ll_reseverhotel_notify.getChildCount(); i++) {
                NoticePeopleTzrLayout pLayout = (NoticePeopleTzrLayout) ll_reseverhotel_notify.getChildAt(i);
                TzrBean tzrBean = pLayout.getTzrBean();
                // An incomplete notifier has already been told to the user; nothing is sent.
                if (tzrBean == null) {
                    return;
                }
                tzrlist.add(tzrBean);
            }
            // Email and phone are each optional, but a non-empty value must pass VerifyCheck; the
            // first bad one shows a toast and stops the submit.
            for (int i = 0; i < tzrlist.size(); i++) {
                TzrBean tzrBean = tzrlist.get(i);
                if (!TextUtils.isEmpty(tzrBean.email) && !VerifyCheck.isEmailVerify(tzrBean.email)) {
                    showToast("通知人邮箱格式错误");
                    return;
                }
                if (!TextUtils.isEmpty(tzrBean.tel) && !VerifyCheck.isMobilePhoneVerify(tzrBean.tel)) {
                    showToast("通知人手机号格式错误");
                    return;
                }
            }

            map.put("tzrList", tzrlist);
            //非个人支付时要添加审核人
            if (payMethodSelected.code != 2) {
                // When the user's verify flag is "1", at least one approver is required; otherwise
                // checklist is sent as is, possibly empty. Personal payment sends no checkManList
                // key at all.
                if (SoftApplication.softApplication.getUserInfo().getVerify().equals("1")) {//需要添加
                    if (checklist != null && checklist.size() > 0) {
                        map.put("checkManList", checklist);//审核人
                    } else {
                        ToastUtils.showToast(this, "请添加审核人");
                        return;
                    }
                } else {
                    map.put("checkManList", checklist);
                }
            }
            // Every room needs at least one guest. rzrList stays null until the first guest is
            // added through onActivityResult, so a room never given a guest stops the submit here.
            for (int i = 0; i < roominfolist.size(); i++) {
                RoomInfoBean roomInfoBean = roominfolist.get(i);
                List<RzrBean> rzrList = roomInfoBean.rzrList;
                if (rzrList != null && rzrList.size() > 0) {

                } else {
                    ToastUtils.showToast(this, "请添加入住人");
                    return;
                }
            }
            // Sent after the checks, so each room carries its guests and the extra services that
            // DateAdapter filled in.
            map.put("roomInfoList", roominfolist);


            Gson gson = new Gson();
            String json = gson.toJson(map);
            showProgressDialog();
            // The request is built from the map, and the parser maps the reply into
            // HotelReserveResponse.
            Request request = RequestMaker.getInstance().getHotelReserveRequested(map);
            getNetWorkDate(request, new SubBaseParser<HotelReserveResponse>(
                            HotelReserveResponse.class),
                    new OnCompleteListener<HotelReserveResponse>(this) {

                        @Override
                        public void onSuccessed(HotelReserveResponse result, String resultString) {
                            // On success, opens the order detail for the returned order number
                            // with order type "1", clears the static lists and closes this screen.
                            dismissProgressDialog();
                            HotelReserveInfo result1 = result.getResult();
                            Intent intent = new Intent(HotelReserveActivity.this, HotelOrderDetailActivity.class);
                            intent.putExtra("orderNo", result1.getOrderNo());
                            intent.putExtra("orderType", "1");
                            startActivity(intent);
                            namelist.clear();
                            tzrlists.clear();
                            finish();
                        }

                        @Override
                        public void onPostFail() {
                            // On failure only the progress dialog goes away; the form stays filled
                            // for another try.
                            dismissProgressDialog();
                        }
                    }
            );
        }

    }

    private void showData(HotelOrderQueryResponse result) {
    }


    //订单详情
    private void feeDetailDidlog(ContentCallBack_2 callBack_2) {
        // The rows are computed before the dialog is built, from the rooms and extras as they
        // stand at the moment of the click.
        List<MingXiBean> mingXiDatelist = getMingXiDate();

        final FeeDetailDialog dialog = new FeeDetailDialog(this, mingXiDatelist, breakfast, callBack_2);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The width is set to the display width so the dialog spans the screen; it is then
        // anchored at the bottom with the bottomDialog animation.
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialog);
        dialog.show();
    }

    /**
     * Removes by position from tzrlist. Submit rebuilds that list from the rows, so the rows
     * decide what is sent.
     */
    public void delNotifyPersion(int position) {
        tzrlist.remove(position);
    }

    //两个删除序号不一样按照类别区分

    public void delVertifyPersion(int position) {
        // position indexes checklist, the same list adapterVertify shows, hence the refresh.
        checklist.remove(position);
        adapterVertify.notifyDataSetChanged();

    }

    /**
     * body回调
     */
    public void hotelReserveAddMenoy(String s) {
        adapterVertify.notifyDataSetChanged();
    }

    public void hotelReserveReduceMenoy(String s) {
        adapterVertify.notifyDataSetChanged();
    }
    //计算总价

    public double hotelAllMenoy() {
        // Total = rooms × room price × nights, plus, for each room, each extra's unit price × days
        // chosen; the sum is shown and returned. Example: 2 rooms at 300 for 2 nights, plus
        // breakfast at 30 on 2 days in one room, gives 2 × 300 × 2 + 30 × 2 = 1260.0.
        double allMoneys = 0;
        for (int i = 0; i < roominfolist.size(); i++) {
            RoomInfoBean roomInfoBean = roominfolist.get(i);
            List<OtherServicesBean> otherServicesList = roomInfoBean.otherServicesList;
            if (otherServicesList != null && otherServicesList.size() > 0) {
                double serviceMoneys = 0;
                for (int x = 0; x < otherServicesList.size(); x++) {
                    double flagMoneys = 0;
                    OtherServicesBean otherServicesBean = otherServicesList.get(x);
                    String serviceFlag = otherServicesBean.serviceFlag;
                    // getWhatDate gives null for an empty date or one outside the stay, and
                    // hadNumServiceDay counts null as 0 days. So a service panel opened with no
                    // dates adds nothing.
                    String startTime = getWhatDate(otherServicesBean.startTime);
                    String endTime = getWhatDate(otherServicesBean.endTime);
                    LogUtil.log("-serviceFlag-----startTime-----endTime-------" + serviceFlag + "====" + startTime + "------" + endTime);
                    int days = hadNumServiceDay(startTime, endTime);//判断其他服务日期的天数。根据这个去算总价钱
                    // Flags map to prices: 0 bed, 1 broadband, 2 breakfast, 3 tax, 4 child
                    // breakfast, 5 bed with breakfast. Any other flag matches no case and adds 0.
                    if (!TextUtils.isEmpty(serviceFlag)) {
                        switch (serviceFlag) {
                            case "0":
                                // Prices are parsed from otherServices on each pass, so a
                                // non-numeric price throws NumberFormatException here.
                                double bedPrice = Double.parseDouble(otherServices.bedPrice);
                                flagMoneys = bedPrice * days;
                                break;
                            case "1":
                                double broadbandPrice = Double.parseDouble(otherServices.broadbandPrice);
                                flagMoneys = broadbandPrice * days;
                                break;
                            case "2":
                                double breakfastPrice = Double.parseDouble(otherServices.breakfastPrice);
                                flagMoneys = breakfastPrice * days;
                                break;
                            case "3":
                                double taxesFeesPrice = Double.parseDouble(otherServices.taxesFeesPrice);
                                flagMoneys = taxesFeesPrice * days;
                                break;
                            case "4":
                                double chdbrePrice = Double.parseDouble(otherServices.chdbrePrice);
                                flagMoneys = chdbrePrice * days;
                                break;
                            case "5":
                                double bedwithbrePrice = Double.parseDouble(otherServices.bedwithbrePrice);
                                flagMoneys = bedwithbrePrice * days;
                                break;
                        }
                    }
                    serviceMoneys += flagMoneys;
                }
                allMoneys += serviceMoneys;
            }
        }
        allMoneys += roominfolist.size() * Double.parseDouble(lowestPrice) * (datelist.size() - 1);//计算数量==房间数*单价*时间数
        tvReseverHotelPrice.setText(allMoneys+"");
        return allMoneys;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hardware Back leaves without the title bar's dialog, so the shared guest and notifier
        // lists are cleared here too; the next booking starts empty.
        namelist.clear();
        tzrlists.clear();
    }

    //入住日期转换
    public void judgeHowNight(String startdate, String enddate) {
        // Both dates are parsed as yyyy-MM-dd and the millisecond gap is turned into whole nights.
        // This also sets numNight, and the label shows that count followed by 晚.
        long startTime = DateUtils.getMiltime(startdate, "yyyy-MM-dd");
        long endTime = DateUtils.getMiltime(enddate, "yyyy-MM-dd");
        long s = endTime - startTime;
        String str = getStringFromMillisSeconds(s);
        tv_reseverhotel_numnight.setText(str);
    }

    //测量相差天数
    public String getStringFromMillisSeconds(long ms) {
        // Integer division truncates: 172800000 ms gives 2, and a gap just short of a day gives 0.
        long day = ms / 1000 / 60 / 60 / 24;
        numNight = (int) day;
        return day + "晚";
    }

    //根据开始时间和结束时间计算天数.由此拿到总价，晚数为零的就说明是一天
    public int hadNumServiceDay(String startTime1, String endTime1) {
        LogUtil.log("-444444---startTime-----endTime-------" + startTime1 + "====" + endTime1);
        // Inclusive day count: the same start and end give 1, and dates one day apart give 2. If
        // either is null or empty the result is 0.
        int days = 0;
        if (!TextUtils.isEmpty(startTime1) && !TextUtils.isEmpty(endTime1)) {
            long startTime = DateUtils.getMiltime(startTime1, "yyyy-MM-dd");
            long endTime = DateUtils.getMiltime(endTime1, "yyyy-MM-dd");
            long s = endTime - startTime;
            long day = s / 1000 / 60 / 60 / 24;
            days = (int) day + 1;
        }
        return days;
    }
    /**
     * 通过开始时间和结束时间获得日期集合
     * 从开始时间开始得到结束时间
     */

    public List<String> gethotelDate(String startTime, String endTime) {
        // Returns null, not an empty list, when either bound is null or empty; getMingXiDate skips
        // a service on that null.
        List<String> hotelDatelist = null;
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            long startTime1 = DateUtils.getMiltime(startTime, "yyyy-MM-dd");
            long endTime1 = DateUtils.getMiltime(endTime, "yyyy-MM-dd");
            long s = endTime1 - startTime1;
            long day = s / 1000 / 60 / 60 / 24;
            int ii = (int) day;
            hotelDatelist = new ArrayList<>();
            // Inclusive of both ends: bounds one day apart yield two entries.
            for (int i = 0; i <= ii; i++) {
                long startTimea = startTime1;
                String s1 = DateUtils.formatToString(startTimea);
                hotelDatelist.add(s1);
                // Advances a fixed 86400000 ms, one day, per entry from the parsed start.
                startTime1 += 86400000;
            }
        }

        return hotelDatelist;
    }

    //在入住日期范围内查找给定日期，找不到时返回null
    public String getWhatDate(String startenddate) {
        // Walks day by day from dateStart to dateEnd inclusive and compares formatted strings, so
        // only text in DateUtils.formatToString form can match. Values that DateAdapter writes
        // come from datelist and do match. A null argument never matches.
        long startTime1 = DateUtils.getMiltime(dateStart, "yyyy-MM-dd");
        long endTime1 = DateUtils.getMiltime(dateEnd, "yyyy-MM-dd");
        long s = endTime1 - startTime1;
        long day = s / 1000 / 60 / 60 / 24;
        int ii = (int) day;
        String s1 = null;
        for (int i = 0; i <= ii; i++) {
            long startTimea = startTime1;
            s1 = DateUtils.formatToString(startTimea);
            if (s1.equals(startenddate)) {
                return s1;
            } else {
                startTime1 += 86400000;
            }

        }
        return null;
    }

    //弹出的列表里面的值，返回筛选出来的是滴
    public List<MingXiBean> getMingXiDate() {

        /**
         *
         * 这里设置一个map，key代表是时间，value代表的是数量 然后list的大小就是每个type的长度
         * 并且通过判断map的是不是含有键来置数量
         */
        TreeMap<String, Integer> map1 = new TreeMap<>();//加床
        TreeMap<String, Integer> map2 = new TreeMap<>();////宽带价格
        TreeMap<String, Integer> map3 = new TreeMap<>();//早加
        TreeMap<String, Integer> map4 = new TreeMap<>();//    ---地税价格
        TreeMap<String, Integer> map5 = new TreeMap<>();//儿童早餐
        TreeMap<String, Integer> map6 = new TreeMap<>();//加床含早
        // Each TreeMap counts, for one service type, how many rooms chose each date. TreeMap keeps
        // keys in string order, so each type's rows come out sorted.
        for (int i = 0; i < roominfolist.size(); i++) {
            RoomInfoBean roomInfoBean = roominfolist.get(i);
            List<OtherServicesBean> otherServicesList = roomInfoBean.otherServicesList;
            if (otherServicesList != null && otherServicesList.size() > 0) {
                for (int x = 0; x < otherServicesList.size(); x++) {
                    OtherServicesBean otherServicesBean = otherServicesList.get(x);
                    String serviceFlag = otherServicesBean.serviceFlag;
                    String startTime = getWhatDate(otherServicesBean.startTime);
                    String endTime = getWhatDate(otherServicesBean.endTime);
                    // A null start or end gives a null list.
                    List<String> list = gethotelDate(startTime, endTime);
                    // A service whose panel is open but has no dates yet adds nothing.
                    if (list == null) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(serviceFlag)) {
                        switch (serviceFlag) {
                            case "0":
                                for (int y = 0; y < list.size(); y++) {
                                    // Example: two rooms adding a bed on the same day leave count
                                    // 2 for that date, which becomes bedPrice × 2 below.
                                    if (!map1.containsKey(list.get(y))) {
                                        map1.put(list.get(y), 1);
                                    } else {
                                        map1.put(list.get(y), map1.get(list.get(y)) + 1);
                                    }
                                }
                                break;
                            case "1":
                                for (int y = 0; y < list.size(); y++) {
                                    if (!map2.containsKey(list.get(y))) {
                                        map2.put(list.get(y), 1);
                                    } else {
                                        map2.put(list.get(y), map2.get(list.get(y)) + 1);
                                    }
                                }
                                break;
                            case "2":
                                for (int y = 0; y < list.size(); y++) {
                                    if (!map3.containsKey(list.get(y))) {
                                        map3.put(list.get(y), 1);
                                    } else {
                                        map3.put(list.get(y), map3.get(list.get(y)) + 1);
                                    }
                                }
                                break;
                            case "3":
                                for (int y = 0; y < list.size(); y++) {
                                    if (!map4.containsKey(list.get(y))) {
                                        map4.put(list.get(y), 1);
                                    } else {
                                        map4.put(list.get(y), map4.get(list.get(y)) + 1);
                                    }
                                }
                                break;
                            case "4":
                                for (int y = 0; y < list.size(); y++) {
                                    if (!map5.containsKey(list.get(y))) {
                                        map5.put(list.get(y), 1);
                                    } else {
                                        map5.put(list.get(y), map5.get(list.get(y)) + 1);
                                    }
                                }
                                break;
                            case "5":
                                for (int y = 0; y < list.size(); y++) {
                                    if (!map6.containsKey(list.get(y))) {
                                        map6.put(list.get(y), 1);
                                    } else {
                                        map6.put(list.get(y), map6.get(list.get(y)) + 1);
                                    }
                                }
                                break;
                        }
                    }
                }
            }
        }
        List<MingXiBean> mxbList = new ArrayList<>();
        // One room-charge row per night, excluding the check-out day, carrying the unit price and
        // the room count.
        for (int i = 0; i < datelist.size() - 1; i++) {
            MingXiBean bean = new MingXiBean();
            bean.name = "房费";
            bean.date = datelist.get(i);
            bean.week=DateUtil.getWeekDay(datelist.get(i));
            bean.money = lowestPrice;
            bean.count = roominfolist.size()+"";
            mxbList.add(bean);
        }
        // Extra rows follow type by type in this order: bed, broadband, breakfast, tax, child
        // breakfast, bed with breakfast. Each row's money is the unit price times that date's
        // count.
        for (Map.Entry<String, Integer> entry : map1.entrySet()) {
            System.out.println("key= " + entry.getKey() + " and value= " + entry.getValue());
            MingXiBean bean = new MingXiBean();
            bean.name = "加床";
            bean.date = entry.getKey();
            bean.week=DateUtil.getWeekDay(entry.getKey());
            bean.money = Double.parseDouble(otherServices.bedPrice) * entry.getValue() + "";
            mxbList.add(bean);
        }
        for (Map.Entry<String, Integer> entry : map2.entrySet()) {
            System.out.println("key= " + entry.getKey() + " and value= " + entry.getValue());
            MingXiBean bean = new MingXiBean();
            bean.name = "宽带";
            bean.date = entry.getKey();
            bean.week=DateUtil.getWeekDay(entry.getKey());
            bean.money = Double.parseDouble(otherServices.broadbandPrice) * entry.getValue() + "";
            mxbList.add(bean);
        }
        for (Map.Entry<String, Integer> entry : map3.entrySet()) {
            System.out.println("key= " + entry.getKey() + " and value= " + entry.getValue());
            MingXiBean bean = new MingXiBean();
            bean.name = "加早";
            bean.week=DateUtil.getWeekDay(entry.getKey());
            bean.date = entry.getKey();
            bean.money = Double.parseDouble(otherServices.breakfastPrice) * entry.getValue() + "";
            mxbList.add(bean);
        }
        for (Map.Entry<String, Integer> entry : map4.entrySet()) {
            System.out.println("key= " + entry.getKey() + " and value= " + entry.getValue());
            MingXiBean bean = new MingXiBean();
            bean.name = "地税";
            bean.date = entry.getKey();
            bean.week=DateUtil.getWeekDay(entry.getKey());
            bean.money = Double.parseDouble(otherServices.taxesFeesPrice) * entry.getValue() + "";
            mxbList.add(bean);
        }
        for (Map.Entry<String, Integer> entry : map5.entrySet()) {
            System.out.println("key= " + entry.getKey() + " and value= " + entry.getValue());
            MingXiBean bean = new MingXiBean();
            bean.name = "儿童早餐";
            bean.date = entry.getKey();
            bean.week=DateUtil.getWeekDay(entry.getKey());
            bean.money = Double.parseDouble(otherServices.chdbrePrice) * entry.getValue() + "";
            mxbList.add(bean);
        }
        for (Map.Entry<String, Integer> entry : map6.entrySet()) {
            System.out.println("key= " + entry.getKey() + " and value= " + entry.getValue());
            MingXiBean bean = new MingXiBean();
            bean.name = "加床含早";
            bean.date = entry.getKey();
            bean.week=DateUtil.getWeekDay(entry.getKey());
            bean.money = Double.parseDouble(otherServices.bedwithbrePrice) * entry.getValue() + "";
            mxbList.add(bean);
        }

        return mxbList;

    }

    /**
     * popPicker
     */

    private void showPopPicker(View v) {
        // The options depend on the user's isBalancePay; travelType is passed as an int.
        popPicker = new PopPicker(this, getPayMethods(), Integer.parseInt(travelType));
        popPicker.setAnimationStyle(R.style.anim_in_or_out);
        popPicker.setOnCompleteListener(new PopPicker.OnCompleteListener() {
            @Override
            public void complete(PopPickerBean result) {
                // Nothing chosen means personal payment, as the label then shows.
                payMethodSelected = result != null ? result : new PopPickerBean("个人支付", 2);
                if (result != null) {
                    sv_reseverhotel_statement.setRightContent(result.msg, true);
                    // Personal payment hides the approver row and empties checklist, so no
                    // approver is sent; other methods show the row again.
                    if (result.code == 2) {
                        rl_reseverhotel_vertifypople.setVisibility(View.GONE);
                        checklist.clear();
                        adapterVertify.notifyDataSetChanged();
                    } else {
                        rl_reseverhotel_vertifypople.setVisibility(View.VISIBLE);
                    }
                } else {
                    sv_reseverhotel_statement.setRightContent("个人支付", true);
                    rl_reseverhotel_vertifypople.setVisibility(View.GONE);
                    checklist.clear();
                    adapterVertify.notifyDataSetChanged();
                }
                dismissPopPicker();
            }

            @Override
            public void cancel() {
                dismissPopPicker();
            }
        });
        popPicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // The window is dimmed to 0.7 while the picker is open; onDismiss restores full opacity
        // however the picker closes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        popPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Clearing the reference makes a second call do nothing.
     */
    private void dismissPopPicker() {
        if (popPicker != null) {
            popPicker.dismiss();
            popPicker = null;
        }
    }

    private PopPickerBean[] getPayMethods() {
        PopPickerBean[] payMethods;
        // "0" offers monthly, personal and pay-now; "1" offers personal, pay-now and advance; any
        // other value gives an empty array.
        String isBalancePay = softApplication.getUserInfo().getIsBalancePay();
        if ("0".equals(isBalancePay)) {
            PopPickerBean payByCompanyMonth = new PopPickerBean("公司月结", 1);
            PopPickerBean payBySelf = new PopPickerBean("个人支付", 2);
            PopPickerBean payByCompanyNow = new PopPickerBean("公司现结", 3);
            payMethods = new PopPickerBean[]{
                    payByCompanyMonth, payBySelf, payByCompanyNow};
        } else if ("1".equals(isBalancePay)) {
            PopPickerBean payBySelf = new PopPickerBean("个人支付", 2);
            PopPickerBean payByCompanyNow = new PopPickerBean("公司现结", 3);
            PopPickerBean payByCompanyAdvance = new PopPickerBean("预付款支付", 4);
            payMethods = new PopPickerBean[]{
                    payBySelf, payByCompanyNow, payByCompanyAdvance};
        } else {
            payMethods = new PopPickerBean[]{
            };
        }
        return payMethods;
    }

    //回调数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only RESULT_OK with data is handled. nPosition comes back as the room index in string
        // form and is parsed for namelist, namePeoplelist, roominfolist and rzrmap alike.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // The name goes into namelist for display and a full RzrBean into namePeoplelist.
                // That inner list then becomes the room's rzrList, and the room's adapter is
                // refreshed.
                case ADD_CHECKIN_PEOPLE://新增入住人
                    PassengerBean passenger = (PassengerBean) data.getSerializableExtra("args_com_passenger");
                    String checkinname = passenger.getName();
                    String nPosition = data.getStringExtra("nPosition");
                    List<String> nameString = namelist.get(Integer.parseInt(nPosition));
                    nameString.add(checkinname);
                    RzrBean rzrBean = new RzrBean();
                    rzrBean.userId = passenger.getUserid();
                    rzrBean.email = passenger.getEmail();
                    rzrBean.userName = passenger.getName();
                    rzrBean.tel = passenger.getMobilephone();
                    rzrBean.xmbh = passenger.getProjectno();
                    rzrBean.orgId = passenger.getDept();
                    rzrBean.orgName = passenger.getDeptname();
                    rzrBean.type = "1";
                    namePeoplelist.get(Integer.parseInt(nPosition)).add(rzrBean);
                    // The inner list itself is assigned, so the room's rzrList and its
                    // namePeoplelist entry are the same object.
                    roominfolist.get(Integer.parseInt(nPosition)).rzrList = namePeoplelist.get(Integer.parseInt(nPosition));
                    HotelRZRAdapter rzrAdapter1 = rzrmap.get(Integer.parseInt(nPosition));
                    rzrAdapter1.notifyDataSetChanged();
                    break;
                case CODE_ADD_AUDITOR://新增审核人
                    // The approver is appended with its fields copied from the returned
                    // AuditorBean, and the list is refreshed.
                    auditor = (AuditorBean) data.getSerializableExtra("args_audito");
                    CheckManBean checkManBean = new CheckManBean();
                    if (auditor != null) {
                        checkManBean.userName = auditor.getUsername();
                        checkManBean.userId = String.valueOf(auditor.getUserid());
                        checkManBean.tel = auditor.getPhone();
                        checkManBean.email = auditor.getEmail();
                    }
                    checklist.add(checkManBean);
                    adapterVertify.notifyDataSetChanged();
                    break;
                // A picked notifier goes into tzrlists and into a filled row; submit later reads
                // the row.
                case ADD_TZR_PEOPLE://新增通知人
                    PassengerBean passengerNotice = (PassengerBean) data.getSerializableExtra("args_com_passenger");
                    TzrBean tzrBean_v = new TzrBean();
                    tzrBean_v.userName = passengerNotice.getName();
                    tzrBean_v.tel = passengerNotice.getMobilephone();
                    tzrBean_v.email = passengerNotice.getEmail();
                    tzrlists.add(tzrBean_v);//为通知人做的中间变量
                    addNoticePeople(tzrBean_v, false);
                    break;
                case ADD_EDIT_RZR://编辑入住人
                    // cPosition is the guest's index within room nPosition. The name and RzrBean
                    // are replaced at that index, so the guest keeps its place in both lists.
                    RzrBean edit_rzrBean = (RzrBean) data.getSerializableExtra("args_com_passenger");
                    String nPosition_e = data.getStringExtra("nPosition");
                    String cPosition_e = data.getStringExtra("cPosition");
                    LogUtil.log("-1111111--nPosition_e--------cPosition_e-------" + nPosition_e + "--------" + cPosition_e);
                    namelist.get(Integer.parseInt(nPosition_e)).set(Integer.parseInt(cPosition_e), edit_rzrBean.userName);
                    roominfolist.get(Integer.parseInt(nPosition_e)).rzrList.set(Integer.parseInt(cPosition_e), edit_rzrBean);
                    HotelRZRAdapter rzrAdaptered = rzrmap.get(Integer.parseInt(nPosition_e));
                    rzrAdaptered.notifyDataSetChanged();
                    break;
            }
        }

    }


    private void showCancelSubmitOrderDialog() {
        // Confirming clears the static lists before finishing; cancelling only closes the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        final CustomDialog.Builder finalBuilder = builder;
        builder.setTitle("您的订单尚未填写完成,是否离开当前页面?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        namelist.clear();
                        tzrlists.clear();
                        finish();
                        LogUtil.log("---走了---zoule-----");
                        finalBuilder.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finalBuilder.dismiss();
            }
        });
        builder.create().show();

    }


    private void showSubmitOrderDialog() {
        // Confirming runs doHotelReserveRequest, which can still stop on a failed check and leave
        // the form as it is.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        final CustomDialog.Builder finalBuilder = builder;
        builder.setTitle("是否下单?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doHotelReserveRequest();
                        finalBuilder.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finalBuilder.dismiss();
            }
        });
        builder.create().show();

    }


    /**
     * Grid of the extra service names this room can add, taken from handleotherservice.
     * otherServicesList holds the room's chosen services, and addBodyView hands it to each
     * DateAdapter.
     */
    class OtherAdapter extends BaseAdapter {
        public List<OtherServicesBean> otherServicesList = new ArrayList<>();
        private Context context;
        private List<String> otherlisted;


        public OtherAdapter(Context context, List<String> otherlist) {

            this.context = context;
            otherlisted = otherlist;
        }

        @Override
        public int getCount() {
            return otherlisted.size();
        }

        @Override
        public Object getItem(int position) {
            return otherlisted.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Inflates only when no recycled view is given; the holder stored as the tag spares
            // later findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_hotelreserve_roomdate, null);
                holder.tv_roomdate_date = (TextView) convertView.findViewById(R.id.tv_roomdate_date);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String s1 = otherlisted.get(position);
            holder.tv_roomdate_date.setText(s1);
            return convertView;
        }

        class ViewHolder {
            TextView tv_roomdate_date;
        }
    }


    /**
     * Day chips for one service of one room. With dateFlag "0", chip i is labelled with
     * datelist[i], counting from check-in; with "1", it is labelled with datelist[i + 1], ending
     * on check-out. Clicks keep the selection contiguous and write its first and last dates to
     * otherService.
     */
    class DateAdapter extends BaseAdapter {
        private Context context;
        private List<OtherServicesBean> otherServicesList;
        private OtherServicesBean otherService;
        private String typeFlag;
        private int Otherposition;
        private String dateFlag;
        private List<ListBean> datList;//这个是记录每个date 是否被点选中
        private OtherServiceBeaned otherServiceed;


        public DateAdapter(Context context, List<OtherServicesBean> otherServicesList, OtherServicesBean othersd, String typeFlag, int position, String dateFlag) {
            this.context = context;
            this.otherServicesList = otherServicesList;
            otherService = othersd;
            this.typeFlag = typeFlag;
            this.Otherposition = position;
            this.dateFlag = dateFlag;
            // One ListBean per datelist entry, all unselected at first. key 1 marks a selected
            // chip, and value holds its chip position.
            datList = new ArrayList<>();
            for (int i = 0; i < datelist.size(); i++) {
                ListBean listBean = new ListBean();
                listBean.key = 0;
                listBean.value = 0;
                datList.add(listBean);
            }//初始的默认的选中三方也是和datelist的大小相同
            otherServiceed = new OtherServiceBeaned();
            otherServiceed.datelisted = datList;
        }

        @Override
        public int getCount() {
            // One chip per night: three dates give two chips.
            return datelist.size() - 1;
        }

        @Override
        public Object getItem(int position) {
            return datelist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_hotelreserve_roomdates, null);
                holder.tv_roomdate_date = (TextView) convertView.findViewById(R.id.tv_roomdate_date);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (dateFlag.equals("0")) {
                String s = datelist.get(position);
                String substring = s.substring(5);//获得08-02
                holder.tv_roomdate_date.setText(substring);
            } else {
                // Shifted by one, so chip 0 shows the day after check-in and the last chip shows
                // check-out.
                String s = datelist.get(position + 1);
                String substring = s.substring(5);//获得08-02
                holder.tv_roomdate_date.setText(substring);
            }
            // The chip shows its own selected state, so a rebound chip keeps its look.
            if (otherServiceed.datelisted.get(position).key == 0) {//等于零的时候改变颜色--未选中
                holder.tv_roomdate_date.setTextColor(getResources().getColor(R.color.ks_wrold_gray2));
                holder.tv_roomdate_date.setBackgroundResource(R.drawable.hotel_reserve_tv_borderd_cycleblock);
            } else {
                holder.tv_roomdate_date.setTextColor(getResources().getColor(R.color.title_color));
                holder.tv_roomdate_date.setBackgroundResource(R.drawable.hotel_reserve_tv_borderd_cycle);
            }

            holder.tv_roomdate_date.setOnClickListener(new View.OnClickListener() {//不连续的时候需要 清除点选状态

                @Override
                public void onClick(View v) {
                    // Each click stamps the service type on the bean before changing its dates.
                    otherService.serviceFlag = typeFlag;//根据每个选中的类型不同设置服务类型
                    // Selecting: marks the chip, then dd collects the selected chip indexes in
                    // ascending order.
                    if (otherServiceed.datelisted.get(position).key == 0) {
                        otherServiceed.datelisted.get(position).key = 1;//选中
                        otherServiceed.datelisted.get(position).value = position;
                        List<ListBean> dd = new ArrayList<>();
                        for (int i = 0; i < otherServiceed.datelisted.size(); i++) {
                            if (otherServiceed.datelisted.get(i).key == 1) {
                                ListBean bean = new ListBean();
                                bean.key = i;
                                bean.value = otherServiceed.datelisted.get(i).value;
                                dd.add(bean);
                            }
                        }
                        String startBefore = otherService.startTime;
                        String endBefore = otherService.endTime;
                        // The first selected chip sets start and end, and each later one moves
                        // end, so the range runs from the first to the last chip. With dateFlag
                        // "1", each date is the next datelist entry.
                        for (int i = 0; i < dd.size(); i++) {
                            if (i >= 1) {
                                // A gap of more than one between neighbouring selected chips means
                                // a broken range. The click is undone, the previous dates are
                                // restored and a toast is shown. Example: chips 0 and 2 selected
                                // give a gap of 2.
                                if ((dd.get(i).key - dd.get(i - 1).key) > 1) {
                                    ToastUtils.showToast(context, "日期必须连续选");
                                    otherServiceed.datelisted.get(position).key = 0;
                                    otherService.startTime = startBefore;
                                    otherService.endTime = endBefore;
                                    return;
                                }
                                if (dateFlag.equals("1")) {
                                    otherService.endTime = datelist.get(dd.get(i).value + 1);
                                } else {
                                    otherService.endTime = datelist.get(dd.get(i).value);
                                }
                            } else {
                                if (dateFlag.equals("1")) {
                                    otherService.startTime = datelist.get(dd.get(i).value + 1);
                                } else {
                                    otherService.startTime = datelist.get(dd.get(i).value);
                                }
                                if (dateFlag.equals("1")) {
                                    otherService.endTime = datelist.get(dd.get(i).value + 1);
                                } else {
                                    otherService.endTime = datelist.get(dd.get(i).value);
                                }
                            }
                        }
                        otherService.serviceCount = "1";
                        ((TextView) v).setTextColor(context.getResources().getColor(R.color.title_color));
                        ((TextView) v).setBackgroundResource(R.drawable.hotel_reserve_tv_borderd_cycle);
                        // The room's list is reattached and the total recomputed, so the price
                        // follows each click.
                        roominfolist.get(Otherposition).otherServicesList = otherServicesList;//Otherposition代表的是房间的位置
                        ((HotelReserveActivity) context).hotelAllMenoy();
                    } else if (otherServiceed.datelisted.get(position).key == 1) {
                        // Deselecting runs the same rebuild and check. Removing a middle chip, say
                        // 1 out of 0, 1 and 2, leaves a gap, so the chip stays selected and no
                        // toast is shown.
                        otherServiceed.datelisted.get(position).key = 0;//取消选中
                        otherServiceed.datelisted.get(position).value = position;
                        List<ListBean> dd = new ArrayList<>();
                        for (int i = 0; i < otherServiceed.datelisted.size(); i++) {
                            if (otherServiceed.datelisted.get(i).key == 1) {
                                ListBean bean = new ListBean();
                                bean.key = i;
                                bean.value = otherServiceed.datelisted.get(i).value;
                                dd.add(bean);
                            }
                        }
                        LogUtil.log("=========dd.size()==========" + dd.size());
                        String startBefore = otherService.startTime;
                        String endBefore = otherService.endTime;
                        for (int i = 0; i < dd.size(); i++) {
                            if (i >= 1) {
                                if ((dd.get(i).key - dd.get(i - 1).key) > 1) {
                                    otherServiceed.datelisted.get(position).key = 1;
                                    otherService.startTime = startBefore;
                                    otherService.endTime = endBefore;
                                    return;
                                }
                                if (dateFlag.equals("1")) {
                                    otherService.endTime = datelist.get(dd.get(i).value + 1);
                                } else {
                                    otherService.endTime = datelist.get(dd.get(i).value);
                                }
                            } else {
                                if (dateFlag.equals("1")) {
                                    otherService.startTime = datelist.get(dd.get(i).value + 1);
                                } else {
                                    otherService.startTime = datelist.get(dd.get(i).value);
                                }
                                if (dateFlag.equals("1")) {
                                    otherService.endTime = datelist.get(dd.get(i).value + 1);
                                } else {
                                    otherService.endTime = datelist.get(dd.get(i).value);
                                }
                            }
                        }
                        otherService.serviceCount = "1";
                        ((TextView) v).setTextColor(context.getResources().getColor(R.color.ks_wrold_gray2));
                        ((TextView) v).setBackgroundResource(R.drawable.hotel_reserve_tv_borderd_cycleblock);
                        // With nothing left selected, the dates reset to empty, so
                        // hadNumServiceDay counts 0 days and the service adds nothing.
                        if (dd.size() < 1) {
                            otherService.startTime = "";
                            otherService.endTime = "";
                            otherService.serviceCount = "1";
                            otherService.serviceFlag = typeFlag;
                        }
                        roominfolist.get(Otherposition).otherServicesList = otherServicesList;//Otherposition代表的是房间的位置
                        ((HotelReserveActivity) context).hotelAllMenoy();
                    }
                }
            });

            return convertView;
        }


        class ViewHolder {
            TextView tv_roomdate_date;
        }
    }

    /**
     * The order of these checks sets each name's grid position. onItemClick calls this again and
     * reads the name at the clicked position, so both see the same list.
     */
    public List<String> handleotherservice(HotelOtherServices otherServices) {
        List<String> list = new ArrayList<>();
        if (otherServices.isAddBed.equals("1")) {
            list.add("加床");
        }
        if (otherServices.isAddBreakfast.equals("1")) {
            list.add("加早餐");
        }
        if (otherServices.isAddBroadband.equals("1")) {
            list.add("加宽带");
        }
        if (otherServices.isAddTaxesFees.equals("1")) {
            list.add("加地税");
        }
        if (otherServices.isAddChlbreakfast.equals("1")) {

            list.add("儿童早餐");
        }
        if (otherServices.isAddBedwithbre.equals("1")) {
            list.add("加床含早");
        }
        return list;
    }

    /**
     * Inflates one room panel and appends it. Its index, child count minus one, matches the newest
     * entries in the per-room lists. Guest and service adapters are created only if the maps lack
     * that index, and the service grid's click handler opens and closes each service's date panel.
     */
    public void addBodyView() {
        View v = View.inflate(this, R.layout.item_hotelreserve_room, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.ll_hotelroom_roomname_laoda);
        TextView tv_hotelroom_roomname = (TextView) v.findViewById(R.id.tv_hotelroom_roomname);
        LinearLayout ll_hotelroom_bed = (LinearLayout) v.findViewById(R.id.ll_hotelroom_bed);
        LinearLayout ll_hotelroom_breakfast = (LinearLayout) v.findViewById(R.id.ll_hotelroom_breakfast);
        LinearLayout ll_hotelroom_broadband = (LinearLayout) v.findViewById(R.id.ll_hotelroom_broadband);
        LinearLayout ll_hotelroom_tax = (LinearLayout) v.findViewById(R.id.ll_hotelroom_tax);
        LinearLayout ll_hotelroom_childfast = (LinearLayout) v.findViewById(R.id.ll_hotelroom_childfast);
        LinearLayout ll_hotelroom_bedbreakfast = (LinearLayout) v.findViewById(R.id.ll_hotelroom_bedbreakfast);

        ShowGridView sgv_hotelroom_otherservice = (ShowGridView) v.findViewById(R.id.sgv_hotelroom_otherservice);
        ShowGridView sgv_hotelroom_people = (ShowGridView) v.findViewById(R.id.sgv_hotelroom_people);
        ShowGridView sgv_hotelroom_bed = (ShowGridView) v.findViewById(R.id.sgv_hotelroom_bed);
        ShowGridView sgv_hotelroom_breakfast = (ShowGridView) v.findViewById(R.id.sgv_hotelroom_breakfast);
        ShowGridView sgv_hotelroom_broadband = (ShowGridView) v.findViewById(R.id.sgv_hotelroom_broadband);
        ShowGridView sgv_hotelroom_tax = (ShowGridView) v.findViewById(R.id.sgv_hotelroom_tax);
        ShowGridView sgv_hotelroom_childfast = (ShowGridView) v.findViewById(R.id.sgv_hotelroom_childfast);
        ShowGridView sgv_hotelroom_bedbreakfast = (ShowGridView) v.findViewById(R.id.sgv_hotelroom_bedbreakfast);


        ll_hotellist_layout.addView(v);
        // The container's tag holds the new panel's index while its adapters are looked up; each
        // new panel overwrites it.
        ll_hotellist_layout.setTag(ll_hotellist_layout.getChildCount() - 1);

        tv_hotelroom_roomname.setText(roomname);
        // A fresh index has no entry, since deleting a room removes its key. The new adapter gets
        // namelist, this index and roominfolist.
        rzrAdapter = rzrmap.get((Integer) ll_hotellist_layout.getTag());
        if (rzrAdapter==null){
            rzrAdapter = new HotelRZRAdapter(this, namelist,(Integer) ll_hotellist_layout.getTag(),roominfolist);
            rzrmap.put((Integer) ll_hotellist_layout.getTag(), rzrAdapter);
            sgv_hotelroom_people.setAdapter(rzrAdapter);
        }
        LogUtil.log("----------(Integer)ll_hotellist_layout.getTag()----------"+(Integer) ll_hotellist_layout.getTag());
        otherAdapter = othermap.get((Integer) ll_hotellist_layout.getTag());
        if (otherAdapter==null){
            otherAdapter = new OtherAdapter(this, handleotherservice(otherServices));
            othermap.put((Integer) ll_hotellist_layout.getTag(), otherAdapter);
            sgv_hotelroom_otherservice.setAdapter(otherAdapter);
        }
        // This room's own adapter and index, so extras picked later are stored on this room, not
        // on the room built last.
        final OtherAdapter roomOtherAdapter = otherAdapter;
        final int roomIndex = ll_hotellist_layout.getChildCount() - 1;
        /**
         * 点击其他服务
         */
        sgv_hotelroom_otherservice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The service list read here is this panel's own, and it is shared with every
                // DateAdapter created below.
                List<OtherServicesBean> otherServicesList = roomOtherAdapter.otherServicesList;
                String otherservicename = handleotherservice(otherServices).get(position);
                // Switches on the displayed name, so these labels must match those in
                // handleotherservice exactly.
                switch (otherservicename) {
                    case "加床":
                        OtherServicesBean otherServicesBean1 = new OtherServicesBean();
                        otherServicesBean1.serviceFlag = "0";
                        otherServicesBean1.serviceCount = "";
                        otherServicesBean1.startTime = "";
                        otherServicesBean1.endTime = "";

                        // A new DateAdapter is set on every tap, so a reopened panel starts with
                        // no chips selected and a fresh bean with empty dates.
                        DateAdapter adapter1 = new DateAdapter(HotelReserveActivity.this, otherServicesList, otherServicesBean1, "0", roomIndex, "0");
                        sgv_hotelroom_bed.setAdapter(adapter1);

                        // Opening adds the bean, which prices at 0 until dates are picked. Closing
                        // drops the bean with this flag and recomputes the total.
                        int visibility1 = ll_hotelroom_bed.getVisibility();
                        if (visibility1 == View.GONE) {
                            ll_hotelroom_bed.setVisibility(View.VISIBLE);
                            otherServicesList.add(otherServicesBean1);
                        } else {
                            ll_hotelroom_bed.setVisibility(View.GONE);
                            if (otherServicesList != null && otherServicesList.size() > 0) {
                                for (int i = 0; i < otherServicesList.size(); i++) {
                                    OtherServicesBean otherServicesBean = otherServicesList.get(i);
                                    if ("0".equals(otherServicesBean.serviceFlag)) {
                                        otherServicesList.remove(otherServicesList.get(i));
                                    }
                                }
                            }
                            hotelAllMenoy();
                        }

                        break;
                    case "加早餐":
                        OtherServicesBean otherServicesBean2 = new OtherServicesBean();
                        otherServicesBean2.serviceFlag = "2";
                        otherServicesBean2.serviceCount = "";
                        otherServicesBean2.startTime = "";
                        otherServicesBean2.endTime = "";
                        // 早餐按离店方向的日期显示（dateFlag为"1"）
                        DateAdapter adapter2 = new DateAdapter(HotelReserveActivity.this, otherServicesList, otherServicesBean2, "2", roomIndex, "1");
                        sgv_hotelroom_breakfast.setAdapter(adapter2);

                        int visibility2 = ll_hotelroom_breakfast.getVisibility();
                        if (visibility2 == View.GONE) {
                            ll_hotelroom_breakfast.setVisibility(View.VISIBLE);
                            otherServicesList.add(otherServicesBean2);
                        } else {
                            ll_hotelroom_breakfast.setVisibility(View.GONE);
                            if (otherServicesList != null && otherServicesList.size() > 0) {
                                for (int i = 0; i < otherServicesList.size(); i++) {
                                    OtherServicesBean otherServicesBean = otherServicesList.get(i);
                                    if ("2".equals(otherServicesBean.serviceFlag)) {
                                        otherServicesList.remove(otherServicesList.get(i));
                                    }
                                }
                            }
                            hotelAllMenoy();
                        }
                        break;
                    case "加宽带":
                        OtherServicesBean otherServicesBean3 = new OtherServicesBean();
                        otherServicesBean3.serviceFlag = "1";
                        otherServicesBean3.serviceCount = "";
                        otherServicesBean3.startTime = "";
                        otherServicesBean3.endTime = "";

                        DateAdapter adapter3 = new DateAdapter(HotelReserveActivity.this, otherServicesList, otherServicesBean3, "1", roomIndex, "0");

                        sgv_hotelroom_broadband.setAdapter(adapter3);

                        int visibility3 = ll_hotelroom_broadband.getVisibility();
                        if (visibility3 == View.GONE) {
                            ll_hotelroom_broadband.setVisibility(View.VISIBLE);
                            otherServicesList.add(otherServicesBean3);
                        } else {
                            ll_hotelroom_broadband.setVisibility(View.GONE);
                            if (otherServicesList != null && otherServicesList.size() > 0) {
                                for (int i = 0; i < otherServicesList.size(); i++) {
                                    OtherServicesBean otherServicesBean = otherServicesList.get(i);
                                    if ("1".equals(otherServicesBean.serviceFlag)) {
                                        otherServicesList.remove(otherServicesList.get(i));
                                    }
                                }
                            }
                            hotelAllMenoy();
                        }

                        break;
                    case "加地税":
                        OtherServicesBean otherServicesBean4 = new OtherServicesBean();
                        otherServicesBean4.serviceFlag = "3";
                        otherServicesBean4.serviceCount = "";
                        otherServicesBean4.startTime = "";
                        otherServicesBean4.endTime = "";

                        DateAdapter adapter4 = new DateAdapter(HotelReserveActivity.this, otherServicesList, otherServicesBean4, "3", roomIndex, "0");

                        sgv_hotelroom_tax.setAdapter(adapter4);

                        int visibility4 = ll_hotelroom_tax.getVisibility();
                        if (visibility4 == View.GONE) {
                            ll_hotelroom_tax.setVisibility(View.VISIBLE);
                            otherServicesList.add(otherServicesBean4);
                        } else {
                            ll_hotelroom_tax.setVisibility(View.GONE);
                            if (otherServicesList != null && otherServicesList.size() > 0) {
                                for (int i = 0; i < otherServicesList.size(); i++) {
                                    OtherServicesBean otherServicesBean = otherServicesList.get(i);
                                    if ("3".equals(otherServicesBean.serviceFlag)) {
                                        otherServicesList.remove(otherServicesList.get(i));
                                    }
                                }
                            }
                            hotelAllMenoy();
                        }
                        break;
                    case "儿童早餐":
                        OtherServicesBean otherServicesBean5 = new OtherServicesBean();
                        otherServicesBean5.serviceFlag = "4";
                        otherServicesBean5.serviceCount = "";
                        otherServicesBean5.startTime = "";
                        otherServicesBean5.endTime = "";

                        DateAdapter adapter5 = new DateAdapter(HotelReserveActivity.this, otherServicesList, otherServicesBean5, "4", roomIndex, "0");

                        sgv_hotelroom_childfast.setAdapter(adapter5);

                        int visibility5 = ll_hotelroom_childfast.getVisibility();
                        if (visibility5 == View.GONE) {
                            ll_hotelroom_childfast.setVisibility(View.VISIBLE);
                            otherServicesList.add(otherServicesBean5);
                        } else {
                            ll_hotelroom_childfast.setVisibility(View.GONE);
                            if (otherServicesList != null && otherServicesList.size() > 0) {
                                for (int i = 0; i < otherServicesList.size(); i++) {
                                    OtherServicesBean otherServicesBean = otherServicesList.get(i);
                                    if ("4".equals(otherServicesBean.serviceFlag)) {
                                        otherServicesList.remove(otherServicesList.get(i));
                                    }
                                }
                            }
                            hotelAllMenoy();
                        }
                        break;
                    case "加床含早":
                        OtherServicesBean otherServicesBean6 = new OtherServicesBean();
                        otherServicesBean6.serviceFlag = "5";
                        otherServicesBean6.serviceCount = "";
                        otherServicesBean6.startTime = "";
                        otherServicesBean6.endTime = "";

                        DateAdapter adapter6 = new DateAdapter(HotelReserveActivity.this, otherServicesList, otherServicesBean6, "5", roomIndex, "0");
                        sgv_hotelroom_bedbreakfast.setAdapter(adapter6);
                        int visibility6 = ll_hotelroom_bedbreakfast.getVisibility();
                        if (visibility6 == View.GONE) {
                            ll_hotelroom_bedbreakfast.setVisibility(View.VISIBLE);
                            otherServicesList.add(otherServicesBean6);
                        } else {
                            ll_hotelroom_bedbreakfast.setVisibility(View.GONE);
                            if (otherServicesList != null && otherServicesList.size() > 0) {
                                for (int i = 0; i < otherServicesList.size(); i++) {
                                    OtherServicesBean otherServicesBean = otherServicesList.get(i);
                                    if ("5".equals(otherServicesBean.serviceFlag)) {
                                        otherServicesList.remove(otherServicesList.get(i));
                                    }
                                }
                            }
                            hotelAllMenoy();
                        }
                        break;
                }
            }

        });
    }

    /**
     * Each row is tagged with its index in tzrlisted. isAddNull true leaves the row blank for
     * typing; false fills it from tzrBean.
     */
    private void addNoticePeople(TzrBean tzrBean, boolean isAddNull) {
        tzrlisted.add(tzrBean);
        final NoticePeopleTzrLayout pLayouted = new NoticePeopleTzrLayout(HotelReserveActivity.this);
        pLayouted.setTag(tzrlisted.size() - 1);
        if (!isAddNull) {
            pLayouted.setNoticePeople(tzrBean);
            pLayouted.setName(tzrBean.userName);
            pLayouted.setTel(tzrBean.tel);
            pLayouted.setEmail(tzrBean.email);
        }
        ll_reseverhotel_notify.addView(pLayouted);
        pLayouted.setOnDelPassengerClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 持有当前Layout的引用并且将当前引用删除而不是直接移除最后一个Layout
                ll_reseverhotel_notify.removeView(pLayouted);
                // tzrlisted is rebuilt from the remaining rows, so it stays one to one with them
                // after any row is removed.
                tzrlisted.clear();
                for (int i = 0; i < ll_reseverhotel_notify.getChildCount(); i++) {
                    NoticePeopleTzrLayout pLayouted = (NoticePeopleTzrLayout) ll_reseverhotel_notify.getChildAt(i);
                    tzrlisted.add(pLayouted.getTzrBean());
                }
            }
        });
    }


}
