/*
 * Shows the employee list fetched from the server and returns the employee the user taps, as a
 * passenger, to the screen that started this one. initView binds the views, connects the adapter
 * to the employees list and starts the request. The success callback appends the results into that
 * same list and refreshes the adapter. A tap converts the chosen EmployeeBean into a
 * PassengerBean, picks one identity document, puts the passenger in the result Intent and finishes
 * with RESULT_OK.
 */
package com.brameria.kaisa.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.mine.adapter.EmployeeAdapter;
import com.brameria.kaisa.ui.mine.bean.EmployeeBean;
import com.brameria.kaisa.ui.mine.bean.EmployeeResponse;
import com.brameria.kaisa.ui.mine.bean.PassengerBean;

import java.util.ArrayList;
import java.util.List;

public class EmployeesActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	@BindView(R.id.tb_passenger)
	TitleBar titleBar;
	@BindView(R.id.lv_passenger)
	ListView listView;

	/**
	 * Given to employeeAdapter in initView. The network callback appends to it, and onItemClick
	 * reads it by the clicked position.
	 */
	private List<EmployeeBean> employees = new ArrayList<>();
	private EmployeeAdapter employeeAdapter;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_passenger);
	}

	@Override
	public void initView() {
		// Binding must come before any use of titleBar or listView, which are null until this
		// call.
		ButterKnife.bind(this);
		titleBar.setTitle(getString(R.string.employee));
		titleBar.setBack(true);
		employeeAdapter = new EmployeeAdapter(this);
		employeeAdapter.setItemList(employees);
		listView.setAdapter(employeeAdapter);
		listView.setOnItemClickListener(this);
		// The fetch runs last, so the adapter already holds the list that the callback fills.
		doGetEmployees();
	}

	@Override
	public void onNetChanged(boolean netConnected, boolean isPreNetConnected) {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent data = new Intent();
		// position indexes employees directly, since no header views are added to this list.
		EmployeeBean employee = employees.get(position);
		PassengerBean passenger = new PassengerBean();
		passenger.setUserid(employee.getUserid());
		passenger.setName(employee.getUsername());
		passenger.setDeptname(employee.getDeptname());
		passenger.setMobilephone(employee.getPhone());
		passenger.setEmail(employee.getEmail());
		passenger.setPassengerType("1");
		passenger.setMileage(employee.getMileage());
		passenger.setProjectno(employee.getDepno());
		// Only one identity document is copied: the first non-empty one in the order idcard, hxz,
		// jgz, rtz, dlwltxz, passport, gatxz, each with its own idtype code. For example, an
		// employee with an empty idcard and hxz but a jgz gets idtype "5". If every field is
		// empty, idnumber and idtype are left unset.
		if (!StringUtil.isNullOrEmpty(employee.getIdcard())) {
			passenger.setIdnumber(employee.getIdcard());
			passenger.setIdtype("1");
		} else if (!StringUtil.isNullOrEmpty(employee.getHxz())) {
			passenger.setIdnumber(employee.getHxz());
			passenger.setIdtype("3");
		} else if (!StringUtil.isNullOrEmpty(employee.getJgz())) {
			passenger.setIdnumber(employee.getJgz());
			passenger.setIdtype("5");
		} else if (!StringUtil.isNullOrEmpty(employee.getRtz())) {
			passenger.setIdnumber(employee.getRtz());
			passenger.setIdtype("6");
		} else if (!StringUtil.isNullOrEmpty(employee.getDlwltxz())) {
			passenger.setIdnumber(employee.getDlwltxz());
			passenger.setIdtype("7");
		} else if (!StringUtil.isNullOrEmpty(employee.getPassport())) {
			passenger.setIdnumber(employee.getPassport());
			passenger.setIdtype("8");
		} else if (!StringUtil.isNullOrEmpty(employee.getGatxz())) {
			passenger.setIdnumber(employee.getGatxz());
			passenger.setIdtype("9");
		}
		// The passenger is stored in the result Intent under this key, and whatever reads this
		// result must use the same string.
		data.putExtra("args_com_passenger", passenger);
		setResult(RESULT_OK, data);
		finish();
	}

	private void doGetEmployees() {
		// With no network it only shows a toast and returns, so no progress dialog is opened and
		// the list stays empty.
		if (!NetUtil.isNetAvailable(getApplicationContext())) {
			showToast(getString(R.string.network_is_not_available));
			return;
		}
		showProgressDialog();
		Request request = RequestMaker.getInstance().getEmployeesRequest();
		getNetWorkDate(request, new SubBaseParser<EmployeeResponse>(
				EmployeeResponse.class),
				new OnCompleteListener<EmployeeResponse>(this) {
					@Override
					public void onSuccessed(EmployeeResponse response,
							String responseString) {
						dismissProgressDialog();
						// A null or empty list leaves the current items and the adapter untouched.
						// Otherwise the results are appended to the list, not used to replace it.
						if (response.getList() != null
								&& response.getList().size() > 0) {
							employees.addAll(response.getList());
							employeeAdapter.notifyDataSetChanged();
						}
					}

					@Override
					public void onPostFail() {
						// A failure only hides the dialog; nothing else is reported to the user
						// here.
						dismissProgressDialog();
					}
				});
	}
}
