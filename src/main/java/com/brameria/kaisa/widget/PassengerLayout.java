/*
 * A form row for one passenger that keeps a PassengerBean in step with what the user types.
 * Construction inflates the layout into this view, binds the views, creates the bean with id type
 * and passenger type both preset to "1", and then attaches text watchers that copy each edit
 * field's trimmed text into the bean on every change. Text setters write into the edit fields and
 * reach the bean through those watchers, while setIdType, setPassengerType and setCostBy update
 * the bean directly alongside their labels. getPassenger hands out the bean only when the name and
 * id number are present; otherwise it shows a toast and returns null.
 */
package com.brameria.kaisa.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.framework.widget.ClearEditText;
import com.brameria.kaisa.framework.widget.CustomToast;
import com.brameria.kaisa.ui.mine.bean.DempBean;
import com.brameria.kaisa.ui.mine.bean.PassengerBean;

public class PassengerLayout extends LinearLayout {

    /**
     * Held as an Activity because init inflates through its LayoutInflater and the validation
     * toasts use it.
     */
    private Activity mContext;

    public PassengerLayout(Context context) {
        // Passes -1 as defStyleAttr, so all three constructors end in the same init.
        this(context, null, -1);
    }

    public PassengerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PassengerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Any context that is not an Activity throws ClassCastException here, so the view must be
        // created with an Activity context.
        mContext = (Activity) context;
        init();
    }


    /**
     * Filled by ButterKnife.bind in init; the fields are null before that call.
     */
    @BindView(R.id.img_del_passenger)
    ImageView imgDelPassenger;

    @BindView(R.id.et_com_passenger_name)
    ClearEditText etComPassengerName;

    @BindView(R.id.tv_idtype_passenger)
    TextView tvIdtype;

    @BindView(R.id.et_com_passenger_idnum)
    ClearEditText etComPassengerIdnum;

    @BindView(R.id.et_com_passenger_tel)
    ClearEditText etComPassengerTel;

    @BindView(R.id.et_com_passenger_email)
    ClearEditText etComPassengerEmail;

    @BindView(R.id.tv_com_passenger_type)
    TextView tvComPassengerType;

    @BindView(R.id.et_com_passenger_mileage_num)
    ClearEditText etMileageNum;

    @BindView(R.id.et_com_passenger_project_num)
    ClearEditText etProjectNum;

    @BindView(R.id.tv_costBy_passenger)
    TextView tvCostBy;

    private void init() {
        // attachToRoot is true, so the inflated views become children of this LinearLayout, where
        // bind(this) can find them.
        mContext.getLayoutInflater().inflate(R.layout.view_passenger, this, true);
        ButterKnife.bind(this);
        // The bean must exist before the watchers are attached, because they write into it on the
        // first change.
        passerger = new PassengerBean();
        // Codes that setIdType and setPassengerType map to 身份证 and 成人, so a passenger whose types
        // are never picked still carries those codes.
        passerger.setIdtype("1");
        passerger.setPassengerType("1");
        setTextChangedListener();
    }

    private void setTextChangedListener() {
        // Each watcher acts only in afterTextChanged and stores the trimmed text: "  Li  " becomes
        // "Li", and clearing the field stores an empty string, not null.
        etComPassengerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passerger.setName(s.toString().trim());
            }
        });

        etComPassengerIdnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passerger.setIdnumber(s.toString().trim());
            }
        });

        etComPassengerTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passerger.setMobilephone(s.toString().trim());
            }
        });

        etComPassengerEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passerger.setEmail(s.toString().trim());
            }
        });

        // Mileage and project number are stored, but isCanBeAdded never checks them.
        etMileageNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passerger.setMileage(s.toString().trim());
            }
        });

        etProjectNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passerger.setProjectno(s.toString().trim());
            }
        });

        etProjectNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passerger.setProjectno(s.toString().trim());
            }
        });
    }

    /**
     * Replaced wholesale by setPassenger; the watchers read this field on each change, so they
     * write into whichever bean is current.
     */
    private PassengerBean passerger;

    public PassengerBean getPassenger() {
        // Returns null after isCanBeAdded has already shown its toast, so callers only need a null
        // check.
        return isCanBeAdded() ? passerger : null;
    }

    /**
     * Checks the name before the id number and stops at the first gap, so each call shows at most
     * one toast. It reads the bean, not the fields, so after setPassenger it sees that bean's
     * values rather than the text on screen.
     */
    public boolean isCanBeAdded() {
        boolean result = false;
        if (StringUtil.isNullOrEmpty(passerger.getName())) {
            CustomToast.makeText(mContext, "请输入旅客姓名", Toast.LENGTH_SHORT).show();
        } else if (StringUtil.isNullOrEmpty(passerger.getIdnumber())) {
            CustomToast.makeText(mContext, "请输入旅客证件号", Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return result;
    }


    /**
     * Picking a value is left to the handler, which feeds the choice back through setIdType; the
     * same split holds for the passenger type and cost-by labels below.
     */
    public void setOnIdTypeClickListener(View.OnClickListener onIdTypeClickListener) {
        tvIdtype.setOnClickListener(onIdTypeClickListener);
    }

    public void setOnPassengerTypeClickListener(View.OnClickListener onPassengerTypeClickListener) {
        tvComPassengerType.setOnClickListener(onPassengerTypeClickListener);
    }

    public void setOnCostByClickListener(View.OnClickListener onCostByClickListener) {
        tvCostBy.setOnClickListener(onCostByClickListener);
    }

    /**
     * Removing the row is left to the handler; this view never detaches itself.
     */
    public void setOnDelPassengerClickListener(View.OnClickListener onDelPassengerClickListener) {
        imgDelPassenger.setOnClickListener(onDelPassengerClickListener);
    }


    public void setName(String name) {
        // setText fires the name watcher, so the bean's name is updated as well, trimmed; the
        // other text setters below work the same way.
        etComPassengerName.setText(name);
    }

    /**
     * Sets the label and the bean's idtype, so the picked type is what the order sends. Null or
     * empty input does nothing, and codes outside 1 to 9 keep the old label. A non-numeric string
     * makes parseInt throw NumberFormatException.
     */
    public void setIdType(String idType) {
        if (!StringUtil.isNullOrEmpty(idType)) {
            passerger.setIdtype(idType);
            switch (Integer.parseInt(idType)) {
                case 1:
                    tvIdtype.setText("身份证");
                    break;
                case 2:
                    tvIdtype.setText("因公护照");
                    break;
                case 3:
                    tvIdtype.setText("回乡证");
                    break;
                case 4:
                    tvIdtype.setText("因公港澳通行证");
                    break;
                case 5:
                    tvIdtype.setText("军官证");
                    break;
                case 6:
                    tvIdtype.setText("入台证");
                    break;
                case 7:
                    tvIdtype.setText("大陆往来通行证");
                    break;
                case 8:
                    tvIdtype.setText("因私护照");
                    break;
                case 9:
                    tvIdtype.setText("因私港澳通行证");
                    break;
            }
        }
    }

    public void setIdNum(String idNum) {
        etComPassengerIdnum.setText(idNum);
    }

    public String getIdNum() {
        // Reads the field rather than the bean, so the result is not trimmed.
        return etComPassengerIdnum.getText().toString();
    }

    public void setTel(String tel) {
        etComPassengerTel.setText(tel);
    }
    public void setEmail(String email){
        etComPassengerEmail.setText(email);
    }

    /**
     * Same pattern as setIdType: the bean takes any non-empty code, but only 1 to 3 change the
     * label, and a non-numeric code throws NumberFormatException after the bean has already been
     * updated.
     */
    public void setPassengerType(String passengerType) {
        if (!StringUtil.isNullOrEmpty(passengerType)) {
            passerger.setPassengerType(passengerType);
            switch (Integer.parseInt(passengerType)) {
                case 1:
                    tvComPassengerType.setText("成人");
                    break;
                case 2:
                    tvComPassengerType.setText("儿童");
                    break;
                case 3:
                    tvComPassengerType.setText("婴儿");
                    break;
            }
        }
    }

    public void setMileageNum(String mileage) {
        etMileageNum.setText(mileage);
    }

    public void setProjectNum(String projectNum) {
        etProjectNum.setText(projectNum);
    }

    public void setCostBy(DempBean dempBean) {
        // The label and deptname both get orgname, and dept gets orgid; a null dempBean throws
        // NullPointerException before anything changes.
        tvCostBy.setText(dempBean.getOrgname());
        passerger.setDeptname(dempBean.getOrgname());
        passerger.setDept(dempBean.getOrgid());
    }

    public void setPassenger(PassengerBean passenger) {
        // The new bean's values are not copied into the fields, yet later edits are written into
        // it; a null argument makes the next edit or isCanBeAdded throw NullPointerException.
        this.passerger = passenger;
    }


}
