/*
 * Inflates the same contact row as NoticePeopleLayout but copies the typed values into a TzrBean.
 * Each input's TextWatcher writes its trimmed text into the bean's public field after every edit.
 * getTzrBean validates through isCanBeAdded and returns the bean or null. This check requires a
 * name plus at least one of phone or email.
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
import com.brameria.kaisa.ui.hotel.bean.TzrBean;

public class NoticePeopleTzrLayout extends LinearLayout {

    private Activity mContext;
    private TzrBean tzrBean;

    @BindView(R.id.et_name_notice_people)
    ClearEditText etName;
    @BindView(R.id.et_tel_notice_people)
    ClearEditText etTel;
    @BindView(R.id.et_email_notice_people)
    ClearEditText etEmail;
    @BindView(R.id.img_del_notice_people)
    ImageView imgDel;

    public NoticePeopleTzrLayout(Context context) {
        this(context, null, -1);
    }

    public NoticePeopleTzrLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * context must be an Activity; any other Context makes this cast throw ClassCastException
     * before inflation.
     */
    public NoticePeopleTzrLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = (Activity) context;
        init();
    }

    private void init() {
        mContext.getLayoutInflater().inflate(R.layout.view_notice_people, this, true);
        // Binding has to precede setTextChangedListener, because the watchers attach to the bound
        // fields.
        ButterKnife.bind(this);
        tzrBean = new TzrBean();
        // The fields start as "" rather than null, so an untouched row still fails validation
        // through isNullOrEmpty.
        tzrBean.userName = "";
        tzrBean.email = "";
        tzrBean.tel = "";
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
                // Trimming turns input of only spaces into "", which fails the name check.
                tzrBean.userName = s.toString().trim();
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
                tzrBean.tel = s.toString().trim();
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
                tzrBean.email = s.toString().trim();
            }
        });
    }

    /**
     * Returns null, possibly after showing a toast, when validation fails.
     */
    public TzrBean getTzrBean() {
        return isCanBeAdded() ? tzrBean : null;
    }

    public boolean isCanBeAdded() {
        boolean isCanBeAdded = false;
        if (StringUtil.isNullOrEmpty(tzrBean.userName )) {
            CustomToast.makeText(mContext, "请输入通知人姓名", Toast.LENGTH_SHORT).show();
        }else if (StringUtil.isNullOrEmpty(tzrBean.tel) && StringUtil.isNullOrEmpty(tzrBean.email )) {
            CustomToast.makeText(mContext, "请输入通知人手机号或邮箱", Toast.LENGTH_SHORT).show();
        } else {
            isCanBeAdded = true;
        }
        return isCanBeAdded;
    }

    public void setOnDelPassengerClickListener(OnClickListener lsn) {
        imgDel.setOnClickListener(lsn);
    }

    /**
     * setText fires the watcher, so the trimmed value is copied into tzrBean as well.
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
     * Swaps the bean that the watchers write to without touching the inputs. Later edits and
     * setter calls fill the new bean, so call this before setName, setTel or setEmail if it should
     * receive their values.
     */
    public void setNoticePeople(TzrBean tzr) {
        this.tzrBean = tzr;
    }
}
