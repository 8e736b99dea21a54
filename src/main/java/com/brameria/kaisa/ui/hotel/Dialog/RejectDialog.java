/*
 * Collects a written reason in a dialog and, on confirm, passes it trimmed to a two-string
 * callback with an empty second argument before closing. Cancel, back and an outside touch all
 * close it without calling back.
 */
package com.brameria.kaisa.ui.hotel.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.ui.hotel.Callback.ContentCallBack_2;

/**
 * 订单驳回弹出框
 */
public class RejectDialog extends Dialog implements View.OnClickListener {
    private ContentCallBack_2 callBack;
    private View view;
    private Context mContext;
    private TextView textView1;
    private TextView textView2;
    private EditText etCause;

    // 渲染布局
    public RejectDialog(Context context, ContentCallBack_2 cBack) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.callBack = cBack;
        view = View.inflate(context, R.layout.pop_reject_audit, null);
        init(view);
        setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void init(View view) {
        textView1 = (TextView) view.findViewById(R.id.tv_cancel_pop);
        textView2 = (TextView) view.findViewById(R.id.tv_confirm_pop);
        etCause = (EditText)view.findViewById(R.id.et_cause_reject);
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two text views wired in init reach this method; any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.tv_cancel_pop:
                this.dismiss();
                break;
            case R.id.tv_confirm_pop:
                // trim removes leading and trailing whitespace, so a reason made only of spaces
                // arrives as an empty string and is still passed on.
                String content = etCause.getText().toString().trim();
                callBack.onCommit(content,"");
                this.dismiss();
                break;
            default:
                break;
        }

    }
}
