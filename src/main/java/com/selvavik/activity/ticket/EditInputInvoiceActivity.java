/*
 * An Android screen for creating, editing or deleting one invoice header ("抬头"), with a personal
 * or company type, a tax code and optional bank and address details. initData reads the action
 * type, an edit target and a source tag from the intent and builds the header-type list. bindViews
 * then finds the views and hands off to setupViews, which prefills fields and wires listeners, so
 * initData must run first. Typing a title opens a dropdown and, once typing has paused for over a
 * second, searches matching companies. Save validates the fields and submits JSON through
 * InvoiceSubmitter; on success SubmitTask publishes the result on the shared refresh observable
 * and closes the screen.
 */
package com.selvavik.activity.ticket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.hb.module.core.entity.Entity;
import com.hb.module.core.entity.KeyValuePair;
import com.hb.module.core.util.Constants;
import com.huoli.common.tool.DisplayUtil;
import com.huoli.common.tool.EditTextUtil;
import com.huoli.module.control.FlatButton;
import com.huoli.module.tool.dialog.DialogUtil;
import com.huoli.widget.SnackBarUtil;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.PageIdActivity;
import com.selvavik.control.pay.TicketOrder_Prompt;
import com.selvavik.httpdata.BunkPrice;
import com.selvavik.httpdata.InvoiceCompany;
import com.selvavik.httpdata.ProcessMember;
import com.selvavik.utility.method.MultiRefreshObservable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Every branch that depends on the mode compares actionType with the literals "invoice_type_edit"
 * and "invoice_type_add" rather than with named constants.
 */
public class EditInputInvoiceActivity extends PageIdActivity {

	//操作类型(编辑/新建)
	public static final String EXTRA_INVOICE_TYPE = Constants.KEY_PREFIX+".INVOICE_TYPE";
	/**
	 * Null or any other value is treated as neither mode: the page title stays as the layout sets
	 * it, the delete button stays visible, and save submits "add".
	 */
	private String actionType;
	//发票基本信息
	public static final String EXTRA_INVOICE_INFO = Constants.KEY_PREFIX+".INVOICE_INFO";
	/**
	 * Read from the intent only in edit mode and stays null otherwise; deletion publishes this
	 * object, not the server reply.
	 */
	private BunkPrice.Invoice invoice;
	//发票抬头来源页面
	public static final String EXTRA_INVOICE_FROM = Constants.KEY_PREFIX+".INVOICE_FROM";

	private ScrollView scrollView;
	private TextView titleText;               //标题
	private TextView deleteButton;
	private FlatButton saveButton;            //保存按钮
	private ToggleButton addValueToggle;
	private LinearLayout detailLayout;
	private LinearLayout titleLayout;
	private LinearLayout addressLayout;
	private LinearLayout telLayout;
	private LinearLayout bankLayout;
	private LinearLayout bankNoLayout;
	private LinearLayout addValueLayout;
	private LinearLayout headButton;
	private LinearLayout companyLayout;
	private TextView headTypeText;
	private TextView headTypeHint;
	private EditText titleInput;
	private ImageButton clearTitleButton;
	private EditText telInput;
	private EditText addressInput;
	private EditText bankInput;
	private EditText bankNoInput;
	private TextView taxCodeLabel;
	private EditText taxCodeInput;
	private TextView addressLabel;
	private TextView telLabel;
	private TextView bankLabel;
	private TextView bankNoLabel;
	private ToggleButton defaultToggle;
	private TicketOrder_Prompt tipsView;

	/**
	 * Shared instance from RefreshManager; SubmitTask sets an action type on it just before each
	 * notifyObservers call, so the two calls must stay together.
	 */
	private MultiRefreshObservable refreshObservable = null;
	private InvoiceSubmitter invoiceSubmitter;

