/*
 * Lets the user pick contacts from a ContactView and returns the picked names and phones to the
 * caller. The caller passes the selection mode and any phones already chosen as intent extras. In
 * mode 1 a tap on a contact submits at once and the confirm button is hidden; other modes submit
 * through the confirm button. submitSelection refuses an empty selection with a tip; otherwise it
 * sets RESULT_OK with a list of name/phone objects under EXTRA_RESULT and closes.
 */
package com.selvavik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hb.module.core.entity.general.ContactInfo;
import com.hb.module.core.util.Constants;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.PageIdActivity;
import com.selvavik.control.ContactView;
import com.selvavik.httpdata.JsonContactInfo;

import java.util.ArrayList;

/**
 * 选择联系人
 */
public class SelectContactActivity extends PageIdActivity {

	private int selectMode = 1;// 选人模式，1为单选
	private ContactView contactView;// 联系人list
	private View confirmButton;// 确认button
	private TextView backButton;// 返回button
	private String[] selectedPhones = null;// 已经选择的子集
	// 为了返回数据而定义的
	/**
	 * 选人模式，默认为1（单选）
	 */
	public static final String EXTRA_NUMBER =
			Constants.PACKAGE_NAME + ".SelectContactActivity.INTENT_EXTRA_NUMBER";
	/**
	 * 选择联系人最终得到的结果
	 */
	public static final String EXTRA_RESULT =
			Constants.PACKAGE_NAME + ".SelectContactActivity.INTENT_EXTRA_RESULT";
	/**
	 * 选择联系人时传进来已经选择过的联系人phones
	 */
	public static final String EXTRA_SELECTED_PHONES =
			Constants.PACKAGE_NAME + ".SelectContactActivity.INTENT_EXTRA_SELECTED_PHONES";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hb_select_contact);

		// 控件初始化
		contactView = (ContactView) findViewById(R.id.com_managePassenger);
		confirmButton = findViewById(R.id.btn_confirm);
		backButton = (TextView) findViewById(R.id.btn_back);
		// 选人模式
		if (getIntent().hasExtra(EXTRA_NUMBER)) {
			// Missing or default value keeps single-select mode 1.
			selectMode = getIntent().getIntExtra(EXTRA_NUMBER, 1);
		}
		// 已经选过的结果
		if (getIntent().hasExtra(EXTRA_SELECTED_PHONES)) {
			selectedPhones = getIntent().getStringArrayExtra(EXTRA_SELECTED_PHONES);
		}
		// The mode and the preselected phones must be set before the listener wiring below, which
		// depends on the mode.
		contactView.init(selectMode, selectedPhones);

		// 点击确认回调其相关逻辑
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitSelection();
			}
		});

		// 如果只能选择一个联系人，点击联系人时触发相应逻辑
		if (selectMode == 1) {
			// In single mode the tap itself is the confirmation, so the confirm button is removed
			// from the layout.
			contactView.setOnSingleSelectListener(new ContactView.OnSingleSelectListener() {
				@Override
				public void onSelected() {
					submitSelection();
				}
			});
			// 隐藏确认按钮
			confirmButton.setVisibility(View.GONE);
		}

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	private void submitSelection() {
		// An empty selection keeps the page open and shows a tip instead of returning an empty
		// list.
		if (contactView.getSelectCount() == 0) {
			contactView.showTip("请选择联系人");
		} else {
			ArrayList<JsonContactInfo> jsonList = new ArrayList<JsonContactInfo>();
			// Each selected contact becomes a new object holding only its name and phone, in the
			// order ContactView returns them.
			for (int i = 0; i < contactView.getSelectContactsList().size(); i++) {
				JsonContactInfo jsonObject = new JsonContactInfo();
				String name = ((ContactInfo) contactView.getSelectContactsList().get(i)).getName();
				String tel = ((ContactInfo) contactView.getSelectContactsList().get(i)).getTel();
				jsonObject.setName(name);
				jsonObject.setPhone(tel);
				jsonList.add(jsonObject);
			}
			Intent data = new Intent();
			// Back closes without a result, so only this path returns RESULT_OK.
			data.putExtra(EXTRA_RESULT, jsonList);
			setResult(Activity.RESULT_OK, data);
			finish();
		}
	}

}
