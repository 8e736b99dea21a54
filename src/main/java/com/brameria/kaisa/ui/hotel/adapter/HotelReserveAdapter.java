/*
 * Builds the rows of a hotel booking form, one per RoomInfoBean, each showing the room name, a
 * guest grid backed by HotelRZRAdapter and a grid of optional-service labels. Tapping a label
 * toggles that service's panel, whose DateAdapter lets the user pick a run of consecutive dates.
 * The picked run is written into an OtherServicesBean as start and end time. The beans are kept
 * per row in a position-keyed map and handed to OtherServiceCallBack, after which the host
 * HotelReserveActivity recomputes the total through hotelAllMenoy. setNumDate must run before rows
 * are drawn, and the callback must be set before any date is tapped.
 */
package com.brameria.kaisa.ui.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.framework.util.ToastUtils;
import com.brameria.kaisa.ui.hotel.activity.HotelReserveActivity;
import com.brameria.kaisa.ui.hotel.bean.HotelOtherServices;
import com.brameria.kaisa.ui.hotel.bean.ListBean;
import com.brameria.kaisa.ui.hotel.bean.OtherServiceBeaned;
import com.brameria.kaisa.ui.hotel.bean.OtherServicesBean;
import com.brameria.kaisa.ui.hotel.bean.RoomInfoBean;
import com.brameria.kaisa.widget.ShowGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Context given to the constructor is cast to HotelReserveActivity in several click handlers,
 * so this adapter only works when hosted by that activity.
 */
public class HotelReserveAdapter extends MyBaseAdapter<RoomInfoBean> {
	private List<String> rzrlist;
	private List<String> numDate;
	/**
	 * Passed whole to every HotelRZRAdapter together with the row position, so that adapter picks
	 * out the names for its own row.
	 */
	private List<List<String>> namelist;
	private HotelRZRAdapter rzrAdapter;
	/**
	 * Labels of the enabled services as built by handleotherservice; the label grid's cells and
	 * the click handler's lookup both index into this same list, so their positions stay aligned.
	 */
	private List<String> otherlist;
	/**
	 * Shared by all rows and reassigned on every getView and every label click, so it only ever
	 * points at the list of the row most recently drawn or tapped.
	 */
	private List<OtherServicesBean> otherServicesList;
	/**
	 * The same text is shown on every row.
	 */
	private String roomname;
	/**
	 * Refreshed from the base adapter on each getView; click handlers and DateAdapter read a
	 * room's own otherServicesList through it by row position.
	 */
	private List<RoomInfoBean> roomInfoList;
	/**
	 * Per-row store of service beans, created lazily on first draw of a position and kept across
	 * view recreation, so a row's chosen services outlive its views.
	 */
	private Map<Integer, List<OtherServicesBean>> map = new HashMap<Integer, List<OtherServicesBean>>();
	private Map<Integer, HotelRZRAdapter> rzrmap = new HashMap<Integer, HotelRZRAdapter>();
	private HotelOtherServices otherServices;
	private OtherServiceCallBack otherServiceCallBack;

	public HotelReserveAdapter(Context context, String roomname) {
		super(context);
		this.roomname = roomname;
	}

