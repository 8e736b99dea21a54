/*
 * Builds the profile tab: a header image sized from the screen width, the user's name, and rows
 * that each open another screen or start a phone call. initView looks up every view and wires
 * click handling first, then resizes the header, because the resize needs the mine_bg reference
 * set during lookup. A single onClick routes each clicked view by id to UIManager.turnToAct with
 * the matching activity class. The service-line row is the exception: it opens a confirm dialog
 * before calling the configured number.
 */
package com.brameria.kaisa.ui.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseFragment;
import com.brameria.kaisa.framework.util.ScreenUtils;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.ui.manager.UIManager;
import com.brameria.kaisa.ui.mine.activity.BaseInfoActivity;
import com.brameria.kaisa.ui.mine.activity.HotelOrderActivity;
import com.brameria.kaisa.ui.mine.activity.MineOrderActivity;
import com.brameria.kaisa.ui.mine.activity.PassengerActivity;
import com.brameria.kaisa.ui.mine.activity.PlaneOrderActivity;
import com.brameria.kaisa.ui.setting.activity.SettingActivity;
import com.brameria.kaisa.widget.CustomDialog;

public class UpdateMineFragment extends BaseFragment implements View.OnClickListener {

    private ImageView mine_bg, setting_img;
    private TextView mine_name, mine_tv_order, m_tv_plane_ticket, m_tv_hotel, phone_tv;
    private RelativeLayout mine_person_info, common_fare_rl;
    private LinearLayout phone_ll;

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fragment_updatemine;
    }

    @Override
    public void initView(View v) {
        // Order matters: DynamicCalc reads mine_bg, which stays null until findviewById has run.
        findviewById(v);
        DynamicCalc();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean isWifiConnect) {

    }

    @Override
    public void onClick(View v) {
        // Only views given this listener in findviewById reach here. mine_tv_order is registered
        // only when StringUtil.isCheck() is true, and an id not listed falls through with no
        // action.
        switch (v.getId()) {
            case R.id.setting_img://设置
                UIManager.turnToAct(getActivity(), SettingActivity.class);
                break;
            case R.id.mine_tv_order:
                UIManager.turnToAct(getActivity(), PlaneOrderActivity.class);
                break;
            case R.id.m_tv_plane_ticket:
                UIManager.turnToAct(getActivity(), MineOrderActivity.class);
                break;
            case R.id.m_tv_hotel://我的酒店订单
                UIManager.turnToAct(getActivity(), HotelOrderActivity.class);
                break;
            case R.id.mine_person_info://个人信息
                UIManager.turnToAct(getActivity(), BaseInfoActivity.class);
                break;
            case R.id.common_fare_rl://常旅人管理
                UIManager.turnToAct(getActivity(), PassengerActivity.class);
                break;
            case R.id.phone_ll://服务热线
                showPhoneCallDialog();
                break;
        }
    }

    /**
     * 绑定控件
     */
    public void findviewById(View v) {
        mine_bg = (ImageView) v.findViewById(R.id.mine_bg);
        mine_name = (TextView) v.findViewById(R.id.mine_name);
        setting_img = (ImageView) v.findViewById(R.id.setting_img);
        mine_person_info = (RelativeLayout) v.findViewById(R.id.mine_person_info);
        mine_tv_order = (TextView) v.findViewById(R.id.mine_tv_order);
        m_tv_hotel = (TextView) v.findViewById(R.id.m_tv_hotel);
        phone_ll = (LinearLayout) v.findViewById(R.id.phone_ll);
        phone_tv = (TextView) v.findViewById(R.id.phone_tv);
        common_fare_rl = (RelativeLayout) v.findViewById(R.id.common_fare_rl);
        m_tv_plane_ticket = (TextView) v.findViewById(R.id.m_tv_plane_ticket);
        softApplication.getUserInfo().getVerify();
        setting_img.setOnClickListener(this);
        mine_person_info.setOnClickListener(this);
        phone_ll.setOnClickListener(this);
        common_fare_rl.setOnClickListener(this);
        m_tv_plane_ticket.setOnClickListener(this);
        m_tv_hotel.setOnClickListener(this);
        // When the check is false, the order entry is hidden and gets no click handler, so it
        // cannot open PlaneOrderActivity.
        if (StringUtil.isCheck()) {
            mine_tv_order.setOnClickListener(this);
            mine_tv_order.setText("订单审核");
        } else {
            mine_tv_order.setText("我的订单");
            mine_tv_order.setVisibility(View.GONE);
        }
        // The name comes from the user info held by softApplication and is shown as returned.
        String userName = softApplication.getUserInfo().getUserName();
        mine_name.setText(userName);
    }

    /**
     * 动态计算背景图的高度
     */
    public void DynamicCalc() {
        ViewGroup.LayoutParams img_lp = mine_bg.getLayoutParams();
        // The height is half the screen width, a 2:1 header. For example, a width of 1080 gives
        // 540. Integer division drops the remainder, so 1081 also gives 540.
        int h = ScreenUtils.getScreenWidth(getActivity()) / 2;
        img_lp.height = h;
        // The params are set back so the view lays out again with the new height.
        mine_bg.setLayoutParams(img_lp);
    }


    /**
     * 电话唤起
     */
    private void showPhoneCallDialog() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        // Read once so the dialog message and the tel: URI use the same number.
        final String tel = getActivity().getString(R.string.kaisa_phone_num);
        builder.setTitle("电话咨询").setMessage("是否立即拨打服务热线\n" + tel).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL places the call at once, with no dialer step. It needs the
                // CALL_PHONE permission. Without it, the dialer is opened instead.
                Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + tel));
                try {
                    startActivity(phoneIntent);
                } catch (SecurityException e) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                }
                // Both buttons close the dialog through the builder after doing their work.
                builder.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.dismiss();
            }
        });
        // create builds the dialog from the settings chained above, so the title, message and both
        // button listeners must be set before this call.
        builder.create().show();
    }
}
