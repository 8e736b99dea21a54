/*
 * Builds three fields and a save button in code, stacked vertically. The parent screen must call
 * setParentActivity and setData before save runs, since save edits the held passenger and finishes
 * that activity. setRet and setFlightType only pass values through to the result. The passenger
 * given to setData is edited in place, and a fresh one is used when none is given.
 */
package com.selvavik.control.ticket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.huoli.common.tool.ToastUtil;
import com.selvavik.httpdata.BunkPrice;

/**
 * The passenger document form: name, document type and number. Saving a filled form returns the
 * passenger to the caller of the parent screen under "passenger", with the operation type.
 */
public class ManagePaperPassengerDetailView extends LinearLayout {
    private final EditText nameEdit;
    private final EditText typeEdit;
    private final EditText numberEdit;
    private Activity parentActivity;
    /**
     * Holds the object from setData; save changes its fields directly before sending it back.
     */
    private BunkPrice.ps passenger;
    private int operationType;
    /**
     * Not used by the form itself; it goes into the result as INTENT_DATA_RET, with flightType as
     * INTENT_DATA_FLIGHTTYPE.
     */
    private String ret;
    private String flightType;

    public ManagePaperPassengerDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameEdit = field(context, "姓名");
        typeEdit = field(context, "证件类型");
        numberEdit = field(context, "证件号码");
        Button save = new Button(context);
        save.setText("保存");
        addView(save);
        save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private EditText field(Context context, String hint) {
        EditText edit = new EditText(context);
        edit.setHint(hint);
        // Fields are added in call order, so the constructor's sequence sets the order on screen,
        // with the button last.
        addView(edit);
        return edit;
    }

    public void setParentActivity(Activity activity) {
        parentActivity = activity;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    /** A null passenger is a new one. */
    public void setData(int operationType, BunkPrice.ps passenger) {
        this.operationType = operationType;
        // A fresh ps has null fields, so the three edits start empty.
        this.passenger = passenger == null ? new BunkPrice.ps() : passenger;
        nameEdit.setText(this.passenger.getName());
        typeEdit.setText(this.passenger.getCardType());
        numberEdit.setText(this.passenger.getCardNo());
    }

    private void save() {
        // The document type may be empty; only name and number are checked. Input of only spaces
        // passes and is saved as an empty string after trim.
        if (TextUtils.isEmpty(nameEdit.getText()) || TextUtils.isEmpty(numberEdit.getText())) {
            ToastUtil.show("请填写姓名和证件号码", getContext());
            return;
        }
        passenger.setName(nameEdit.getText().toString().trim());
        passenger.setCardType(typeEdit.getText().toString().trim());
        passenger.setCardNo(numberEdit.getText().toString().trim());
        Intent data = new Intent().putExtra("passenger", passenger).putExtra("operation_type", operationType)
                .putExtra("INTENT_DATA_RET", ret).putExtra("INTENT_DATA_FLIGHTTYPE", flightType);
        // Needs setParentActivity to have been called; the parent then closes with RESULT_OK.
        parentActivity.setResult(Activity.RESULT_OK, data);
        parentActivity.finish();
    }

    /** The form starts no other screen, so no answer comes back to it. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Once the window has focus, the keyboard opens on the name of a new passenger. */
    public void setWinFocus(boolean hasFocus) {
        // Acts only while the name is empty, so a passenger whose name setData filled does not
        // open the keyboard. requestFocus must succeed before the keyboard is asked for.
        if (hasFocus && TextUtils.isEmpty(nameEdit.getText()) && nameEdit.requestFocus()) {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(nameEdit, 0);
        }
    }
}