	/**
	 * Must be called before the list is shown, because the label grid reads otherlist and every
	 * DateAdapter reads numDate. Any null availability field in otherServices makes
	 * handleotherservice throw a NullPointerException here.
	 */
	public void setNumDate(List<String> datelist, HotelOtherServices otherServices, List<List<String>> list) {
		this.numDate = datelist;
		this.otherServices = otherServices;
		this.otherlist = handleotherservice(otherServices);
		this.namelist = list;
		LogUtil.log("----namelist------" + namelist);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The service panels and their date grids belong to the room a row was made for, so a
		// row recycled from another room is not reused.
		if (convertView == null || ((ViewHolder) convertView.getTag()).position != position) {
			holder = new ViewHolder();
			// Recorded so the recycle check above can tell whether a reused view was built for
			// this same position.
			holder.position = position;
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hotelreserve_room, null);
			holder.ll_hotelroom_roomname_laoda = (LinearLayout) convertView
					.findViewById(R.id.ll_hotelroom_roomname_laoda);
			holder.tv_hotelroom_roomname = (TextView) convertView.findViewById(R.id.tv_hotelroom_roomname);
			holder.ll_hotelroom_bed = (LinearLayout) convertView.findViewById(R.id.ll_hotelroom_bed);
			holder.ll_hotelroom_breakfast = (LinearLayout) convertView.findViewById(R.id.ll_hotelroom_breakfast);
			holder.ll_hotelroom_broadband = (LinearLayout) convertView.findViewById(R.id.ll_hotelroom_broadband);
			holder.ll_hotelroom_tax = (LinearLayout) convertView.findViewById(R.id.ll_hotelroom_tax);
			holder.ll_hotelroom_childfast = (LinearLayout) convertView.findViewById(R.id.ll_hotelroom_childfast);
			holder.ll_hotelroom_bedbreakfast = (LinearLayout) convertView.findViewById(R.id.ll_hotelroom_bedbreakfast);

			holder.sgv_hotelroom_otherservice = (ShowGridView) convertView
					.findViewById(R.id.sgv_hotelroom_otherservice);
			holder.sgv_hotelroom_people = (ShowGridView) convertView.findViewById(R.id.sgv_hotelroom_people);
			holder.sgv_hotelroom_bed = (ShowGridView) convertView.findViewById(R.id.sgv_hotelroom_bed);
			holder.sgv_hotelroom_breakfast = (ShowGridView) convertView.findViewById(R.id.sgv_hotelroom_breakfast);
			holder.sgv_hotelroom_broadband = (ShowGridView) convertView.findViewById(R.id.sgv_hotelroom_broadband);
			holder.sgv_hotelroom_tax = (ShowGridView) convertView.findViewById(R.id.sgv_hotelroom_tax);
			holder.sgv_hotelroom_childfast = (ShowGridView) convertView.findViewById(R.id.sgv_hotelroom_childfast);
			holder.sgv_hotelroom_bedbreakfast = (ShowGridView) convertView
					.findViewById(R.id.sgv_hotelroom_bedbreakfast);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final ViewHolder holder1 = holder;

		roomInfoList = getItemList();
		holder.tv_hotelroom_roomname.setText(roomname);
		LogUtil.log("----itemList的个数------" + roomInfoList.size());
		// A fresh guest adapter is built on every draw, so the guest grid always reflects the
		// current namelist and room list.
		HotelRZRAdapter rzrAdapter = new HotelRZRAdapter(mContext, namelist, position, roomInfoList);
		holder.sgv_hotelroom_people.setAdapter(rzrAdapter);
		// The lookup-then-create step gives each position exactly one list in the map, which later
		// clicks fetch again by the same key.
		otherServicesList = map.get(position);
		if (otherServicesList == null) {
			otherServicesList = new ArrayList<OtherServicesBean>();
			map.put(position, otherServicesList);
		}

		// The label grid is rebuilt on each draw and shows every entry of otherlist.
		OtherAdapter otheradapter = new OtherAdapter(mContext);

		holder.sgv_hotelroom_otherservice.setAdapter(otheradapter);
		holder.sgv_hotelroom_otherservice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int positioned, long id) {
				String otherservicename = otherlist.get(positioned);
				// Re-read from the map because the shared field may have been pointed at another
				// row's list since this row was drawn.
				otherServicesList = map.get(position);
				switch (otherservicename) {
				case "加床":
					// 0:加床，1:加宽带，2，加早餐 3，加地税，4，儿童早餐，5：加床含早
					OtherServicesBean otherServicesBean1 = new OtherServicesBean();
					// Type flag 0 marks the bean, and date flag 0 makes the date grid start on the
					// first date of numDate.
					DateAdapter adapter1 = new DateAdapter(mContext, otherServicesList, otherServicesBean1, "0",
							position, holder1.ll_hotelroom_bed, "0");
					holder1.sgv_hotelroom_bed.setAdapter(adapter1);
					// The panel's visibility is the toggle state: a hidden panel means the service
					// is being added, a shown one means it is being removed.
					int visibility1 = holder1.ll_hotelroom_bed.getVisibility();
					if (visibility1 == View.GONE) {
						holder1.ll_hotelroom_bed.setVisibility(View.VISIBLE);
						// Each time the panel opens, a new empty bean is appended to this row's
						// list and the new DateAdapter fills it as dates are tapped.
						otherServicesList.add(otherServicesBean1);
					} else {
						holder1.ll_hotelroom_bed.setVisibility(View.GONE);

						// Only entries carrying flag 0 in the room's own list are dropped, after
						// which the activity recomputes the total price.
						removeServiceFlag(roomInfoList.get(position).otherServicesList, "0");
						((HotelReserveActivity) mContext).hotelAllMenoy();
					}

					// Redraws the rows so their grids pick up the changed service state.
					notifyDataSetChanged();
					break;
				case "加宽带":
					final ViewHolder holder2 = holder1;
					OtherServicesBean otherServicesBean3 = new OtherServicesBean();
					// 0:加床，1:加宽带，2，加早餐 3，加地税，4，儿童早餐，5：加床含早
					DateAdapter adapter3 = new DateAdapter(mContext, otherServicesList, otherServicesBean3, "1",
							position, holder2.ll_hotelroom_broadband, "0");
					holder2.sgv_hotelroom_broadband.setAdapter(adapter3);
					int visibility3 = holder2.ll_hotelroom_broadband.getVisibility();
					if (visibility3 == View.GONE) {
						holder2.ll_hotelroom_broadband.setVisibility(View.VISIBLE);
						otherServicesList.add(otherServicesBean3);
					} else {
						holder2.ll_hotelroom_broadband.setVisibility(View.GONE);
						// For this service, beans with flag 1 are dropped both from the row's list
						// in the map and from the room's own list before the total is recomputed.
						removeServiceFlag(otherServicesList, "1");
						removeServiceFlag(roomInfoList.get(position).otherServicesList, "1");
						((HotelReserveActivity) mContext).hotelAllMenoy();
					}

					notifyDataSetChanged();
					break;
				case "加早餐":
					final ViewHolder holder3 = holder1;
					OtherServicesBean otherServicesBean2 = new OtherServicesBean();

					// 0:加床，1:加宽带，2，加早餐 3，加地税，4，儿童早餐，5：加床含早
					DateAdapter adapter2 = new DateAdapter(mContext, otherServicesList, otherServicesBean2, "2",
							position, holder3.ll_hotelroom_breakfast, "1");
					holder3.sgv_hotelroom_breakfast.setAdapter(adapter2);
					int visibility2 = holder3.ll_hotelroom_breakfast.getVisibility();
					if (visibility2 == View.GONE) {
						holder3.ll_hotelroom_breakfast.setVisibility(View.VISIBLE);
						otherServicesList.add(otherServicesBean2);
					} else {
						holder3.ll_hotelroom_breakfast.setVisibility(View.GONE);

						removeServiceFlag(roomInfoList.get(position).otherServicesList, "2");
						((HotelReserveActivity) mContext).hotelAllMenoy();
					}

					notifyDataSetChanged();
					break;
				case "加地税":
					final ViewHolder holder4 = holder1;
					OtherServicesBean otherServicesBean4 = new OtherServicesBean();
					// 0:加床，1:加宽带，2，加早餐 3，加地税，4，儿童早餐，5：加床含早
					DateAdapter adapter4 = new DateAdapter(mContext, otherServicesList, otherServicesBean4, "3",
							position, holder4.ll_hotelroom_tax, "0");
					holder4.sgv_hotelroom_tax.setAdapter(adapter4);

					int visibility4 = holder4.ll_hotelroom_tax.getVisibility();
					if (visibility4 == View.GONE) {
						holder4.ll_hotelroom_tax.setVisibility(View.VISIBLE);
						otherServicesList.add(otherServicesBean4);
					} else {
						holder4.ll_hotelroom_tax.setVisibility(View.GONE);
						removeServiceFlag(otherServicesList, "3");
						removeServiceFlag(roomInfoList.get(position).otherServicesList, "3");
						((HotelReserveActivity) mContext).hotelAllMenoy();
					}

					notifyDataSetChanged();
					break;
				case "儿童早餐":
					final ViewHolder holder5 = holder1;
					OtherServicesBean otherServicesBean5 = new OtherServicesBean();
					// 0:加床，1:加宽带，2，加早餐 3，加地税，4，儿童早餐，5：加床含早
					DateAdapter adapter5 = new DateAdapter(mContext, otherServicesList, otherServicesBean5, "4",
							position, holder5.ll_hotelroom_childfast, "0");
					holder5.sgv_hotelroom_childfast.setAdapter(adapter5);

					int visibility5 = holder5.ll_hotelroom_childfast.getVisibility();
					if (visibility5 == View.GONE) {
						holder5.ll_hotelroom_childfast.setVisibility(View.VISIBLE);
						otherServicesList.add(otherServicesBean5);
					} else {
						holder5.ll_hotelroom_childfast.setVisibility(View.GONE);
						removeServiceFlag(otherServicesList, "4");
						removeServiceFlag(roomInfoList.get(position).otherServicesList, "4");
						((HotelReserveActivity) mContext).hotelAllMenoy();
					}

					notifyDataSetChanged();
					break;
				case "加床含早":
					final ViewHolder holder6 = holder1;
					OtherServicesBean otherServicesBean6 = new OtherServicesBean();
					// 0:加床，1:加宽带，2，加早餐 3，加地税，4，儿童早餐，5：加床含早
					DateAdapter adapter6 = new DateAdapter(mContext, otherServicesList, otherServicesBean6, "5",
							position, holder6.ll_hotelroom_bedbreakfast, "0");
					holder6.sgv_hotelroom_bedbreakfast.setAdapter(adapter6);
					int visibility6 = holder6.ll_hotelroom_bedbreakfast.getVisibility();
					if (visibility6 == View.GONE) {
						holder6.ll_hotelroom_bedbreakfast.setVisibility(View.VISIBLE);
						otherServicesList.add(otherServicesBean6);
					} else {
						holder6.ll_hotelroom_bedbreakfast.setVisibility(View.GONE);
						removeServiceFlag(otherServicesList, "5");
						removeServiceFlag(roomInfoList.get(position).otherServicesList, "5");
						((HotelReserveActivity) mContext).hotelAllMenoy();
					}

					notifyDataSetChanged();
					break;

				}
			}
		});

		return convertView;
	}

	/**
	 * Walks backwards so removing an element does not shift the next one into the slot just
	 * checked; a null list is ignored.
	 */
	private void removeServiceFlag(List<OtherServicesBean> list, String flag) {
		if (list != null) {
			for (int i = list.size() - 1; i >= 0; i--) {
				if (flag.equals(list.get(i).serviceFlag)) {
					list.remove(i);
				}
			}
		}
	}

	// 处理其它服务 0:加床，1:加宽带，2，加早餐 3，加地税，4，儿童早餐，5：加床含早
	public List<String> handleotherservice(HotelOtherServices otherServices) {
		List<String> list = new ArrayList<String>();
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
	 * Receives the row's whole service list and the row position each time a date is picked or
	 * unpicked.
	 */
	public interface OtherServiceCallBack {
		public void onCommit(List<OtherServicesBean> OtherServices, int position);
	}

	public void setOtherServiceCallback(OtherServiceCallBack otherServiceCallBack) {
		this.otherServiceCallBack = otherServiceCallBack;
	}

	class ViewHolder {
		int position;
		LinearLayout ll_hotelroom_roomname_laoda;
		TextView tv_hotelroom_roomname;
		ShowGridView sgv_hotelroom_people;
		LinearLayout ll_hotelroom_bed;
		ShowGridView sgv_hotelroom_bed;
		LinearLayout ll_hotelroom_breakfast;
		ShowGridView sgv_hotelroom_breakfast;
		LinearLayout ll_hotelroom_broadband;
		ShowGridView sgv_hotelroom_broadband;
		LinearLayout ll_hotelroom_tax;
		ShowGridView sgv_hotelroom_tax;
		LinearLayout ll_hotelroom_childfast;
		ShowGridView sgv_hotelroom_childfast;
		LinearLayout ll_hotelroom_bedbreakfast;

		ShowGridView sgv_hotelroom_bedbreakfast;
		ShowGridView sgv_hotelroom_otherservice;
	}

	/**
	 * Date grid for one service panel of one row; it fills the single OtherServicesBean it was
	 * given and tracks which cells are picked in otherServiceed.
	 */
	class DateAdapter extends BaseAdapter {
		private Context context;
		private List<OtherServicesBean> otherServicesList;
		private OtherServicesBean otherService;
		private String typeFlag;// 0:加床，1:加宽带，2，加早餐 3，加地税，4，儿童早餐，5：加床含早
		private int Otherposition;
		private LinearLayout ll_hotelroom_bed;
		private String dateFlag;// 服务时间段
		private List<ListBean> datList;
		private OtherServiceBeaned otherServiceed;

		/**
		 * The selection list gets one entry per date in numDate, all with key 0 meaning not
		 * picked; a picked cell gets key 1 and its cell position as value.
		 */
		public DateAdapter(Context context, List<OtherServicesBean> otherServicesList, OtherServicesBean othersd,
				String typeFlag, int position, LinearLayout ll_hotelroom_bed, String flag) {
			this.context = context;
			this.otherServicesList = otherServicesList;
			this.otherService = othersd;
			this.typeFlag = typeFlag;
			this.Otherposition = position;
			this.ll_hotelroom_bed = ll_hotelroom_bed;
			this.dateFlag = flag;
			datList = new ArrayList<ListBean>();
			for (int i = 0; i < numDate.size(); i++) {
				ListBean datelist = new ListBean();
				datelist.key = 0;
				datelist.value = 0;
				datList.add(datelist);
			}
			otherServiceed = new OtherServiceBeaned();
			otherServiceed.datelisted = datList;

		}

		/**
		 * Receives the picked cell indexes in ascending order and reports whether two neighbours
		 * differ by more than one. Example: picks 0, 1, 3 give 3 minus 1 = 2, so there is a gap;
		 * an empty or one-element list has none.
		 */
		private boolean hasGap(List<ListBean> dd) {
			for (int i = 1; i < dd.size(); i++) {
				if (dd.get(i).key - dd.get(i - 1).key > 1) {
					return true;
				}
			}
			return false;
		}

		@Override
		public int getCount() {
			// Shows one cell fewer than there are dates. With date flag 1, the last cell is
			// numDate's last entry, and no index beyond the list's end is reached.
			return numDate.size() - 1;
		}

		@Override
		public Object getItem(int position) {
			return numDate.get(position);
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
				convertView = LayoutInflater.from(context).inflate(R.layout.item_hotelreserve_roomdates, null);
				holder.tv_roomdate_date = (TextView) convertView.findViewById(R.id.tv_roomdate_date);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// dateFlag 为 1 时从第二天开始显示
			if (dateFlag.equals("0")) {
				String date = numDate.get(position);
				// Drops the first five characters of the date text for display; a shorter string
				// would throw.
				String substring = date.substring(5);
				holder.tv_roomdate_date.setText(substring);
			} else {
				String date = numDate.get(position + 1);
				String substring = date.substring(5);
				holder.tv_roomdate_date.setText(substring);
			}

			for (int i = 0; i < otherServiceed.datelisted.size(); i++) {
				LogUtil.log("-------otherService.datelisted-----------" + otherServiceed.datelisted.get(i));
				if (otherServiceed.datelisted.get(i).key == 0) {
					holder.tv_roomdate_date.setTextColor(mContext.getResources().getColor(R.color.black));
				} else {
					holder.tv_roomdate_date.setTextColor(mContext.getResources().getColor(R.color.title_color));
				}
			}

			// Sets the final color from this cell's own picked state (black when not picked, title
			// color when picked), overriding whatever the loop above left.
			holder.tv_roomdate_date.setTextColor(mContext.getResources().getColor(
					otherServiceed.datelisted.get(position).key == 0 ? R.color.black : R.color.title_color));

			holder.tv_roomdate_date.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					// 0:加床，1:加宽带，2，加早餐 3，加地税，4，儿童早餐，5：加床含早
					otherService.serviceFlag = typeFlag;
					// Picking a cell: mark it, then collect all picked cells in ascending order to
					// check that they still form one run.
					if (otherServiceed.datelisted.get(position).key == 0) {// 未点击
						otherServiceed.datelisted.get(position).key = 1;
						otherServiceed.datelisted.get(position).value = position;
						List<ListBean> dd = new ArrayList<ListBean>();
						for (int i = 0; i < otherServiceed.datelisted.size(); i++) {
							if (otherServiceed.datelisted.get(i).key == 1) {
								ListBean de = new ListBean();
								de.key = i;
								de.value = otherServiceed.datelisted.get(i).value;
								dd.add(de);
							}
						}
						// A pick that would split the run is undone and reported with a toast, so
						// the picked cells always stay consecutive.
						if (hasGap(dd)) {
							ToastUtils.showToast(context, "日期必须连续选");
							otherServiceed.datelisted.get(position).key = 0;
							return;
						}
						// The first picked cell sets the start and the last sets the end, because
						// later iterations overwrite endTime. Example: with date flag 1 and cells
						// 1 and 2 picked, start is numDate[2] and end is numDate[3].
						for (int i = 0; i < dd.size(); i++) {
							if (i >= 1) {
								if (dateFlag.equals("1")) {
									otherService.endTime = numDate.get(dd.get(i).value + 1);
								} else {
									otherService.endTime = numDate.get(dd.get(i).value);
								}
							} else {
								if (dateFlag.equals("1")) {
									otherService.startTime = numDate.get(dd.get(i).value + 1);
									otherService.endTime = numDate.get(dd.get(i).value + 1);
								} else {
									otherService.startTime = numDate.get(dd.get(i).value);
									otherService.endTime = numDate.get(dd.get(i).value);
								}
							}
						}
						otherService.serviceCount = "1";

						((TextView) v).setTextColor(context.getResources().getColor(R.color.title_color));
						// Throws if setOtherServiceCallback was never called, since the callback
						// is used without a null check.
						otherServiceCallBack.onCommit(otherServicesList, Otherposition);
						((HotelReserveActivity) context).hotelAllMenoy();
					} else if (otherServiceed.datelisted.get(position).key == 1) {
						otherServiceed.datelisted.get(position).key = 0;
						otherServiceed.datelisted.get(position).value = position;

						List<ListBean> dd = new ArrayList<ListBean>();
						for (int i = 0; i < otherServiceed.datelisted.size(); i++) {
							if (otherServiceed.datelisted.get(i).key == 1) {
								ListBean de = new ListBean();
								de.key = i;
								de.value = otherServiceed.datelisted.get(i).value;
								dd.add(de);
							}
						}
						LogUtil.log("=========dd.size()==========" + dd.size());
						// Unpicking a middle cell would split the run, so it is silently
						// re-marked. Example: with 0, 1, 2 picked, tapping 1 is refused, while
						// tapping 0 or 2 is allowed.
						if (hasGap(dd)) {
							otherServiceed.datelisted.get(position).key = 1;
							return;
						}

						for (int i = 0; i < dd.size(); i++) {
							if (i >= 1) {
								if (dateFlag.equals("1")) {
									otherService.endTime = numDate.get(dd.get(i).value + 1);
								} else {
									otherService.endTime = numDate.get(dd.get(i).value);
								}
							} else {
								if (dateFlag.equals("1")) {
									otherService.startTime = numDate.get(dd.get(i).value + 1);
									otherService.endTime = numDate.get(dd.get(i).value + 1);
								} else {
									otherService.startTime = numDate.get(dd.get(i).value);
									otherService.endTime = numDate.get(dd.get(i).value);
								}
							}
						}
						otherService.serviceCount = "1";

						((TextView) v).setTextColor(context.getResources().getColor(R.color.black));
						// When nothing is left picked, start and end are not touched, and every
						// bean of this type is removed from the room's list and the panel is
						// hidden.
						if (dd.size() < 1) {
							RoomInfoBean roomInfoBean = roomInfoList.get(Otherposition);
							List<OtherServicesBean> otherServicesList2 = roomInfoBean.otherServicesList;
							if (otherServicesList2 != null && otherServicesList2.size() > 0) {
								for (int i = 0; i < otherServicesList2.size(); i++) {
									OtherServicesBean otherServicesBean2d = otherServicesList2.get(i);
									String serviceFlag2 = otherServicesBean2d.serviceFlag;
									if (typeFlag.equals(serviceFlag2)) {
										// Stepping the index back after removal keeps the loop
										// from skipping the element that moved into this slot.
										otherServicesList2.remove(i--);
										ll_hotelroom_bed.setVisibility(View.GONE);
									}
								}
							}

						}

						otherServiceCallBack.onCommit(otherServicesList, Otherposition);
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
	 * Label grid for a row; one cell per entry of otherlist, in the same order the click handler
	 * uses to read the tapped label.
	 */
	class OtherAdapter extends BaseAdapter {

		private Context context;

		public OtherAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return otherlist.size();
		}

		@Override
		public Object getItem(int position) {
			return otherlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_hotelreserve_roomdate, null);
				holder.tv_roomdate_date = (TextView) convertView.findViewById(R.id.tv_roomdate_date);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			String otherName = otherlist.get(position);
			holder.tv_roomdate_date.setText(otherName);
			return convertView;
		}

		class ViewHolder {
			TextView tv_roomdate_date;
		}

	}

}
