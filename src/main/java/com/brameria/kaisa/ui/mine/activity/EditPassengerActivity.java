/*
 * Adds or edits a frequent passenger, or edits a check-in guest, and saves the result through a
 * network request. initView reads the launch Intent in getArgs, binds the views and wires the
 * listeners. It then fills the form from a RzrBean when rzrType is "1", otherwise from a
 * PassengerBean, or leaves it blank for a new passenger. The fields identityType, passengerType,
 * deptId, deptName and guest hold coded selections, updated by the pickers, the contact chooser,
 * the people-type screen and EventBus department messages. savePassenger validates the text fields
 * before doSavePassengerRequest sends everything; the EventBus registration in initView is undone
 * in onDestroy.
 */
package com.brameria.kaisa.ui.mine.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.bean.PopPickerBean;
import com.brameria.kaisa.framework.bean.SubBaseResponse;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.IDCard;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.framework.widget.ClearEditText;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.hotel.activity.CheckinpeopletypeActivity;
import com.brameria.kaisa.ui.hotel.bean.RzrBean;
import com.brameria.kaisa.ui.manager.UIManager;
import com.brameria.kaisa.ui.mine.bean.DempBean;
import com.brameria.kaisa.ui.mine.bean.PassengerBean;
import com.brameria.kaisa.widget.PopPicker;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑 添加常用旅客
 *
 */
public class EditPassengerActivity extends BaseActivity
{

	private TitleBar titleBar;
	private ClearEditText etChName;
	private ClearEditText etEnName;
	private TextView tvIdentity;
	private ClearEditText etIdentity;
	private ClearEditText etTel;
	private ClearEditText etEmail;
	private ClearEditText etMileageNum;
	private ClearEditText etProjectNum;
	private LinearLayout llPassengerType;
	private TextView tvPassengerType;
	private LinearLayout llCostBy;
	private TextView tvDempName;
	private LinearLayout ll_peopletype_by_edit_passenger;
	private TextView tv_peopletype_edit_passenger;
	private ImageView imgTelBook;

	private PopPicker popPicker;
	/**
	 * Request code for the system contact picker; onActivityResult uses it to route the picked
	 * contact to the phone field, separate from ADD_TYPE_PEOPLE.
	 */
	public static final int CODE_PHONE_PASSENGER = 10;
	/**
	 * Numeric code 1–9 matching the entries of getIdType; it is sent as-is with the save request.
	 */
	private int identityType;// 证件类型
	/**
	 * 1 adult, 2 child, 3 infant, matching the entries of getType.
	 */
	private int passengerType;// 乘客类型
	private PassengerBean passenger;
	/**
	 * ID numbers the caller passed in as already used; savePassenger rejects any ID found here and
	 * checks the list for null first.
	 */
	private ArrayList<String> idNumberList = new ArrayList<String>();
	/**
	 * Department id and name, taken from the bean being edited or from a DempBean event, and sent
	 * with the save.
	 */
	private String deptId;
	private String deptName;
	/**
	 * Present only when the launch Intent carries "editrzr"; onSuccessed updates it and returns it
	 * to the caller.
	 */
	private RzrBean rzrBean;
	/**
	 * Only the value "1" selects the guest-editing form in initView.
	 */
	private String rzrType;
	/**
	 * nPosition and cPosition are never read here, only handed back unchanged in the result
	 * Intent.
	 */
	private String nPosition;
	private String cPosition;
	/**
	 * Guest type code: "1" is shown as 内宾 and "2" as 外宾.
	 */
	private String guest;

	/**
	 * Request code for CheckinpeopletypeActivity, handled by the ADD_TYPE_PEOPLE case of
	 * onActivityResult.
	 */
	public static final int ADD_TYPE_PEOPLE = 10060;

	@Override
	public void setContentLayout()
	{
		setContentView(R.layout.activity_edit_passenger);
	}

