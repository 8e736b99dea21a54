/*
 * Fetches the fare rules for the cabin, airline and date given in the Intent and shows them in a
 * dialog without buttons; cancelling the dialog also closes the activity. setContentLayout fills
 * the three fields that initView's request reads, so that order is required.
 */
package com.brameria.kaisa.ui.airticket.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.widget.MDDialog;
import com.brameria.kaisa.ui.airticket.bean.EndorseTicketInfo;

/**
 *@desc 温馨提示
 */
public class EndorseTicketActivity extends BaseActivity{
	private String cangWei;
	private String airCompany;
	private String startDate;
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_endorse_ticket);
		Intent intent = getIntent();
		cangWei = intent.getStringExtra("CANGWEI");
		airCompany = intent.getStringExtra("AIRCOMPANY");
		startDate = intent.getStringExtra("STARTDATE");

	}
	@Override
	public void initView() {

		// Declared final so the response listener can use it. The dialog is created and shown only
		// inside onSuccessed.
		final MDDialog.Builder builder = new MDDialog.Builder(this);


		Request request = RequestMaker.getInstance().endorseTicket(cangWei,airCompany,startDate);
		getNetWorkDate(request, new SubBaseParser<EndorseTicketInfo>(
				EndorseTicketInfo.class),new OnCompleteListener<EndorseTicketInfo>(this) {

			@Override
			public void onSuccessed(EndorseTicketInfo result,String resultString) {

				// Splits the same way as AirlineDetailsActivity, but both parts go into one
				// message: "A签转条件B" becomes "A" + "\n签转条件B\n", which puts the heading on its own
				// line.
				String[] strRule = result.getStrRule().split("签转条件", 2);
				if (strRule.length > 1) {
					strRule[1]="\n"+"签转条件"+strRule[1]+"\n";
				}
				// setMessages takes an array, and here it holds exactly one string.
				String[] message = new String[]{strRule.length > 1 ? strRule[0]+strRule[1] : strRule[0]};
				builder.setTitle("温馨提示").setMessages(message)
						.setOnCancelListener(new DialogInterface.OnCancelListener(){
							// With every button hidden, cancelling is the only exit handled here;
							// it dismisses the dialog and finishes the activity.
							@Override
							public void onCancel(DialogInterface dialog) {
								dialog.dismiss();
								finish();
							}
						})
						.setContentViewClickable(false)
						.setShowPositiveButton(false)
						.setShowNegativeButton(false)
						.setShowButtons(false)
						.create()
						.show();
			}

		});

	}


	@Override
	public void onNetChanged(boolean isNetConnect,boolean isPreNetConnect) {

	}

	@Override
	public void onClick(View v) {

	}

}
