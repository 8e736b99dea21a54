/*
 * Lets the user pick an approver from a server list and hands the pick back to the calling
 * activity. initView reads an optional keyword, binds the views and the click listener, and
 * attaches the adapter to the auditors list. It then requests approvers filtered by the keyword
 * and the logged-in user's company id. A reply is appended to that same list before the adapter is
 * notified. Tapping a row returns its AuditorBean under "args_audito" with RESULT_OK and finishes.
 */
package com.brameria.kaisa.ui.airticket.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.application.SoftApplication;
import com.brameria.kaisa.framework.bean.UserInfo;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.airticket.adapter.AuditorAdapter;
import com.brameria.kaisa.ui.airticket.bean.AuditorBean;
import com.brameria.kaisa.ui.airticket.bean.AuditorResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 审核人
 */
public class AuditorActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
	private TitleBar titleBar;
	private ListView listView;
	private AuditorAdapter auditorAdapter;
	/**
	 * Given to the adapter once in initView. onSuccessed only adds to it before notifying the
	 * adapter, and onItemClick reads it by row position.
	 */
	private List<AuditorBean> auditors = new ArrayList<AuditorBean>();
	/**
	 * Stays null when the Intent lacks "args_ids_uppassenger" and is passed to the request as it
	 * is.
	 */
	private String keyword;// 审核人关键字
	
	@Override
	public void setContentLayout()
	{
		setContentView(R.layout.activity_auditor);
	}

	@Override
	public void initView()
	{
		// getArgs must run before doGetAuditorRequest, which reads keyword. bindVIews must run
		// before initEvents and the title setup, which use the bound views.
		getArgs();
		bindVIews();
		initEvents();
		
		titleBar.setTitle(getString(R.string.auditor));
		titleBar.setBack(true);
		auditorAdapter = new AuditorAdapter(this);
		auditorAdapter.setItemList(auditors);
		listView.setAdapter(auditorAdapter);
		doGetAuditorRequest();
	}

	private void getArgs()
	{
		Intent intent = getIntent();
		if(intent != null &&intent.hasExtra("args_ids_uppassenger")){
			keyword = intent.getStringExtra("args_ids_uppassenger");
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	private void bindVIews()
	{
		titleBar = (TitleBar) findViewById(R.id.tb_auditor);
		listView = (ListView) findViewById(R.id.lv_auditor);
	}

	private void initEvents()
	{
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onNetChanged(boolean isNetConnect, boolean isPreNetConnect)
	{
	}

	@Override
	public void onClick(View v)
	{
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent data = new Intent();
		// The clicked row's position is used directly as an index into auditors, the list handed
		// to the adapter.
		data.putExtra("args_audito", auditors.get(position));
		setResult(RESULT_OK, data);
		finish();
		
	}
	
	/**
	 * 获取审核人列表
	 */
	private void doGetAuditorRequest()
	{
		// With no network only a toast is shown, the list stays empty and no retry is made here.
		if (!NetUtil.isNetAvailable(getApplicationContext()))
		{
			showToast(getString(R.string.network_is_not_available));
		}
		else
		{
			UserInfo userInfo = SoftApplication.softApplication.getUserInfo();
			showProgressDialog();
			// The company id is turned into a string by concatenating it with an empty string.
			Request request = RequestMaker.getInstance().getAuditorRequest(keyword, userInfo.getCompanyId() + "");
			getNetWorkDate(request, new SubBaseParser<AuditorResponse>(AuditorResponse.class), new OnCompleteListener<AuditorResponse>(this)
			{
				@Override
				public void onPostFail()
				{
					// The progress dialog is closed on failure as well as on success, so it never
					// stays open after a failed call.
					dismissProgressDialog();
				}

				@Override
				public void onSuccessed(AuditorResponse result, String resultString)
				{	
					dismissProgressDialog();
					// A null or empty userinfo list leaves the rows as they were. Results are
					// appended to any existing entries, not put in their place.
					if(result.getUserinfo() != null && result.getUserinfo().size()>0){
						auditors.addAll(result.getUserinfo());
						auditorAdapter.notifyDataSetChanged();
					}
				}
			});
		}
	}

}
