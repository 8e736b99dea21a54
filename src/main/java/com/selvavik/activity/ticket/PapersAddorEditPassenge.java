/*
 * Hosts a ManagePaperPassengerDetailView for adding or editing a passenger. readIntentExtras
 * collects the passenger, operation type, ret and flight type from the intent, and setupViews
 * hands them to the view, ending with setData. Activity results and window focus changes are
 * forwarded to the same view. The activity hides its own title bar and pads the view by the status
 * bar height, since the immersion bar is enabled.
 */
package com.selvavik.activity.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.huoli.common.tool.DisplayUtil;
import com.huoli.module.annotation.HLActivityConfig;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.BaseActivity;
import com.selvavik.control.ticket.ManagePaperPassengerDetailView;
import com.selvavik.httpdata.BunkPrice;

@HLActivityConfig(isImmersionBarEnabled = true, isDefaultShowTitle = false)
public class PapersAddorEditPassenge extends BaseActivity {

    private ManagePaperPassengerDetailView passengerView = null;
    private BunkPrice.ps passenger = null;
    /**
     * Stays -1 when the intent has no "operation_type" extra; it is passed to setData unchanged.
     */
    private int operationType = -1;
    /**
     * Stays the empty string when "INTENT_DATA_RET" is absent.
     */
    private String retValue = "";
    private String flightType = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.hb_paper_add_or_edit_psg_layout;
    }

    @Override
    protected void onClickView(View v) {

    }

    private void setupViews() {

        // Depends on readIntentExtras having run first, because every value handed to the view
        // comes from it.
        passengerView = (ManagePaperPassengerDetailView) findViewById(R.id.manager_view);
        passengerView.setParentActivity(this);
        passengerView.setRet(retValue);
        passengerView.setFlightType(flightType);
        passengerView.setData(operationType, passenger);

        getTitleBar().setVisibility(View.GONE);
        // Top padding equal to the status bar height keeps the view's content below the status
        // bar, since the title bar is hidden and the immersion bar is enabled.
        passengerView.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
        setStatusBarDarkFont(true);
    }

    private void readIntentExtras() {

        Intent intent = getIntent();
        // A null passenger is passed to setData when the "passenger" extra is absent.
        if (intent != null) {
            if (intent.hasExtra("passenger")) {
                passenger = intent.getParcelableExtra("passenger");
            }
            operationType = intent.getIntExtra("operation_type", -1);
            if (intent.hasExtra("INTENT_DATA_RET")) {

                retValue = intent.getStringExtra("INTENT_DATA_RET");
            }
            if (intent.hasExtra("INTENT_DATA_FLIGHTTYPE")) {

                flightType = intent.getStringExtra("INTENT_DATA_FLIGHTTYPE");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (passengerView != null) {
            // Every result, with its request code, is passed on to the view.
            passengerView.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        readIntentExtras();
        setupViews();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Both switch branches only break, so the back key always ends in the default handling
        // below.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            switch (event.getAction()) {

                case KeyEvent.ACTION_DOWN:
                    break;

                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        // Assumes setupViews has already assigned passengerView during onCreate.
        passengerView.setWinFocus(hasFocus);
    }
}