	@Override
	public void initView()
	{
		// Registration must come before any DempBean is posted, or onMessage misses the department
		// chosen in DepartmentActivity.
		EventBus.getDefault().register(this);
		// Must run before the branch below, which reads rzrType, rzrBean and passenger.
		getArgs();
		bindViews();
		initEvents();
		titleBar.setBack(true);
		titleBar.setTitleRight(getString(R.string.save));
		// Guest branch fills only name, phone, email, project number, department and guest type;
		// identityType and passengerType stay at the int default 0 unless a picker sets them.
		if(!TextUtils.isEmpty(rzrType)&&rzrType.equals("1")){

			titleBar.setTitle(getString(R.string.edit_passenger));
			etChName.setText(rzrBean.userName);
			etTel.setText(rzrBean.tel);
			etEmail.setText(rzrBean.email);
			etProjectNum.setText(rzrBean.xmbh);
			tvDempName.setText(rzrBean.orgName);
			deptId = rzrBean.orgId;
			deptName = rzrBean.orgName;
			guest = rzrBean.type;
			if("1".equals(guest)){
				tv_peopletype_edit_passenger.setText("内宾");
			}else if("2".equals(guest)){
				tv_peopletype_edit_passenger.setText("外宾");
			}
		}else {
			if (passenger == null)
			{
				// New passenger defaults are code 1, ID card and adult, matching the first entry
				// of each picker.
				identityType = 1;
				passengerType = 1;
				titleBar.setTitle(getString(R.string.add_passenger));
			}
			else
			{
				titleBar.setTitle(getString(R.string.edit_passenger));
				etChName.setText(passenger.getName());
				etEnName.setText(passenger.getEname());
				// Besides returning the label, this call and getpassengerType set identityType and
				// passengerType, so the stored codes match the labels shown.
				tvIdentity.setText(getPassengerIdType());
				etIdentity.setText(passenger.getIdnumber());
				etTel.setText(passenger.getMobilephone());
				etEmail.setText(passenger.getEmail());
				tvPassengerType.setText(getpassengerType());
				etMileageNum.setText(passenger.getMileage());
				etProjectNum.setText(passenger.getProjectno());
				tvDempName.setText(passenger.getDeptname());
				deptId = passenger.getDept();
				deptName = passenger.getDeptname();
			}
		}
	}

	/**
	 * Maps "1"/"2"/"3" to a label and stores the code; any other value returns "" and leaves
	 * passengerType unchanged. A null type throws NullPointerException from the string switch.
	 */
	private String getpassengerType()
	{
		String type = "";
		switch (passenger.getPassengerType())
		{
		case "1":
			passengerType = 1;
			type = "成人";
			break;
		case "2":
			passengerType = 2;
			type = "儿童";
			break;
		case "3":
			passengerType = 3;
			type = "婴儿";
			break;
		}
		return type;
	}

	private String getPassengerIdType()
	{
		String str = "";
		// Parses the stored id type: "8" gives 因私护照 and identityType 8. Codes outside 1–9 return
		// "" and keep the old code, and non-numeric text throws NumberFormatException.
		switch (Integer.parseInt(passenger.getIdtype()))
		{
		case 1:
			identityType = 1;
			str = "身份证";
			break;
		case 2:
			identityType = 2;
			str = "因公护照";
			break;
		case 3:
			identityType = 3;
			str = "回乡证";
			break;
		case 4:
			identityType = 4;
			str = "因公港澳通行证";
			break;
		case 5:
			identityType = 5;
			str = "军官证";
			break;
		case 6:
			identityType = 6;
			str = "入台证";
			break;
		case 7:
			identityType = 7;
			str = "大陆往来通行证";
			break;
		case 8:
			identityType = 8;
			str = "因私护照";
			break;
		case 9:
			identityType = 9;
			str = "因私港澳通行证";
			break;
		}
		return str;
	}

	/**
	 * 获取乘客
	 */
	private void getArgs()
	{

		// Each extra is optional and read on its own, so a caller may send the passenger, the ID
		// list and the guest data in any combination.
		Intent intent = getIntent();
		if (intent != null && intent.hasExtra("args_com_passenger"))
		{
			passenger = (PassengerBean) intent.getSerializableExtra("args_com_passenger");
		}
		if (intent != null && intent.hasExtra("args_id_number"))
		{
			idNumberList = intent.getStringArrayListExtra("args_id_number");
		}
		if(intent!= null && intent.hasExtra("editrzr")){
			rzrBean = (RzrBean) intent.getSerializableExtra("editrzr");
			// rzrType and the two positions are read only when "editrzr" is present, so they stay
			// null otherwise.
			rzrType = intent.getStringExtra("rzrType");
			nPosition = intent.getStringExtra("nPosition");
			cPosition = intent.getStringExtra("cPosition");
			LogUtil.log("-1111111--nPosition--------cPosition-------"+nPosition+"--------"+cPosition);
		}

	}

