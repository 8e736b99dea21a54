/*
 * Lists the user's saved passengers with a search box and swipe-to-delete, and either returns a
 * tapped passenger to the calling screen or opens it for editing. doGetPassengers loads the full
 * list into mPassengerBean, and getDataSumb copies the entries whose name contains the search text
 * into passengers, the list the adapter shows. The search watcher, the delete callback and
 * onResume all lead back to that pair. Intent extras read in getArgs decide what a tap does, and
 * the return modes check duplicates and limits against static lists held by the flight order and
 * hotel reservation screens.
 */
package com.brameria.kaisa.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.bean.SubBaseResponse;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.DensityUtil;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.airticket.activity.FillAirTicketOrderActivity;
import com.brameria.kaisa.ui.hotel.activity.HotelReserveActivity;
import com.brameria.kaisa.ui.hotel.bean.TzrBean;
import com.brameria.kaisa.ui.manager.UIManager;
import com.brameria.kaisa.ui.mine.adapter.PassengerAdapter;
import com.brameria.kaisa.ui.mine.bean.PassengerBean;
import com.brameria.kaisa.ui.mine.bean.PassengerResponse;
import com.brameria.kaisa.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用登机人activity
 * 
 */
public class PassengerActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private TitleBar titleBar;
	private SwipeMenuListView listView;
	private EditText et_search;// 搜索登机人

	/**
	 * Filtered subset of mPassengerBean shown on screen; it is only ever cleared and refilled in
	 * place, never reassigned.
	 */
	private ArrayList<PassengerBean> passengers = new ArrayList<PassengerBean>();

	private PassengerAdapter passengerAdapter;
	private boolean isBackArgs; // 判断是不是接收回调
	private boolean isBackArgsNotice; // 判断是不是接收回调通知人
	private boolean isBackRzr;// 判断是不是填写入住人的回调
	private String nPosition;// 入住人到酒店的入住位置信息;
	private boolean isBackTzr;// 判断是不是填写通知人的回调

	private Handler mHandler = new Handler();

	/**
	 * Full unfiltered result of the last successful load; search always filters from here, so an
	 * emptied search box brings every entry back.
	 */
	private ArrayList<PassengerBean> mPassengerBean = new ArrayList<PassengerBean>();

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_passenger);
	}

	@Override
	public void initView() {
		getArgs();
		bindVIews();
		initEvents();
		titleBar.setTitle(getString(R.string.com_passenger));
		titleBar.setBack(true);
		titleBar.setTitleRight("添加");
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(PassengerActivity.this);
				// set item background
				deleteItem.setBackground(R.color.title_color);
				// set item width
				deleteItem.setWidth(DensityUtil.dip2px(PassengerActivity.this, 50));
				// set item title
				deleteItem.setTitle("删除");
				// set item title fontsize
				deleteItem.setTitleSize(16);
				// set item title font color
				deleteItem.setTitleColor(Color.WHITE);
				// add to menu
				menu.addMenuItem(deleteItem);
			}
		};

		// Every row gets the same single delete item, which is why onMenuItemClick handles only
		// index 0.
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				switch (index) {
				case 0:
					// position indexes the filtered list on screen, not mPassengerBean.
					// The list reloads once the delete has answered (doDelPassengers).
					doDelPassengers(passengers.get(position).getId());
					break;
				}
				return true;
			}
		});
		passengerAdapter = new PassengerAdapter(this);
		passengerAdapter.setItemList(passengers);
		listView.setAdapter(passengerAdapter);
	}

	/**
	 * Each flag stays false unless its extra is present, and nPosition is read only alongside rzr,
	 * so it stays null for other callers. If more than one flag is set, onItemClick acts on the
	 * first in the order isBackArgs, isBackArgsNotice, isBackRzr, isBackTzr.
	 */
	private void getArgs() {
		Intent intent = getIntent();
		if (intent != null && intent.hasExtra("args_isback_passenger")) {
			isBackArgs = intent.getBooleanExtra("args_isback_passenger", false);
		}
		if (intent != null && intent.hasExtra("args_isback_passenger_notice")) {
			isBackArgsNotice = intent.getBooleanExtra("args_isback_passenger_notice", false);
		}
		if (intent != null && intent.hasExtra("rzr")) {
			isBackRzr = intent.getBooleanExtra("rzr", false);
			nPosition = intent.getStringExtra("nPosition");
		}
		if (intent != null && intent.hasExtra("tzr")) {
			isBackTzr = intent.getBooleanExtra("tzr", false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With the search reset, the reload below shows every passenger, because an empty filter
		// matches all names.
		et_search.setText("");
		doGetPassengers();
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	@Override
	public void onClick(View v) {

	}

	private void bindVIews() {
		titleBar = (TitleBar) findViewById(R.id.tb_passenger);
		listView = (SwipeMenuListView) findViewById(R.id.lv_passenger);
		et_search = (EditText) findViewById(R.id.et_passenger);
	}

	private void initEvents() {
		listView.setOnItemClickListener(this);
		titleBar.setOnRightclickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// idNumberList is filled by doGetPassengers, so the edit screen receives the id
				// numbers from the last successful load, or an empty list if none has answered
				// yet.
				bundle.putStringArrayList("args_id_number", idNumberList);
				UIManager.turnToAct(PassengerActivity.this, EditPassengerActivity.class, bundle);
			}
		});

		et_search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public void afterTextChanged(Editable s) {
				// Posting defers the refilter until after the watcher returns, and mRunnable reads
				// et_search when it runs, so it uses the text as it is then.
				mHandler.post(mRunnable);
			}
		});

	}

	Runnable mRunnable = new Runnable() {

		@Override
		public void run() {

			String data = et_search.getText().toString();
			passengers.clear();
			getDataSumb(passengers, data);

			passengerAdapter.notifyDataSetChanged();
		}
	};

	/**
	 * Appends to mlist every entry of mPassengerBean whose name contains data as a case-sensitive
	 * substring. For example, with names Li Lei, Wang Li and Chen, data "Li" adds the first two
	 * and "" adds all three. Callers clear mlist first.
	 */
	private void getDataSumb(ArrayList<PassengerBean> mlist, String data) {

		int length = mPassengerBean.size();
		for (int i = 0; i < length; i++) {
			if (mPassengerBean.get(i).getName().contains(data)) {
				mlist.add(mPassengerBean.get(i));
			    LogUtil.log("搜索出数据:"+passengers.size());
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The first set mode flag decides the outcome. In every return mode the chosen passenger
		// goes back under args_com_passenger with RESULT_OK and the screen finishes, unless a
		// duplicate or limit check stops it with a toast.
		if (isBackArgs) {
			// 婴儿和儿童票需联系客服
			if (passengers.get(position).getPassengerType().equals("2") || passengers.get(position).getPassengerType().equals("3")) {
				CustomDialog.Builder builder = new CustomDialog.Builder(this);
				builder.setTitle("温馨提示").setMessage("如需购买婴儿和儿童票,请联系客服").setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						builder.dismiss();
					}
				});
				builder.create().show();
			} else {
				Intent data = new Intent();
				// Passengers already on the flight order live in FillAirTicketOrderActivity.mList,
				// and a tap is refused when its id number matches one of theirs.
				List<PassengerBean> mList = FillAirTicketOrderActivity.mList;
				LogUtil.log("mlistsize:----->" + mList.size());
				if (mList.size() == 0) {
					data.putExtra("args_com_passenger", passengers.get(position));
					setResult(RESULT_OK, data);
					finish();
				}
				List<String> list = new ArrayList<String>();
				for (int i = 0; i < mList.size(); i++) {
					list.add(mList.get(i).getIdnumber());
				}
				if (list.contains(passengers.get(position).getIdnumber())) {
					showToast("请不要重复添加乘机人");
				} else {
					data.putExtra("args_com_passenger", passengers.get(position));
					setResult(RESULT_OK, data);
					finish();
				}
			}
		} else if (isBackArgsNotice) { // 判断是不是填写通知人的回调
			Intent data = new Intent();
			List<PassengerBean> sList = FillAirTicketOrderActivity.sList;
			LogUtil.log("slistsize:----->" + sList.size());
			if (sList.size() == 0) {
				data.putExtra("args_com_passenger", passengers.get(position));
				setResult(RESULT_OK, data);
				finish();
			}
			List<String> list = new ArrayList<String>();
			for (int i = 0; i < sList.size(); i++) {
				list.add(sList.get(i).getIdnumber());
			}
			// A size above 4 means five are already chosen, so a sixth is refused. With 4 in sList
			// the tap still returns the passenger; with 5 it only shows the toast.
			if (list.size() > 4) {
				showToast("通知人不能超过5人");
			} else if (list.contains(passengers.get(position).getIdnumber())) {
				showToast("请不要重复添加通知人");
			} else {
				data.putExtra("args_com_passenger", passengers.get(position));
				setResult(RESULT_OK, data);
				finish();
			}
		} else if (isBackRzr) {
			Intent intent = new Intent();
			Bundle mBundle = new Bundle();
			List<List<String>> namelist = HotelReserveActivity.namelist;
			// nPosition must parse as an int index into HotelReserveActivity.namelist, which holds
			// one name list per slot; the same value is also put in the result intent.
			List<String> nameposition = namelist.get(Integer.parseInt(nPosition));
			LogUtil.log("-------nameposition------" + nameposition + "-----nPosition----" + nPosition);
			if (nameposition.size() == 0) {
				mBundle.putSerializable("args_com_passenger", passengers.get(position));
				intent.putExtras(mBundle);
				intent.putExtra("nPosition", nPosition);
				setResult(RESULT_OK, intent);
				finish();
			}
			// Guests are compared by name, not by id number, so two passengers sharing a name
			// count as duplicates.
			if (nameposition.contains(passengers.get(position).getName())) {
				showToast("请不要重复添加入住人");
			} else {
				mBundle.putSerializable("args_com_passenger", passengers.get(position));
				intent.putExtras(mBundle);
				intent.putExtra("nPosition", nPosition);
				setResult(RESULT_OK, intent);
				finish();
			}
		} else if (isBackTzr) {
			Intent data = new Intent();
			// 进行回调控制
			List<TzrBean> tzrlist = HotelReserveActivity.tzrlists;
			if (tzrlist.size() == 0) {
				data.putExtra("args_com_passenger", passengers.get(position));
				setResult(RESULT_OK, data);
				finish();
			}
			List<String> list = new ArrayList<String>();
			for (int i = 0; i < tzrlist.size(); i++) {
				// Hotel notice contacts are held as TzrBean userName strings, so this mode also
				// matches by name and applies the same five-person limit as the flight notice
				// mode.
				list.add(tzrlist.get(i).userName);
			}
			if (list.size() > 4) {
				showToast("通知人不能超过5人");
			} else if (list.contains(passengers.get(position).getName())) {
				showToast("请不要重复添加通知人");
			} else {
				data.putExtra("args_com_passenger", passengers.get(position));
				setResult(RESULT_OK, data);
				finish();
			}

		} else {// 点击列表界面跳转
			Bundle args = new Bundle();
			args.putSerializable("args_com_passenger", passengers.get(position));
			// Without a return mode a tap opens the passenger in EditPassengerActivity, the same
			// screen the title bar's add button opens without a passenger.
			UIManager.turnToAct(this, EditPassengerActivity.class, args);
		}
	}

	/**
	 * Only shows a toast when offline. On success the dialog is dismissed and doGetPassengers
	 * shows it again for the reload, so the list refreshes only after the delete has answered.
	 */
	private void doDelPassengers(String passId) {
		if (!NetUtil.isNetAvailable(getApplicationContext())) {
			showToast(getString(R.string.network_is_not_available));
		} else {
			showProgressDialog();

			Request request = RequestMaker.getInstance().delPassengersRequest(passId);
			getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class), new OnCompleteListener<SubBaseResponse>(this) {

				@Override
				public void onSuccessed(SubBaseResponse response, String jsonString) {
					dismissProgressDialog();
					doGetPassengers();
				}

				@Override
				public void onPostFail() {
					dismissProgressDialog();
				}
			});
		}
	}

	private ArrayList<String> idNumberList = new ArrayList<String>();

	private void doGetPassengers() {
		LogUtil.log("顺序:getPassengers");
		if (!NetUtil.isNetAvailable(getApplicationContext())) {
			showToast(getString(R.string.network_is_not_available));
		} else {
			showProgressDialog();

			Request request = RequestMaker.getInstance().getPassengersRequest();
			getNetWorkDate(request, new SubBaseParser<PassengerResponse>(PassengerResponse.class), new OnCompleteListener<PassengerResponse>(this) {

				@Override
				public void onSuccessed(PassengerResponse response, String jsonString) {
					// Both lists and idNumberList are emptied first, so an empty or null psgList
					// leaves the screen blank instead of showing old entries.
					passengers.clear();
					mPassengerBean.clear();
					dismissProgressDialog();
					passengers.clear();
					idNumberList.clear();
					if (response.getPsgList() != null && response.getPsgList().size() > 0) {
						mPassengerBean.addAll(response.getPsgList());
						for (int i = 0; i < mPassengerBean.size(); i++) {
							idNumberList.add(mPassengerBean.get(i).getIdnumber());
						}
						// Refiltering with the current search text keeps an active search applied
						// after a reload or a delete.
						getDataSumb(passengers, et_search.getText().toString());
					}
					passengerAdapter.notifyDataSetChanged();
				}

				@Override
				public void onPostFail() {
					dismissProgressDialog();
				}
			});
		}
	}

}
