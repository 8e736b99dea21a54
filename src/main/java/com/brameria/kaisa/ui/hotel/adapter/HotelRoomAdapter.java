/*
 * Drives the expandable room list on the hotel detail screen. Each group row shows one
 * HotelDetailInfo (room type), and each group has exactly one child: a nested list backed by a new
 * HotelRoomsAdapter over that room type's products (rate plans). Booking context from
 * getHotelReserveInfo is stored here and forwarded to each nested adapter. Tapping a rate plan
 * records it in product and hotelDetailInfo, dims the activity window and opens a detail popup,
 * which then requests the plan's other services. Only a successful response attaches the reserve
 * listener, which starts HotelReserveActivity from the recorded fields; the context must be a
 * HotelDetailsActivity.
 */
package com.brameria.kaisa.ui.hotel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.ui.home.holder.NetworkImageHolderView;
import com.brameria.kaisa.ui.hotel.activity.HotelDetailsActivity;
import com.brameria.kaisa.ui.hotel.activity.HotelReserveActivity;
import com.brameria.kaisa.ui.hotel.bean.HotelDetailInfo;
import com.brameria.kaisa.ui.hotel.bean.HotelDetailInfos;
import com.brameria.kaisa.ui.hotel.bean.HotelOtherServices;
import com.brameria.kaisa.ui.hotel.bean.HotelOtherServicesResponse;
import com.brameria.kaisa.widget.ShowListView;

import java.util.List;

/**
 * 
 * @ClassName: HotelRoomAdapter
 * @Description: 酒店详情房间ExpandableListView数据显示适配器类
 */
