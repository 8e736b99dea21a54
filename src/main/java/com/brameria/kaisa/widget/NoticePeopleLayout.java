/*
 * Inflates a contact row with name, phone and email inputs and a delete icon, and mirrors what the
 * user types into a PassengerBean. Each input's TextWatcher writes the trimmed text into the
 * matching bean field after every edit, so no separate save step is needed. getPassenger runs
 * isCanBeAdded and returns the bean only when the name and mobile phone are non-empty; otherwise
 * it shows a toast. The setters fill the inputs, which fires the watchers and updates the bean in
 * turn.
 */
package com.brameria.kaisa.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.framework.widget.ClearEditText;
import com.brameria.kaisa.framework.widget.CustomToast;
import com.brameria.kaisa.ui.mine.bean.PassengerBean;

public class NoticePeopleLayout extends LinearLayout {

    private Activity mContext;
    private PassengerBean passerger;

    @BindView(R.id.et_name_notice_people)
    ClearEditText etName;
    @BindView(R.id.et_tel_notice_people)
    ClearEditText etTel;
    @BindView(R.id.et_email_notice_people)
    ClearEditText etEmail;
    @BindView(R.id.img_del_notice_people)
    ImageView imgDel;

    public NoticePeopleLayout(Context context) {
        this(context, null, -1);
    }

    public NoticePeopleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * context must be an Activity, because the inflater is taken from it; any other Context makes
     * this cast throw ClassCastException.
     */
    public NoticePeopleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = (Activity) context;
        init();
    }

    private void init() {
        mContext.getLayoutInflater().inflate(R.layout.view_notice_people, this, true);
        // Binding must come before setTextChangedListener, since the watchers are attached to
        // these fields and the fields are null until bound.
        ButterKnife.bind(this);
        passerger = new PassengerBean();
        // Every new bean starts with idtype and passengerType set to "1"; the watchers never
        // change these.
        passerger.setIdtype("1");
        passerger.setPassengerType("1");
        setTextChangedListener();
    }

    private void setTextChangedListener() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because the text is trimmed, input of only spaces stores "" and fails the name
                // check.
                passerger.setName(s.toString().trim());
            }
        });
        etTel.addTextChangedListener(new TextWatcher() {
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
        etEmail.addTextChangedListener(new TextWatcher() {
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
    }

    /**
     * Returns null when validation fails, and each call can show a toast.
     */
    public PassengerBean getPassenger() {
        return isCanBeAdded() ? passerger : null;
    }

    public boolean isCanBeAdded() {
        boolean isCanBeAdded = false;
        // The checks run in order, so an empty name reports only the name prompt even when the
        // phone is empty too. Email is never required.
        if (StringUtil.isNullOrEmpty(passerger.getName())) {
            CustomToast.makeText(mContext, "请输入通知人姓名", Toast.LENGTH_SHORT).show();
        } else if (StringUtil.isNullOrEmpty(passerger.getMobilephone())) {
            CustomToast.makeText(mContext, "请输入通知人手机号", Toast.LENGTH_SHORT).show();
        } else {
            isCanBeAdded = true;
        }
        return isCanBeAdded;
    }

    public void setOnDelPassengerClickListener(OnClickListener lsn) {
        imgDel.setOnClickListener(lsn);
    }

    /**
     * setText fires the watcher, so the trimmed value also lands in the bean.
     */
    public void setName(String name) {
        etName.setText(name);
    }

    public void setTel(String tel) {
        etTel.setText(tel);
    }

    public void setEmail(String email) {
        etEmail.setText(email);
    }

    /**
     * Replaces the bean that the watchers write to but leaves the inputs as they are. Later edits,
     * and later calls to setName, setTel or setEmail, go into this new bean, so call this first if
     * those setters should fill it.
     */
    public void setNoticePeople(PassengerBean passerger) {
        this.passerger = passerger;
    }
}