	/**
	 * 找控件id
	 */
	private void bindViews()
	{
		titleBar = (TitleBar) findViewById(R.id.tb_edit_passenger);
		etChName = (ClearEditText) findViewById(R.id.et_ch_name_edit_passenger);
		etEnName = (ClearEditText) findViewById(R.id.et_en_name_edit_passenger);
		tvIdentity = (TextView) findViewById(R.id.tv_identity_edit_passenger);
		etIdentity = (ClearEditText) findViewById(R.id.et_identity_edit_passenger);
		etTel = (ClearEditText) findViewById(R.id.et_tel_edit_passenger);
		etEmail = (ClearEditText) findViewById(R.id.et_email_edit_passenger);
		etMileageNum = (ClearEditText) findViewById(R.id.et_mileage_num_edit_passenger);
		etProjectNum = (ClearEditText) findViewById(R.id.et_project_num_edit_passenger);
		llPassengerType = (LinearLayout) findViewById(R.id.ll_passenger_type);
		tvPassengerType = (TextView) findViewById(R.id.et_type_edit_passenger);
		llCostBy = (LinearLayout) findViewById(R.id.ll_cost_by_edit_passenger);
		tvDempName = (TextView) findViewById(R.id.tv_dempname_edit_passenger);
		//人员类型
		ll_peopletype_by_edit_passenger = (LinearLayout) findViewById(R.id.ll_peopletype_by_edit_passenger);
		tv_peopletype_edit_passenger = (TextView) findViewById(R.id.tv_peopletype_edit_passenger);

		imgTelBook = (ImageView) findViewById(R.id.img_phone_book_edit_passenger);
	}