public class HotelRoomAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	/**
	 * Group data, one entry per room type; its rate plans are reached through getProducts().
	 */
	private List<HotelDetailInfo> mlist;
	/**
	 * Banner images for the detail popup, set by getHotelReserveInfo.
	 */
	private List<String> imgList;
	/**
	 * Room type of the rate plan tapped last; it is read again when the reserve button is clicked,
	 * together with product.
	 */
	private HotelDetailInfo hotelDetailInfo;
	/**
	 * Reassigned at the start of every getGroupView, so it only ever holds the holder of the row
	 * currently being bound.
	 */
	private GroupViewHolder mGroupViewHolder;
	/**
	 * Overwritten on each child bind with the products of the group whose child view was bound
	 * most recently.
	 */
	private List<HotelDetailInfos> childlist;

	/**
	 * Points to the nested adapter created most recently in getChildView; each child bind replaces
	 * it.
	 */
	private HotelRoomsAdapter roomsAdapter;
	/**
	 * Other-services data from the last successful request, passed to the reservation screen.
	 */
	private HotelOtherServices otherServices;
	private String city;
	private String hotelname;
	private String dateStart;
	private String dateEnd;
	private String hotelId;
	private String travelType;
	/**
	 * The popup shown most recently; HotelDetailListener dismisses whatever this refers to at
	 * click time.
	 */
	private PopupWindow popupWindow;

	public HotelRoomAdapter(Context mContext, List<HotelDetailInfo> mlist) {
		this.mContext = mContext;
		this.mlist = mlist;
	}

	public HotelRoomAdapter(Context context) {
		this.mContext = context;
	}

	/**
	 * Stores the booking context for the reserve intent. roomsAdapter stays null until the first
	 * child view is built, so the forward below is skipped before then. getChildView passes the
	 * stored values to each adapter it creates.
	 */
	public void getHotelReserveInfo(String city, String hotelname, String hotelId, String travelType, String dateStart,
			String dateEnd, List<String> imgList) {
		this.city = city;
		this.hotelname = hotelname;
		this.hotelId = hotelId;
		this.travelType = travelType;
		this.dateStart = dateStart;
		this.dateEnd = dateEnd;
		this.imgList = imgList;

		if (roomsAdapter != null) {
			roomsAdapter.getHotelReserveInfo(city, hotelname, hotelId, travelType, dateStart, dateEnd);
		}
	}

	@Override
	public int getGroupCount() {
		return mlist.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group has a single child row holding the whole nested list of rate plans, so
		// childPosition is always 0 here.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mlist.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// With one child per group, this returns the group's first rate plan rather than the
		// nested list.
		return mlist.get(groupPosition).getProducts().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, and these change whenever mlist changes.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		mGroupViewHolder = null;
		// A recycled view is reused only if it already carries a holder in its tag; otherwise the
		// row is inflated and its holder is created.
		if (convertView != null && convertView.getTag() != null) {
			mGroupViewHolder = (GroupViewHolder) convertView.getTag();
		} else {
			convertView = View.inflate(mContext, R.layout.item_lv_room_hoteldetails, null);
			mGroupViewHolder = new GroupViewHolder();
			mGroupViewHolder.tv_hdl_room = (TextView) convertView.findViewById(R.id.tv_hdl_room);
			mGroupViewHolder.tv_hdl_standard = (TextView) convertView.findViewById(R.id.tv_hdl_standard);
			mGroupViewHolder.tv_hdl_price = (TextView) convertView.findViewById(R.id.tv_hdl_price);
			mGroupViewHolder.iv_hoteldetail_on_off = (ImageView) convertView.findViewById(R.id.iv_hoteldetail_on_off);
			convertView.setTag(mGroupViewHolder);
		}
		LogUtil.log("----groupPosition------" + groupPosition + "----" + mlist);
		if (mlist != null && mlist.size() > 0) {
			// 当前组的房型信息
			HotelDetailInfo hotelDetailInfo = mlist.get(groupPosition);
			mGroupViewHolder.tv_hdl_room.setText(hotelDetailInfo.getRoomname());
			// Window type is shown here as its raw code. For example, area "30", bed "大床", floor
			// "5" and window "2" give "30㎡  大床  5楼  2".
			mGroupViewHolder.tv_hdl_standard.setText(hotelDetailInfo.getArea() + "㎡  " + hotelDetailInfo.getBedtype()
					+ "  " + hotelDetailInfo.getFloor() + "楼  " + hotelDetailInfo.getWindowtype());
			mGroupViewHolder.tv_hdl_price.setText(hotelDetailInfo.getLowestPrice());

			// The arrow icon follows the expanded state, and the group view is rebound each time
			// the group expands or collapses.
			if (isExpanded) {
				mGroupViewHolder.iv_hoteldetail_on_off.setImageResource(R.mipmap.icon_hoteldetail_on);
			} else {
				mGroupViewHolder.iv_hoteldetail_on_off.setImageResource(R.mipmap.icon_hoteldetail_off);
			}
		}
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ChildViewHolder viewHolder = null;
		if (convertView != null && convertView.getTag() != null) {
			viewHolder = (ChildViewHolder) convertView.getTag();
		} else {
			convertView = View.inflate(mContext, R.layout.item_hoteildetail_childlistview, null);
			viewHolder = new ChildViewHolder();
			viewHolder.lv_hoteldetail_childlist = (ShowListView) convertView
					.findViewById(R.id.lv_hoteldetail_childlist);

			convertView.setTag(viewHolder);
		}

		childlist = mlist.get(groupPosition).getProducts();

		// A fresh nested adapter is built on every child bind, even when the convert view is
		// reused.
		roomsAdapter = new HotelRoomsAdapter(mContext);
		roomsAdapter.setItemList(mlist.get(groupPosition).getProducts());
		// 在组项目下的子项目中显示
		viewHolder.lv_hoteldetail_childlist.setAdapter(roomsAdapter);

		// Hands over the stored context here, because getHotelReserveInfo may have run before this
		// adapter existed.
		roomsAdapter.getHotelReserveInfo(city, hotelname, hotelId, travelType, dateStart, dateEnd);
		roomsAdapter.setDate(mlist.get(groupPosition));
		// 子项目监听
		viewHolder.lv_hoteldetail_childlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped rate plan is the one the popup shows and reserves.
				product = mlist.get(groupPosition).getProducts().get(position);
				// 房型详情信息，使用被点击组的房型
				hotelDetailInfo = mlist.get(groupPosition);
				showRoomDetail(hotelDetailInfo, imgList);
			}
		});

		return convertView;
	}

	// 禁用掉子项目的选择事件
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// The child row itself is not selectable; taps are handled by the nested list's item
		// listener instead.
		return false;
	}

	// 显示房型详情弹窗
	public void showRoomDetail() {
		// Shows the same popup layout and dims the window, restoring the window on dismiss. Unlike
		// the two-argument version, it fills no fields and attaches no click listeners.
		WindowManager.LayoutParams params = ((HotelDetailsActivity) mContext).getWindow().getAttributes();
		// 弹窗显示时，HotelDetailsActivity背景的透明度
		params.alpha = 0.5f;
		((HotelDetailsActivity) mContext).getWindow().setAttributes(params);
		// 设置属性 PopupWindow

		View view1 = LayoutInflater.from(mContext).inflate(R.layout.t_popup_hoteldetail, null);

		// Setting a background drawable together with outside-touchable and focusable makes a tap
		// outside the popup, or the back key, dismiss it.
		popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				false);
		popupWindow.setContentView(view1);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);

		// Centers the popup, shifted 5 px right and 5 px down.
		popupWindow.showAtLocation(view1, Gravity.CENTER, 5, 5);

		view1.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (popupWindow != null && popupWindow.isShowing()) {
				}

				// Returning false lets touches reach the popup's own child views.
				return false;
			}
		});
		// Every way of dismissing the popup, whether an outside tap, back or the close button,
		// runs this listener and restores the window's alpha.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams params = ((HotelDetailsActivity) mContext).getWindow().getAttributes();
				// 弹窗关闭后，HotelDetailsActivity背景的透明度恢复正常
				params.alpha = 1f;
				((HotelDetailsActivity) mContext).getWindow().setAttributes(params);
			}
		});
	}

	/**
	 * The rate plan last tapped in a room type's list.
	 */
	private HotelDetailInfos product;

	// 显示房型详情弹窗，可从中跳转到预订界面
	public void showRoomDetail(HotelDetailInfo hotelDetailInfo, List<String> imgList) {
		// Requires product and hotelDetailInfo to be set first. The item click assigns both before
		// calling here. The window is dimmed to half opacity while the popup is open.
		WindowManager.LayoutParams params = ((HotelDetailsActivity) mContext).getWindow().getAttributes();
		// 弹窗显示时，HotelDetailsActivity背景的透明度
		params.alpha = 0.5f;
		((HotelDetailsActivity) mContext).getWindow().setAttributes(params);
		// 设置属性 PopupWindow

		View view1 = LayoutInflater.from(mContext).inflate(R.layout.t_popup_hoteldetail, null);

		popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				false);
		popupWindow.setContentView(view1);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);

		popupWindow.showAtLocation(view1, Gravity.CENTER, 5, 5);

		view1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (popupWindow != null && popupWindow.isShowing()) {
				}
				return false;
			}
		});
		TextView tv_RoomsName = (TextView) view1.findViewById(R.id.tv_rooms_name);
		TextView tv_RoomsDelete = (TextView) view1.findViewById(R.id.tv_rooms_delete);
		ConvenientBanner banner_HoteldetailsPopup = (ConvenientBanner) view1
				.findViewById(R.id.banner_hoteldetails_popup);
		TextView tv_RoomsArea = (TextView) view1.findViewById(R.id.tv_rooms_area);
		TextView tv_rooms_numpepole = (TextView) view1.findViewById(R.id.tv_rooms_numpepole);
		TextView tv_rooms_breakfast = (TextView) view1.findViewById(R.id.tv_rooms_breakfast);
		TextView tv_rooms_bedappearance = (TextView) view1.findViewById(R.id.tv_rooms_bedappearance);
		TextView tv_rooms_broadband = (TextView) view1.findViewById(R.id.tv_rooms_broadband);
		TextView tv_rooms_floor = (TextView) view1.findViewById(R.id.tv_rooms_floor);
		TextView tv_rooms_addbed = (TextView) view1.findViewById(R.id.tv_rooms_addbed);
		TextView tv_rooms_window = (TextView) view1.findViewById(R.id.tv_rooms_window);
		TextView tv_rooms_averageprice = (TextView) view1.findViewById(R.id.tv_rooms_averageprice);
		TextView tv_rooms_reserve = (TextView) view1.findViewById(R.id.tv_rooms_reserve);

		// Several fields below come from the tapped rate plan (product).
		tv_RoomsName.setText(hotelDetailInfo.getRoomname());
		// Room-level values come from hotelDetailInfo, and per-plan values such as guests,
		// breakfast and broadband come from product.
		tv_RoomsArea.setText("建筑面积" + hotelDetailInfo.getArea() + "㎡");
		tv_rooms_numpepole
				.setText("最多可住" + product.getMaxPerson() + "人");

		tv_rooms_breakfast.setText(product.getBreakfast());
		tv_rooms_bedappearance.setText(hotelDetailInfo.getBedtype());
		tv_rooms_broadband.setText(product.getBroadband());
		tv_rooms_floor.setText(hotelDetailInfo.getFloor());

		String windowtype = hotelDetailInfo.getWindowtype();
		// Maps the window code: "1" shows 内窗, "2" shows 有窗, and any other value shows 无窗. For
		// example, "2" gives 有窗.
		if (windowtype.equals("1")) {
			tv_rooms_window.setText("内窗");
		} else if (windowtype.equals("2")) {
			tv_rooms_window.setText("有窗");
		} else {
			tv_rooms_window.setText("无窗");
		}
		// 房型最低价格
		tv_rooms_averageprice.setText(hotelDetailInfo.getLowestPrice());

		// 房型图片
		banner_HoteldetailsPopup.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
			@Override
			public NetworkImageHolderView createHolder() {
				return new NetworkImageHolderView();
			}
		}, imgList).setPageIndicator(
				new int[] { R.mipmap.ico_dot_not_selected, R.mipmap.ico_dot_selected });
		// Turns the banner to the next image every 2000 ms.
		banner_HoteldetailsPopup.startTurning(2000);

		// 实时预订 && 实时预付
		String reservationMode = hotelDetailInfo.getReservationMode();
		// 调用后台请求服务queryOtherServices得到是否可以加床信息;并显示数据
		String aId = product.getAId();
		String prId = product.getPrId();
		// Only the plan's AId is sent. The response fills the add-bed text and enables the reserve
		// button.
		readHotelqueryOtherServicesData(aId, tv_rooms_addbed, tv_rooms_reserve);
		// The close and reserve buttons share one listener class, which tells them apart by view
		// id.
		tv_RoomsDelete.setOnClickListener(new HotelDetailListener());

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			
			@Override
			public void onDismiss() {
				// 弹窗关闭后，HotelDetailsActivity背景的透明度恢复正常
				WindowManager.LayoutParams params = ((HotelDetailsActivity) mContext).getWindow().getAttributes();
				params.alpha = 1f;
				((HotelDetailsActivity) mContext).getWindow().setAttributes(params);
			}
		});
	}

	/*******************************
	 * GroupViewHolder
	 */
	class GroupViewHolder {
		TextView tv_hdl_room; // 房
		TextView tv_hdl_standard; // 床型、楼层、窗户
		TextView tv_hdl_price; // 房间价格
		ImageView iv_hoteldetail_on_off; // 扩展列表正反按钮
	}

	/******************************
	 * ChildViewHolder
	 * 
	 * @Description:扩展列表中条目点开后show其房型的具体信息
	 */
	class ChildViewHolder {
		ShowListView lv_hoteldetail_childlist;// 条目点开后show其房型的具体信息
	}

	/**************************************************************
	 * 
	 * 
	 * PopupWindow中查询其他服务（是否可加床）的网络请求
	 */
	// 调用后台请求服务queryOtherServices得到内容
	private void readHotelqueryOtherServicesData(String AId, final TextView tv_rooms_bedbroad,
			final TextView tv_rooms_reserve) {
		((HotelDetailsActivity) mContext).showProgressDialog();
		// A progress dialog is shown before the request, and both the success and the failure
		// callbacks dismiss it.
		Request request = RequestMaker.getInstance().getHotelqueryOtherServices(AId);
		((HotelDetailsActivity) mContext).getNetWorkDate(request,
				new SubBaseParser<HotelOtherServicesResponse>(HotelOtherServicesResponse.class),
				new OnCompleteListener<HotelOtherServicesResponse>(mContext) {
					@Override
					public void onSuccessed(HotelOtherServicesResponse result, String resultString) {
						((HotelDetailsActivity) mContext).dismissProgressDialog();

						// Keeps the whole other-services object so the reserve click can forward
						// it.
						otherServices = result.otherServices;
						// 显示数据
						String isAddBed = result.otherServices.isAddBed;
						// "0" shows 不可加床 and "1" shows 可加床; any other value leaves the layout's
						// text unchanged.
						if (isAddBed.equals("0")) {
							tv_rooms_bedbroad.setText("不可加床");
						} else if (isAddBed.equals("1")) {
							tv_rooms_bedbroad.setText("可加床");
						}
						// The reserve listener is attached only here, so the button does nothing
						// until this request succeeds.
						tv_rooms_reserve.setOnClickListener(new HotelDetailListener());

					}

					@Override
					public void onPostFail() {
						((HotelDetailsActivity) mContext).dismissProgressDialog();
					}
				});
	}

	/**************************************************************
	 * 
	 * 
	 * PopupWindow方法选择房型进行酒店预订
	 */
	class HotelDetailListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_rooms_delete:
				popupWindow.dismiss();
				break;
			case R.id.tv_rooms_reserve:
				// 选择房型进行酒店预订
				Intent intent = new Intent(mContext, HotelReserveActivity.class);
				// 数据传递
				// 酒店头部基本信息
				intent.putExtra("city", city);// 城市
				intent.putExtra("hotelname", hotelname);// 酒店名称
				intent.putExtra("hotelId", hotelId);// 酒店ID
				intent.putExtra("dateStart", dateStart);// 入住时间
				intent.putExtra("dateEnd", dateEnd);// 离店时间
				intent.putExtra("travelType", travelType);// 出行类型

				// The room fields come from the shared hotelDetailInfo and the plan fields from
				// product, so the intent reflects the rate plan tapped last.
				intent.putExtra("roomname", hotelDetailInfo.getRoomname());// 房型名称
				intent.putExtra("roomId", hotelDetailInfo.getId());// 房型ID
				intent.putExtra("area", hotelDetailInfo.getArea());// 房型面积

				intent.putExtra("prId", product.getPrId());// 方案ID

				intent.putExtra("aid", product.getAId());// 存放预订接口ID
				intent.putExtra("breakfast", product.getBreakfast());// 早餐
				intent.putExtra("bedtype", hotelDetailInfo.getBedtype());// 床型
				intent.putExtra("maxPerson", product.getMaxPerson());// 间最多入住
				intent.putExtra("reservationMode", hotelDetailInfo.getReservationMode());// 预定模式
				intent.putExtra("lowestPrice", hotelDetailInfo.getLowestPrice());// 房型最低价格
				// 其他服务设置：是否可加床(0: 不可加床；1:可加床)
				Bundle bundle = new Bundle();
				// Sent as a Serializable extra under "otherServices"; it holds the response of the
				// request that enabled this button.
				bundle.putSerializable("otherServices", otherServices);
				intent.putExtras(bundle);

				mContext.startActivity(intent);
				// Dismissing after starting the activity also restores the window alpha through
				// the dismiss listener.
				popupWindow.dismiss();
				break;
			}

		}
	}
}