	/**
	 * Pixel height from getDimension, subtracted when scrolling the title hint into view.
	 */
	private float titleBarHeight = 0f;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hb_edit_input_invoice);
		// initData must come before bindViews because setupViews reads actionType, invoice and
		// headTypes.
		initData();
		bindViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(companyPopup!=null && companyPopup.isShowing()){
			companyPopup.dismiss();
		}
	}

	/**
	 * Always writes name, isDefault ("1"/"0") and type. taxCode is added only for type "1", and
	 * tel, address, openbank and bankno only when the add-value toggle is also on. id is added
	 * only in edit mode. Example: personal type with default off gives name, isDefault "0" and
	 * type "0". Any exception is printed and the partly filled object is still returned.
	 */
	private String buildInvoiceJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			KeyValuePair type = getSelectedHeadType();

			jsonObject.put("name",titleInput.getText());
			if(type.getValue().equals("1")) {
				jsonObject.put("taxCode", taxCodeInput.getText());
				if(addValueToggle.isChecked()) {
					jsonObject.put("tel", telInput.getText());
					jsonObject.put("address", addressInput.getText());
					jsonObject.put("openbank", bankInput.getText());
					jsonObject.put("bankno", bankNoInput.getText());
				}
			}
			jsonObject.put("isDefault",defaultToggle.isChecked()?"1":"0");
			if(!TextUtils.isEmpty(actionType) && actionType.equals("invoice_type_edit")&&invoice!=null){
				jsonObject.put("id",invoice.getId());
			}
			jsonObject.put("type",type.getValue());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jsonObject.toString();
	}

	/**
	 * Returns the first entry marked selected, falls back to the first entry when none is, and
	 * returns null only when headTypes is empty.
	 */
	private KeyValuePair getSelectedHeadType(){
		KeyValuePair selectItem = null;
		for (KeyValuePair item:headTypes){
			if(item!=null && item.isSelect()) {
				selectItem = item;
				break;
			}
		}
		if(selectItem==null && headTypes.size()>0) selectItem = headTypes.get(0);
		return selectItem;
	}
	private void initData() {
		refreshObservable = base.lib.data.observer.RefreshManager.getInstance().getObservable();
		invoiceSubmitter = new InvoiceSubmitter();

		Intent intent = this.getIntent();
		actionType = intent.getStringExtra(EXTRA_INVOICE_TYPE);

		// The parcelable invoice is read only in edit mode, so in add mode the prefill and id
		// logic see null.
		if(!TextUtils.isEmpty(actionType) && actionType.equals("invoice_type_edit")) {
			invoice = intent.getParcelableExtra(EXTRA_INVOICE_INFO);
		}
		// Decides which action type an added invoice is published under in
		// SubmitTask.onPostExecute.
		fromSource = intent.getStringExtra(EXTRA_INVOICE_FROM);
		// Must follow the reads of actionType and invoice, because the preselection depends on
		// both.
		loadHeadTypes();

		titleBarHeight = this.getResources().getDimension(R.dimen.hl_title_bar_height);
	}

	private List<KeyValuePair> headTypes = new ArrayList<>();
	/**
	 * Rebuilds headTypes from the string array: the first entry gets value "1" and starts
	 * selected, and every later entry gets "0". Example: two entries give [key0 → "1", selected]
	 * and [key1 → "0", not selected].
	 */
	private void loadHeadTypes() {
		headTypes.clear();
		String[] heads = this.getResources().getStringArray(R.array.hb_invoice_head);
		if(heads!=null && heads.length>0) {
			for (int i = 0; i < heads.length; i++) {
				KeyValuePair item = new KeyValuePair();
				item.setKey(heads[i]);
				if(i==0) {
					item.setValue("1");
					item.setSelect(true);
				}else {
					item.setValue("0");
					item.setSelect(false);
				}
				headTypes.add(item);
			}
			// In edit mode the selection moves to the entries whose value equals the invoice type.
			// The first loop only checks that a match exists, so an unmatched type such as "2"
			// leaves the default first entry selected instead of clearing every selection.
			if(!TextUtils.isEmpty(actionType) && actionType.equals("invoice_type_edit") && invoice!=null && !TextUtils.isEmpty(invoice.getType())){
				boolean isMatch = false;
				for (KeyValuePair item:headTypes){
					if(item.getValue().equals(invoice.getType())){
						isMatch = true;
						break;
					}
				}
				if(isMatch) {
					for (KeyValuePair item : headTypes) {
						if (item.getValue().equals(invoice.getType())) {
							item.setSelect(true);
						} else {
							item.setSelect(false);
						}
					}
				}
			}
		}

	}
	/**
	 * Looks up every view, applies EditTextUtil.configureInput to the six inputs, and only then
	 * calls setupViews, so no listener is attached before all fields are assigned.
	 */
	private void bindViews() {
		//获取控件
		scrollView = (ScrollView) findViewById(R.id.scroll);
		titleText = (TextView) findViewById(R.id.ContentTopText); //标题
		saveButton = (FlatButton) findViewById(R.id.btn_save);
		detailLayout = (LinearLayout) findViewById(R.id.invoice_detail_layout);
		titleLayout = (LinearLayout) findViewById(R.id.invoice_title_layout);
		addressLayout = (LinearLayout) findViewById(R.id.invoice_address_layout);
		telLayout = (LinearLayout) findViewById(R.id.invoice_tel_layout);
		bankLayout = (LinearLayout) findViewById(R.id.invoice_bank_layout);
		bankNoLayout = (LinearLayout) findViewById(R.id.invoice_bank_no_layout);
		addValueLayout = (LinearLayout) findViewById(R.id.add_value_invoice_layout);
		headButton = (LinearLayout) findViewById(R.id.btn_invoice_head);
		companyLayout = (LinearLayout) findViewById(R.id.company_layout);
		titleInput = (EditText) findViewById(R.id.edt_invoice_title);
		headTypeHint =(TextView) findViewById(R.id.edt_invoice_txt);
		clearTitleButton = (ImageButton) findViewById(R.id.btn_invoice_title_delete);

		telInput = (EditText) findViewById(R.id.invoice_tel);
		addressInput = (EditText) findViewById(R.id.invoice_address);
		bankInput = (EditText) findViewById(R.id.invoice_bank);
		bankNoInput = (EditText) findViewById(R.id.invoice_bank_no);
		taxCodeInput = (EditText) findViewById(R.id.invoice_id);

		taxCodeLabel = (TextView) findViewById(R.id.txt_invoice_id);
		addressLabel = (TextView) findViewById(R.id.txt_invoice_address);
		telLabel = (TextView) findViewById(R.id.txt_invoice_tel);
		bankLabel = (TextView) findViewById(R.id.txt_invoice_bank);
		bankNoLabel = (TextView) findViewById(R.id.txt_invoice_bank_no);

		defaultToggle = (ToggleButton) findViewById(R.id.btn_default);
		tipsView = (TicketOrder_Prompt) findViewById(R.id.invoice_tips);
		headTypeText = (TextView) findViewById(R.id.txt_invoice_head);
		deleteButton = (TextView) findViewById(R.id.btn_delete);
		addValueToggle = (ToggleButton) findViewById(R.id.btn_add_value);


		EditTextUtil.configureInput(titleInput);
		EditTextUtil.configureInput(telInput);
		EditTextUtil.configureInput(addressInput);
		EditTextUtil.configureInput(bankInput);
		EditTextUtil.configureInput(bankNoInput);
		EditTextUtil.configureInput(taxCodeInput);

		setupViews();
	}

	private void setupViews() {

		if("invoice_type_edit".equals(actionType)){
			titleText.setText("编辑发票抬头");
		}else if("invoice_type_add".equals(actionType)){
			titleText.setText("新建发票抬头");
		}

		// Prefills from the edit target. The clear button is shown because the title is filled.
		// For company type "1", a non-empty tel decides whether the add-value section starts
		// expanded with its toggle checked.
		if(!TextUtils.isEmpty(actionType) && actionType.equals("invoice_type_edit")) {
			if(invoice!=null) {
				titleInput.setText(invoice.getName());
				clearTitleButton.setVisibility(View.VISIBLE);
				if(!TextUtils.isEmpty(invoice.getTel())) {
					telInput.setText(invoice.getTel());
				}

				if(!TextUtils.isEmpty(invoice.getAddress())) {
					addressInput.setText(invoice.getAddress());
				}

				if(!TextUtils.isEmpty(invoice.getBankno())) {
					bankNoInput.setText(invoice.getBankno());
				}

				if(!TextUtils.isEmpty(invoice.getOpenbank())) {
					bankInput.setText(invoice.getOpenbank());
				}

				taxCodeInput.setText(invoice.getTaxcode());
				if (invoice.getmDefault().equals("1")) {
					defaultToggle.setChecked(true);
				} else {
					defaultToggle.setChecked(false);
				}


				if (!TextUtils.isEmpty(invoice.getType()) && invoice.getType().equals("1")) {
					companyLayout.setVisibility(View.VISIBLE);
					if(!TextUtils.isEmpty(invoice.getTel())){
						addValueLayout.setVisibility(View.VISIBLE);
						addValueToggle.setChecked(true);
					}else{
						addValueLayout.setVisibility(View.GONE);
						addValueToggle.setChecked(false);
					}
				} else {
					companyLayout.setVisibility(View.GONE);
				}
			}
		}

		// Add mode hides delete and clear and starts with the add-value section collapsed and
		// unchecked.
		if(!TextUtils.isEmpty(actionType) && actionType.equals("invoice_type_add")){
			deleteButton.setVisibility(View.GONE);
			clearTitleButton.setVisibility(View.GONE);
			addValueLayout.setVisibility(View.GONE);
			addValueToggle.setChecked(false);
		}


		// The toggle only changes visibility; validation and buildInvoiceJson read isChecked
		// themselves.
		addValueToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					addValueLayout.setVisibility(View.VISIBLE);
				}else{
					addValueLayout.setVisibility(View.GONE);
				}
			}
		});


		headButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showHeadTypeDialog();
			}
		});


		tipsView.setDisplayInfo(
				"请确保填写的购买方信息完整且准确,否则会造成发票无法开具或无法报销。");

		// 保存按钮的点击事件
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The keyboard is hidden before validation so the snackbar tip is not covered.
				hideSoftKeyboard(view);
				String telValue = telInput.getText().toString();
				String addressValue = addressInput.getText().toString();
				String bankValue = bankInput.getText().toString();
				String bankNoValue = bankNoInput.getText().toString();
				String taxCodeValue = taxCodeInput.getText().toString();

				// Checks run in a fixed order: title, then tax code, then address, tel, bank and
				// bank number. The first empty field turns its label red, shows a tip and stops
				// the save. Each label turns black again through its own TextWatcher once the user
				// types.
				if (TextUtils.isEmpty(titleInput.getText())) {
					SnackBarUtil.showTip(getSelfContext(), "请输入发票抬头");
					return;
				} else {
					// 判断是否为企业
					KeyValuePair type = getSelectedHeadType();

					// Company fields are required only while detailLayout is visible and the
					// selected type is "1".
					if (detailLayout.getVisibility() == View.VISIBLE &&type.getValue().equals("1")) {

						if (TextUtils.isEmpty(taxCodeValue)) {
							taxCodeLabel.setTextColor(Color.RED);
							SnackBarUtil.showTip(getSelfContext(), "请输入纳税人识别号");
							return;
						} else {
							if(addValueToggle.isChecked()){
								if (TextUtils.isEmpty(addressValue)) {
									addressLabel.setTextColor(Color.RED);
									SnackBarUtil.showTip(getSelfContext(), "请输入单位地址");
									return;
								} else if (TextUtils.isEmpty(telValue)) {
									telLabel.setTextColor(Color.RED);
									SnackBarUtil.showTip(getSelfContext(), "请输入电话号码");
									return;
								} else if (TextUtils.isEmpty(bankValue)) {
									bankLabel.setTextColor(Color.RED);
									SnackBarUtil.showTip(getSelfContext(), "请输入开户银行");
									return;
								} else if (TextUtils.isEmpty(bankNoValue)) {
									bankNoLabel.setTextColor(Color.RED);
									SnackBarUtil.showTip(getSelfContext(), "请输入银行账户");
									return;
								}
							}
						}
					}
				}

				// Edit mode sends "modify" and every other mode sends "add"; InvoiceSubmitter
				// drops repeated taps while a request is running.
				if(!TextUtils.isEmpty(actionType) && actionType.equals("invoice_type_edit")) {
					invoiceSubmitter.submit(buildInvoiceJson(), "modify", "invoice", "");
				}else{
					invoiceSubmitter.submit(buildInvoiceJson(), "add", "invoice", "");
				}
			}
		});

		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Delete sends the same JSON as a save, so the id is present only in edit mode.
				invoiceSubmitter.submit(buildInvoiceJson(), "delete", "invoice", "");
			}
		});

		// Runs after the edit prefill, so the selected header type decides the final label and
		// companyLayout visibility.
		KeyValuePair type = getSelectedHeadType();
		headTypeText.setText(type.getKey());
		if (type.getValue().equals("1")) {
			companyLayout.setVisibility(View.VISIBLE);
		} else {
			companyLayout.setVisibility(View.GONE);
		}

		// Tapping a row moves focus to its input; flag 2 is InputMethodManager.SHOW_FORCED.
		detailLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				taxCodeInput.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.showSoftInput(taxCodeInput, 2);
			}
		});

		titleLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				titleInput.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.showSoftInput(titleInput, 2);
				int[] location = new int[2];
				headTypeHint.getLocationInWindow(location);
				// Scrolls so the hint ends one hint-height below the title bar. Example: hint at
				// window y 600, bar 144 px, hint 40 px gives a scroll of 416, leaving the hint top
				// at 184.
				int dis = (int) (location[1] - titleBarHeight - headTypeHint.getHeight());
				scrollView.scrollBy(0,dis);
			}
		});

		addressLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addressInput.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.showSoftInput(addressInput, 2);
			}
		});

		telLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				telInput.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.showSoftInput(telInput, 2);
			}
		});

		bankLayout.setOnClickListener(new View.OnClickListener() {
			@Override

			public void onClick(View v) {
				bankInput.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.showSoftInput(bankInput, 2);
			}
		});

		bankNoLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bankNoInput.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.showSoftInput(bankNoInput, 2);
			}
		});

		// titleTextWatcher drives the company search and the clear button; scrollToTitleListener
		// applies the same scroll as a tap on the title row.
		titleInput.addTextChangedListener(titleTextWatcher);
		titleInput.setOnClickListener(scrollToTitleListener);

		clearTitleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text fires titleTextWatcher, which hides this button and, after the
				// pause, dismisses the popup.
				titleInput.setText("");
			}
		});

		telInput.addTextChangedListener(telTextWatcher);
		addressInput.addTextChangedListener(addressTextWatcher);
		bankInput.addTextChangedListener(bankTextWatcher);
		bankNoInput.addTextChangedListener(bankNoTextWatcher);
		taxCodeInput.addTextChangedListener(taxCodeTextWatcher);

	}

	/**
	 * Shows a dialog whose ListView has a non-selectable title header over TypeListAdapter, which
	 * holds the same headTypes list object.
	 */
	private void showHeadTypeDialog() {

		final ListView view = new ListView(getSelfContext());
		view.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		view.addHeaderView(LayoutInflater.from(getSelfContext()).inflate(R.layout.hb_filter_list_header, null),
				null, false);
		view.setHeaderDividersEnabled(true);

		TypeListAdapter adapter = new TypeListAdapter(getSelfContext(),headTypes);
		view.setAdapter(adapter);
		// The header view is part of the list, so findViewById on the ListView finds its title
		// text.
		TextView tv_filterTitle = (TextView) view.findViewById(R.id.tv_filterTitle);
		tv_filterTitle.setTextColor(getResources().getColor(R.color.hb_black));
		tv_filterTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		tv_filterTitle.setText("抬头类型");

		final Dialog dialog = DialogUtil.createDialog(getSelfContext(),
				view);
		if (dialog != null) {
			dialog.show();
		}

		view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View itemView, int i, long l) {
				if(dialog!=null)  dialog.dismiss();
				// Position 0 is the header, so i-1 indexes headTypes; tapping the first type gives
				// i=1 and index 0.
				KeyValuePair type = headTypes.get(i-1);
				for(KeyValuePair item:headTypes){
					if(item.getValue().equals(type.getValue())){
						item.setSelect(true);
						headTypeText.setText(item.getKey());
					}else{
						item.setSelect(false);
					}
				}

				if(type.getValue().equals("1")) {
					companyLayout.setVisibility(View.VISIBLE);
				}else{
					companyLayout.setVisibility(View.GONE);
				}

				// addHeaderView makes getAdapter return a HeaderViewListAdapter, so the adapter is
				// unwrapped before the check icons are refreshed.
				TypeListAdapter tempAdapter  = (TypeListAdapter) ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter();
				tempAdapter.setTypes(headTypes);
			}
		});
	}

	View.OnClickListener scrollToTitleListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int[] location = new int[2];
			headTypeHint.getLocationInWindow(location);
			int dis = (int) (location[1] - titleBarHeight - headTypeHint.getHeight());
			scrollView.scrollBy(0,dis);
		}
	};

	/**
	 * Resets the tel label from the red set by save validation as soon as the text changes.
	 */
	TextWatcher telTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			telLabel.setTextColor(Color.BLACK);
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};



	/**
	 * Same reset for the address label.
	 */
	TextWatcher addressTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			addressLabel.setTextColor(Color.BLACK);
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	/**
	 * Same reset for the bank label.
	 */
	TextWatcher bankTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			bankLabel.setTextColor(Color.BLACK);
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	/**
	 * Same reset for the bank number label.
	 */
	TextWatcher bankNoTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			bankNoLabel.setTextColor(Color.BLACK);
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	/**
	 * Same reset for the tax code label.
	 */
	TextWatcher taxCodeTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			taxCodeLabel.setTextColor(Color.BLACK);
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	/**
	 * Created by the first title change or the first non-empty query result, whichever comes
	 * first, and dismissed in onDestroy.
	 */
	private PopupWindow companyPopup;
	CompanyListAdapter companyAdapter;
	/**
	 * Time of the latest title change; every debounce timer compares against it.
	 */
	private long lastInputTime;
	TextWatcher titleTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {


		}

		// Each title change puts the popup in its searching state, with tv_search shown and the
		// list hidden. An existing popup is shown again if it was closed. A new popup is created
		// empty and shown through post, which waits for the next message on the view's queue.
		@Override
		public void afterTextChanged(Editable s) {
			if(companyPopup!=null) {
				TextView searchText = (TextView) companyPopup.getContentView().findViewById(R.id.tv_search);
				ListView listView = (ListView) companyPopup.getContentView().findViewById(R.id.invoice_list);
				if(searchText!=null && listView!=null) {
					searchText.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}

				// Skips showing a window for an activity that is finishing.
				if(!companyPopup.isShowing() && getSelfContext()!=null && !getSelfContext().isFinishing()){
					companyPopup.showAsDropDown(titleInput,0, DisplayUtil.dpToPx(getSelfContext(), 7.0F));
				}
			}else {
				final View v = LayoutInflater.from(EditInputInvoiceActivity.this).inflate(R.layout.hb_pop_invoice_company_list, new LinearLayout(EditInputInvoiceActivity.this));
				final ListView listView = (ListView) v.findViewById(R.id.invoice_list);
				TextView searchText = (TextView) v.findViewById(R.id.tv_search);
				searchText.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				companyAdapter = new CompanyListAdapter(EditInputInvoiceActivity.this, new ArrayList<InvoiceCompany.DataBean.DetailsBean>(), "");
				listView.setAdapter(companyAdapter);

				// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Because the popup is
				// not focusable, typing stays in titleInput, and INPUT_METHOD_NEEDED keeps the
				// keyboard usable alongside it.
				companyPopup = new PopupWindow(v, -1, -2);
				companyPopup.setOutsideTouchable(true);
				companyPopup.setFocusable(false);
				companyPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
				companyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				if(titleInput!=null){
					titleInput.post(new Runnable() {
						@Override
						public void run() {
							if(getSelfContext()!=null && !getSelfContext().isFinishing()) {
								companyPopup.showAsDropDown(titleInput, 0, DisplayUtil.dpToPx(getSelfContext(), 7.0F));
							}
						}
					});
				}
			}
			lastInputTime = System.currentTimeMillis();

			if (titleInput != null && !TextUtils.isEmpty(titleInput.getText().toString())) {
				clearTitleButton.setVisibility(View.VISIBLE);
			}else{
				clearTitleButton.setVisibility(View.GONE);
			}

			// Every change starts its own one-second timer. A timer queries only if more than 1000
			// ms have passed since the latest change, so timers left by earlier keystrokes do
			// nothing. Example: changes at 0 ms and 500 ms; the first timer fires near 1000 ms,
			// sees about 500 ms since the last change and skips. An empty title dismisses the
			// popup instead of querying.
			Observable.timer(1, TimeUnit.SECONDS)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Observer<Long>() {
						@Override
						public void onSubscribe(Disposable d) {
						}

						@Override
						public void onNext(Long aLong) {

						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onComplete() {
							// 输入停止1秒后才查询
							if(System.currentTimeMillis() - lastInputTime>1000 && titleInput!=null) {
								if (!TextUtils.isEmpty(titleInput.getText().toString())) {
									// Searches with queryType "5" and queryFlag "1".
									queryCompanies(titleInput.getText().toString(), "5","1");
								} else {
									if (companyPopup != null) companyPopup.dismiss();
								}
							}
						}

					});
		}
	};

	/**
	 * Maps the response Entity to its data on the main thread. A non-empty details list fills the
	 * popup and switches it to list mode, creating it if needed. An empty result or an error
	 * dismisses the popup.
	 */
	private void queryCompanies(@NonNull String invoName, String queryType,String queryFlag){
		com.selvavik.network.HttpApi.queryInvoiceCompany(getSelfContext(), invoName, queryType, queryFlag)
				.observeOn(AndroidSchedulers.mainThread())
				.map(new Function<Entity<InvoiceCompany>, InvoiceCompany>() {
					@Override
					public InvoiceCompany apply(Entity<InvoiceCompany> invoiceCompanyEntity) throws Exception {
						return invoiceCompanyEntity.getData();
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<InvoiceCompany>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(InvoiceCompany invoiceCompany) {
						if(invoiceCompany!=null && invoiceCompany.getData()!=null && invoiceCompany.getData().getDetails()!=null && invoiceCompany.getData().getDetails().size()!=0) {
							if (companyPopup != null) {
								// The keyword is stored with the list so each row can bold it.
								companyAdapter.setCompanies(invoiceCompany.getData().getDetails(),invoName);
								if(titleInput!=null){
									titleInput.post(new Runnable() {
										@Override
										public void run() {
											if(!companyPopup.isShowing() && getSelfContext()!=null && !getSelfContext().isFinishing()) {
												companyPopup.showAsDropDown(titleInput, 0, DisplayUtil.dpToPx(getSelfContext(), 7.0F));
											}
										}
									});
								}
								ListView listView = (ListView) companyPopup.getContentView().findViewById(R.id.invoice_list);
								TextView searchText = (TextView) companyPopup.getContentView().findViewById(R.id.tv_search);
								searchText.setVisibility(View.GONE);
								listView.setVisibility(View.VISIBLE);

							} else {
								final View v = LayoutInflater.from(EditInputInvoiceActivity.this).inflate(R.layout.hb_pop_invoice_company_list, new LinearLayout(EditInputInvoiceActivity.this));
								final ListView listView = (ListView) v.findViewById(R.id.invoice_list);
								TextView searchText = (TextView) v.findViewById(R.id.tv_search);
								searchText.setVisibility(View.GONE);
								listView.setVisibility(View.VISIBLE);
								companyAdapter = new CompanyListAdapter(EditInputInvoiceActivity.this, invoiceCompany.getData().getDetails(),invoName);
								listView.setAdapter(companyAdapter);
								companyPopup = new PopupWindow(v, -1, -2);
								companyPopup.setOutsideTouchable(true);
								companyPopup.setFocusable(false);
								companyPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
								companyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
								if(getSelfContext()!=null && !getSelfContext().isFinishing()) {
									companyPopup.showAsDropDown(titleInput, 0, DisplayUtil.dpToPx(getSelfContext(), 7.0F));
								}
							}

						}else{
							if(companyPopup!=null) companyPopup.dismiss();
						}
					}

					@Override
					public void onError(Throwable e) {
						if(companyPopup!=null) companyPopup.dismiss();
					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Shares the activity's headTypes list, so selection flags changed in the dialog's click
	 * handler show after notifyDataSetChanged.
	 */
	private class TypeListAdapter extends BaseAdapter{
		private List<KeyValuePair> types;
		private Context context;

		public  TypeListAdapter(Context context,List<KeyValuePair> types){
			this.context = context;
			this.types = types;
		}

		public void setTypes(List<KeyValuePair> types){
			this.types = types;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return types!=null?types.size():0;
		}

		@Override
		public Object getItem(int position) {
			return types!=null && types.size()>position?types.get(position):null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Rows are reused through the ViewHolder tag. Divider and subtitle are always hidden, and
		 * the check icon follows isSelect.
		 */
		@Override
		public View getView(int position, View view, ViewGroup parent) {

			ViewHolder holder = null;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.hb_dialog_list_item, null);
				holder = new ViewHolder();
				holder.titleView = (TextView) view.findViewById(R.id.txtView);
				holder.subtitleView = (TextView) view.findViewById(R.id.tv_second_line_name);
				holder.checkView = (ImageView) view.findViewById(R.id.iv_check);
				holder.dividerView = (View) view.findViewById(R.id.v_line);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			KeyValuePair item = types.get(position);
			if (item != null) {
				holder.dividerView.setVisibility(View.GONE);
				holder.titleView.setText(item.getKey());
				holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
				holder.titleView.setTextColor(getResources().getColor(R.color.hb_black));
				holder.subtitleView.setVisibility(View.GONE);
				if (item.isSelect()) {
					holder.checkView.setImageResource(R.drawable.hb_xuanzhong);
				} else {
					holder.checkView.setImageResource(R.drawable.hb_weixuanzhong);
				}
			}

			return view;
		}

		class ViewHolder{
			TextView titleView;
			TextView subtitleView;
			ImageView checkView;
			View dividerView;
		}
	}

	/**
	 * Backs the company dropdown, and clicks on its rows fill the title and tax code fields.
	 */
	private class CompanyListAdapter extends BaseAdapter{

		private List<InvoiceCompany.DataBean.DetailsBean> companies;
		private Context context;
		private String keyword;

		public CompanyListAdapter(Context context,List<InvoiceCompany.DataBean.DetailsBean> companies,String keyword){
			this.context = context;
			this.companies = companies;
			this.keyword = keyword;
		}

		public void setCompanies(List<InvoiceCompany.DataBean.DetailsBean> companies,String keyword){
			this.companies = companies;
			this.keyword = keyword;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return companies!=null?companies.size():0;
		}

		@Override
		public Object getItem(int position) {
			return companies!=null && companies.size()>position?companies.get(position):null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {

			ViewHolder holder = null;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.hb_pop_invoice_company_list_item, null);
				holder = new ViewHolder();
				holder.resultView = (TextView) view.findViewById(R.id.tv_result);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			InvoiceCompany.DataBean.DetailsBean company = companies.get(position);
			if (company != null) {
				String searchResult = company.getInvoName();
				// Wraps every occurrence of the keyword in bold tags and renders them with
				// Html.fromHtml. Example: "ABC Co" with keyword "AB" becomes "<b>AB</b>C Co".
				searchResult =searchResult.replace(keyword,"<b>"+keyword+"</b>");
				holder.resultView.setText(Html.fromHtml(searchResult));
				// The listener is set again on every bind, so a reused row always acts on the
				// company it currently shows.
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(companyPopup!=null) companyPopup.dismiss();
						// The watcher is detached while the title is set, so a chosen company does
						// not reopen the popup or start another search, and it is reattached
						// afterwards.
						titleInput.removeTextChangedListener(titleTextWatcher);
						if(!TextUtils.isEmpty(company.getInvoName())){
							titleInput.setText(company.getInvoName());
						}
						if(!TextUtils.isEmpty(company.getGmfNsrsbh())){
							taxCodeInput.setText(company.getGmfNsrsbh());
						}
						titleInput.addTextChangedListener(titleTextWatcher);
					}
				});
			}

			return view;
		}

		class ViewHolder{
			TextView resultView;
		}
	}

	/**
	 * Allows one request at a time: submit does nothing while running is true, and cancel clears
	 * it. cancel is called from onPostExecute and onCancelled.
	 */
	private class InvoiceSubmitter{
		private SubmitTask task;
		private boolean running = false;
		public void submit(String invoiceJson,String actionType,String moduleType,String extraParam){
			if(!running){
				running = true;
				task  = new SubmitTask(EditInputInvoiceActivity.this.getSelfContext());
				// The four strings are unpacked by position in doInBackground.
				task.safeExecute(new String[]{invoiceJson,actionType,moduleType,extraParam});
			}
		}

		public void cancel(){
			if(task!=null){
				task.cancel(true);
				task = null;
			}
			running = false;
		}
	}

	private String fromSource = "";
	/**
	 * Fields default to "" so a missing parameter leaves an empty string rather than null.
	 */
	private class SubmitTask extends base.lib.task.async.BaseAsyncTask<String,Void, ProcessMember>{

		private String invoiceJson = "";
		private String actionType = "";
		private String moduleType = "";
		private String extraParam = "";
		/**
		 * 构造函数
		 *
		 * @param context 上下文
		 */
		public SubmitTask(Context context) {
			super(context);
		}

		@Override
		protected ProcessMember doInBackground(String... params) {

			if(params.length>0){
				invoiceJson = params[0];
			}
			if(params.length>1){
				actionType = params[1];
			}
			if(params.length>2){
				moduleType = params[2];
			}
			if(params.length>3){
				extraParam = params[3];
			}

			// Runs on the background thread; the fifth argument is always empty.
			return com.selvavik.network.HttpApi.submitProcess(EditInputInvoiceActivity.this, invoiceJson, actionType, moduleType, "", extraParam);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			// Resets the submitter so a cancelled request does not block later saves.
			invoiceSubmitter.cancel();
		}

		@Override
		public void verify(String result) {
			super.verify(result);
		}

		@Override
		public void voice(String result) {
			super.voice(result);
		}

		@Override
		protected void onPostExecute(ProcessMember processMember) {
			super.onPostExecute(processMember);
			// A code of 1 counts as success. An add is published as UpdateSelectInvoice when the
			// screen was opened from "ticket_order" and as AddInvoice otherwise. Modify publishes
			// the returned invoice; delete publishes the edit target. The screen then finishes,
			// while other codes show the server's desc message.
			if(processMember.code==1){
				if(actionType.equals("add")){
					if(TextUtils.isEmpty(fromSource)|| !fromSource.equals("ticket_order")) {
						refreshObservable.setmActionType(MultiRefreshObservable.ActionType.AddInvoice);
						refreshObservable.notifyObservers(processMember.getmInvoice());
					}else{
						refreshObservable.setmActionType(MultiRefreshObservable.ActionType.UpdateSelectInvoice);
						refreshObservable.notifyObservers(processMember.getmInvoice());
					}
				}else if(actionType.equals("modify")) {
					refreshObservable.setmActionType(MultiRefreshObservable.ActionType.UpdateInvoice);
					refreshObservable.notifyObservers(processMember.getmInvoice());
				}else if(actionType.equals("delete")) {
					refreshObservable.setmActionType(MultiRefreshObservable.ActionType.DeleteInvoice);
					if(invoice!=null) {
						refreshObservable.notifyObservers(invoice);
					}
				}
				finish();
			}else{
				SnackBarUtil.showMessage(EditInputInvoiceActivity.this,processMember.desc);
			}
			// Runs on both outcomes so the next save is accepted.
			invoiceSubmitter.cancel();
		}
	}


	/**
	 * Whenever the view's context is an Activity, that activity's current focus replaces v. Focus
	 * is cleared and the keyboard is hidden using that view's window token; a null view returns at
	 * once.
	 */
	public static void hideSoftKeyboard(View v) {
		if (v == null) {
			return;
		}
		View focusView = null;
		if(v instanceof EditText){
			focusView = v;
		}
		Context context = v.getContext();
		if(context instanceof Activity){
			focusView = ((Activity) context).getCurrentFocus();
		}
		if(focusView!=null){
			if (focusView.isFocused()) {
				focusView.clearFocus();
			}
			InputMethodManager imm = (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
			}
		}

	}
}