	/**
	 * 控件设置 事件
	 */
	private void initEvents()
	{
		// The activity itself is the click listener for these views; onClick dispatches on the
		// view id.
		imgTelBook.setOnClickListener(this);
		titleBar.setOnRightclickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// An empty id is sent for a new passenger and the existing id when editing. In
				// guest mode passenger is usually null, so "" is sent.
				if (passenger == null)
				{
					savePassenger("");
				}
				else
				{
					savePassenger(passenger.getId());
				}
			}


		});

		tvIdentity.setOnClickListener(this);
		llPassengerType.setOnClickListener(this);
		llCostBy.setOnClickListener(this);
		ll_peopletype_by_edit_passenger.setOnClickListener(this);
	}

	/**
	 * Checks run in order and show only the first failing toast: name, ID, phone and email are
	 * required, then phone and email formats, the ID card checksum, and duplicates. English name,
	 * mileage and project number may be empty.
	 */
	private void savePassenger(String id)
	{
		String chName = etChName.getText().toString().trim();
		String enName = etEnName.getText().toString().trim();
		String identity = etIdentity.getText().toString().trim();
		String tel = etTel.getText().toString().trim();
		String email = etEmail.getText().toString().trim();
		String mileage = etMileageNum.getText().toString().trim();
		String projectNum = etProjectNum.getText().toString().trim();

		if (StringUtil.isNullOrEmpty(chName))
		{
			showToast("请输入常用旅客姓名");
		}
		else if (StringUtil.isNullOrEmpty(identity))
		{
			showToast("请输入常用旅客证件号");
		}
		else if (StringUtil.isNullOrEmpty(tel))
		{
			showToast("请输入常用旅客手机号");
		}
		else if (StringUtil.isNullOrEmpty(email))
		{
			showToast("请输入常用旅客证邮箱");
		}
		else if (!StringUtil.isNullOrEmpty(tel) && !StringUtil.isPhoneNum(tel))
		{
			showToast("请输入正确手机号");
		}
		else if (!StringUtil.isNullOrEmpty(email) && !StringUtil.isEmail(email))
		{
			showToast("请输入正确邮箱");
		}
		else if (tvIdentity.getText().toString().equals("身份证") && !new IDCard().verify(identity))
		{
			showToast("请输入正确的身份证号");
		}
		else if (idNumberList != null && idNumberList.contains(identity))
		{
			showToast("该证件号已经存在");
		}
		else
		{

			doSavePassengerRequest(id, chName, enName, identityType, identity, tel, email, passengerType, mileage,
					projectNum, deptName, deptId);
		}
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus)
	{

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.tv_identity_edit_passenger:
			showIdPopPicker(v);
			break;
		case R.id.img_phone_book_edit_passenger:
			// Opens the system contact chooser; the picked contact comes back in onActivityResult
			// under CODE_PHONE_PASSENGER.
			Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
			startActivityForResult(intent, CODE_PHONE_PASSENGER);
			break;
		case R.id.ll_passenger_type:
			showTypePopPicker(v);
			break;
		case R.id.ll_cost_by_edit_passenger:
			// Started without a result code; the chosen department arrives instead as a DempBean
			// through onMessage.
			UIManager.turnToAct(EditPassengerActivity.this, DepartmentActivity.class);
			break;
			//人员类型
		case R.id.ll_peopletype_by_edit_passenger:
			UIManager.turnToActForresult(EditPassengerActivity.this,CheckinpeopletypeActivity.class,ADD_TYPE_PEOPLE);
			break;
		default:
			break;
		}
	}

	private void doSavePassengerRequest(final String id, final String chName, final String ename,
			final int identityType, final String identity, final String tel, final String email,
			final int passengerType, final String mileage, final String projectno, final String deptname,
			final String dept)
	{
        // Without a network only a toast appears; no dialog is shown and nothing is sent.
        if (!NetUtil.isNetAvailable(getApplicationContext())) {
            showToast(getString(R.string.network_is_not_available)); 
        } else {
          showProgressDialog();
          
		// deptname is passed before mileage and projectno here, unlike the order of this method's
		// own parameters.
		Request request = RequestMaker.getInstance().editPassengerRequest(id, chName, ename, identityType, identity,
				tel, email, passengerType, deptname, mileage, projectno, dept);

		getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class),
				new OnCompleteListener<SubBaseResponse>(EditPassengerActivity.this)
				{

					@Override
					public void onSuccessed(SubBaseResponse result, String resultString)
					{
						// 仅在编辑入住人时才有 rzrBean
						if (rzrBean != null)
						{
							// Copies the saved values into the guest bean so the caller can
							// refresh its row.
							rzrBean.email=email;
							rzrBean.userName=chName;
							rzrBean.tel=tel;
							rzrBean.xmbh=projectno;
							rzrBean.orgId="";
							rzrBean.orgName=deptname;
							rzrBean.type=guest;
						}
						// The result Intent is set before the response code is checked. It carries
						// rzrBean, which is null outside guest mode, plus the two positions.
						Intent intent = new Intent();
						intent.putExtra("args_com_passenger", rzrBean);
						intent.putExtra("nPosition",nPosition);
						intent.putExtra("cPosition",cPosition);
						setResult(RESULT_OK,intent);
						// Code 1 is reported as an already-used ID number; the screen stays open
						// so the user can change the entry.
						if(result.code==1){
							showToast("此证件号已存在常用旅客中");
							dismissProgressDialog();
							return;
						}else {
							dismissProgressDialog();
							finish();
						}

					}

					@Override
					public void onPostFail()
					{
						// On failure only the dialog is closed; the form keeps its input for
						// another try.
						dismissProgressDialog();
					}
				});
	}
	}

	/**
	 * Dims the window to alpha 0.7 and shows the ID-type picker at the bottom. The dismiss
	 * listener restores alpha 1 and clears popPicker, so later dismissPopPicker calls do nothing.
	 */
	private void showIdPopPicker(View v)
	{
		popPicker = new PopPicker(this, getIdType());
		popPicker.setAnimationStyle(R.style.anim_in_or_out);
		popPicker.setOnCompleteListener(new PopPicker.OnCompleteListener()
		{

			@Override
			public void complete(PopPickerBean bean)
			{
				// A null selection falls back to code 1 and the ID card label.
				if (bean != null)
				{
					identityType = bean.code;
					tvIdentity.setText(bean.msg);
				}
				else
				{
					identityType = 1;
					tvIdentity.setText(getString(R.string.id_card));
				}
				dismissPopPicker();

			}

			@Override
			public void cancel()
			{
				dismissPopPicker();
			}
		});
		popPicker.setOnDismissListener(new PopupWindow.OnDismissListener()
		{

			@Override
			public void onDismiss()
			{
				WindowManager.LayoutParams params = getWindow().getAttributes();
				params.alpha = 1f;
				getWindow().setAttributes(params);
				popPicker = null;

			}
		});
		// 设置背景的透明度 范围是 0-1;0为全透明 1为不透明
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.7f;
		getWindow().setAttributes(params);
		popPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * The codes 1–9 must stay in step with the switch in getPassengerIdType, which maps stored
	 * values back to these labels.
	 */
	private PopPickerBean[] getIdType()
	{
		PopPickerBean idType = new PopPickerBean(getString(R.string.id_card), 1);
		PopPickerBean idType2 = new PopPickerBean("因公护照", 2);
		PopPickerBean idType3 = new PopPickerBean("回乡证", 3);
		PopPickerBean idType4 = new PopPickerBean("因公港澳通行证", 4);
		PopPickerBean idType5 = new PopPickerBean("军官证", 5);
		PopPickerBean idType6 = new PopPickerBean("入台证", 6);
		PopPickerBean idType7 = new PopPickerBean("大陆往来通行证", 7);
		PopPickerBean idType8 = new PopPickerBean("因私护照", 8);
		PopPickerBean idType9 = new PopPickerBean("因私港澳通行证", 9);

		return new PopPickerBean[]
		{ idType, idType2, idType3, idType4, idType5, idType6, idType7, idType8, idType9 };
	}

	/**
	 * Null check is needed because the dismiss listeners clear popPicker once the window closes.
	 */
	private void dismissPopPicker()
	{
		if (popPicker != null)
		{
			popPicker.dismiss();
		}
	}

	/**
	 * Same show, dim and restore pattern as showIdPopPicker, for passenger type; a null selection
	 * falls back to adult, code 1.
	 */
	private void showTypePopPicker(View v)
	{
		popPicker = new PopPicker(this, getType());
		popPicker.setAnimationStyle(R.style.anim_in_or_out);
		popPicker.setOnCompleteListener(new PopPicker.OnCompleteListener()
		{

			@Override
			public void complete(PopPickerBean bean)
			{
				if (bean != null)
				{
					passengerType = bean.code;
					tvPassengerType.setText(bean.msg);
				}
				else
				{
					passengerType = 1;
					tvPassengerType.setText("成人");
				}
				dismissPopPicker();
			}

			@Override
			public void cancel()
			{
				dismissPopPicker();
			}
		});
		popPicker.setOnDismissListener(new PopupWindow.OnDismissListener()
		{

			@Override
			public void onDismiss()
			{
				WindowManager.LayoutParams params = getWindow().getAttributes();
				params.alpha = 1f;
				getWindow().setAttributes(params);
				popPicker = null;

			}
		});
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.7f;
		getWindow().setAttributes(params);
		popPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Codes 1–3 must stay in step with getpassengerType.
	 */
	private PopPickerBean[] getType()
	{
		PopPickerBean costType = new PopPickerBean("成人", 1);
		PopPickerBean costType2 = new PopPickerBean("儿童", 2);
		PopPickerBean costType3 = new PopPickerBean("婴儿", 3);

		return new PopPickerBean[]
		{ costType, costType2, costType3 };
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks and results without data are ignored, leaving the form unchanged.
		if (resultCode == RESULT_OK && data != null)
		{
			switch (requestCode)
			{
			case CODE_PHONE_PASSENGER:
				Uri contactData = data.getData();
				String num = getContactPhone(contactData);
				etTel.setText(num);
				break;
			case ADD_TYPE_PEOPLE:
				// The guest code is stored whatever it is; only "1" and "2" change the label.
				guest=data.getStringExtra("guest");
				if("1".equals(guest)){
					tv_peopletype_edit_passenger.setText("内宾");
				}else if("2".equals(guest)){
					tv_peopletype_edit_passenger.setText("外宾");
				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Reads HAS_PHONE_NUMBER from the picked contact, then queries that contact's phone rows. The
	 * loop visits every row, so the last row's number is returned; a contact without a phone, or
	 * with no rows, gives "".
	 */
	private String getContactPhone(Uri contactData)
	{
		String phoneNumber = "";
		// managedQuery hands this cursor to the activity to manage, so it is not closed here,
		// unlike the phones cursor below.
		Cursor cursor = managedQuery(contactData, null, null, null, null);
		cursor.moveToFirst();
		// 是否有电话号码
		int phoneColumn = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
		int phoneNum = cursor.getInt(phoneColumn);
		if (phoneNum > 0)
		{
			// 获取联系人ID
			int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
			String contactId = cursor.getString(idColumn);
			// 获取联系人电话
			Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
			if (phones.moveToFirst())
			{
				while (!phones.isAfterLast())
				{
					int index = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
					int typeindex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
					phoneNumber = phones.getString(index);

					phones.moveToNext();
				}
			}
			if (!phones.isClosed())
			{
				phones.close();
			}

		}
		return phoneNumber;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Pairs with the register call in initView.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Delivered on the main thread because it updates a view. A null event is ignored, and a
	 * department chosen here replaces the one loaded from the bean being edited.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessage(DempBean dempBean)
	{
		if (dempBean != null)
		{
			tvDempName.setText(dempBean.getOrgname());
			deptName = dempBean.getOrgname();
			deptId = dempBean.getOrgid();
		}
	}

}
