/*
 * Result page shown after a refund application is submitted. It shows the title and content of a
 * RefundApplySubmit extra, a help centre button and a back-to-order button, plus a pay entry when
 * the submit carries a pay URL. A receiver registered in readIntentExtras listens for the pay
 * success action, hides the pay entry and restyles the back button; onDestroy unregisters it.
 * Leaving through the back-to-order button or the back key sends refund close and refresh
 * broadcasts, posts a Weex event and an order list refresh event, and then finishes.
 */
package com.selvavik.activity.ticket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.huoli.componentmanager.lib.ComponentEventBus;
import com.huoli.module.control.FlatButton;
import com.huoli.weex.util.WeexEventUtil;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.PageIdActivity;
import com.selvavik.activity.pay.PayOrderBaseActivity;
import com.selvavik.httpdata.RefundApplySubmit;
import com.selvavik.utility.BrowserUtils;
import com.selvavik.utility.method.Method3;

public class RefundTicketSubmitSuccessActivity extends PageIdActivity {

    private FlatButton serviceButton;

    private TextView submitTitleView;

    private TextView submitContentView;

    private TextView backOrderView;

    private RefundApplySubmit applySubmit = null;

    /**
     * May end up null when the "priceTxt" extra is missing; TextUtils.isEmpty treats null as
     * empty.
     */
    private String priceText = "";

    private TextView payButton;

    private TextView payHintView;

    private void readIntentExtras() {

        Intent intent = getIntent();
        if (intent != null) {
            applySubmit = intent.getParcelableExtra("refund_apply_submit");
            priceText = intent.getStringExtra("priceTxt");
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(PayOrderBaseActivity.ACTION_PAY_SUCCESS);
        // Registered before setupViews assigns the views, which is why the receiver null-checks
        // each view; onDestroy unregisters it.
        registerReceiver(refundReceiver, filter);

    }

    private void setupViews() {

        serviceButton = (FlatButton) findViewById(R.id.btn_service);

        submitTitleView = (TextView) findViewById(R.id.txt_submit_title);
        submitContentView = (TextView) findViewById(R.id.txt_submit_content);

        backOrderView = (TextView) findViewById(R.id.btn_back_order_detail);

        payButton = (TextView) findViewById(R.id.btn_pay_invjson);
        payHintView = (TextView) findViewById(R.id.txt_pay_invjson);

        if (applySubmit == null) {
            // INVISIBLE rather than GONE keeps the layout space of the missing text.
            submitTitleView.setVisibility(View.INVISIBLE);
            submitContentView.setVisibility(View.INVISIBLE);
        } else {
            submitTitleView.setText(applySubmit.getTitle());
            submitContentView.setText(applySubmit.getContent());
        }

        if (applySubmit == null) {
            serviceButton.setVisibility(View.INVISIBLE);
            backOrderView.setVisibility(View.INVISIBLE);
        } else {

            serviceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Method3.enterHelpCenter(RefundTicketSubmitSuccessActivity.this, "flightorderdetail", "", "");
                }
            });

            backOrderView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    finishWithRefreshBroadcast();
                }
            });
        }

        // The pay entry appears only when the submit has a non-empty pay URL.
        if (applySubmit != null && !TextUtils.isEmpty(applySubmit.getPayurl())) {
            payButton.setVisibility(View.VISIBLE);
            payHintView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(priceText)) {
                // The hint's layout text is used as a format template, and the price text fills it
                // only when present.
                payHintView.setText(String.format(payHintView.getText().toString(), priceText));
            }
            payButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    BrowserUtils.openUrl(applySubmit.getPayurl(), RefundTicketSubmitSuccessActivity.this);
                }
            });
        }

        // Without a pay URL, the back-to-order button takes the highlighted blue style with white
        // text, as it does after payment succeeds.
        if (applySubmit != null && TextUtils.isEmpty(applySubmit.getPayurl())) {
            payButton.setVisibility(View.GONE);
            payHintView.setVisibility(View.GONE);
            backOrderView.setBackgroundResource(R.drawable.hb_btn_blue);
            backOrderView.setTextColor(Color.WHITE);
        }
    }

    // Hides the pay entry once the payment broadcast arrives
    private BroadcastReceiver refundReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent intent) {

            // Acts only when a pay entry was shown; otherwise the broadcast changes nothing.
            if (applySubmit != null && !TextUtils.isEmpty(applySubmit.getPayurl())) {

                if (payButton != null) {
                    payButton.setVisibility(View.GONE);
                }

                if (payHintView != null) {
                    payHintView.setVisibility(View.GONE);
                }

                if (backOrderView != null) {
                    backOrderView.setBackgroundResource(R.drawable.hb_btn_blue);
                    backOrderView.setTextColor(Color.WHITE);
                }
            }
        }
    };

    private void finishWithRefreshBroadcast() {
        // Both broadcasts and both events are sent before finish(), so other screens are notified
        // as this one closes.
        sendBroadcast(new Intent("com.selvavik.action.refundchange.close"));
        sendBroadcast(new Intent("com.selvavik.action.refund.refresh"));
        WeexEventUtil.postEvent("HBWeexInterTicketRefundSuccessNotification");
        ComponentEventBus.getInstance().post("MODULE_TICKET_EVENT_ACTION_TICKET_ORDER_LIST_REFRESH");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.hb_refund_ticket_submit_success_layout);
        readIntentExtras();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refundReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is routed through the same notify-and-finish path and consumed; the repeat count
        // check makes a held key trigger it only once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            finishWithRefreshBroadcast();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
