/*
 * Shows a fee breakdown list in a dialog, with rows drawn from the MingXiBean list given to the
 * constructor. The constructor stores the list and the breakfast text before calling init, because
 * the inner MingXiAdapter reads both from the dialog's fields on every call instead of holding its
 * own copies. The content view fills the width and wraps its height, and the dialog closes on back
 * or on a touch outside.
 */
package com.brameria.kaisa.ui.hotel.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.ui.hotel.Callback.ContentCallBack_2;
import com.brameria.kaisa.ui.hotel.bean.MingXiBean;
import com.brameria.kaisa.widget.ShowListView;

import java.util.List;

/**
 * 费用明细弹出框
 */
public class FeeDetailDialog extends Dialog implements View.OnClickListener {
    public DialogInterface.OnCancelListener onCancelListener;
    private Context mContext;
    private View view;
    private ShowListView slv_mingxi_dialog;
    private List<MingXiBean> list;
    private String breakfast;
    private ContentCallBack_2 callBack;

    // 渲染布局
    public FeeDetailDialog(Context context, List<MingXiBean> list, String breakfast,
                           ContentCallBack_2 callBack) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.list = list;
        this.breakfast = breakfast;
        this.callBack = callBack;
        view = View.inflate(context, R.layout.dialog_feedetail, null);
        init(view);
        setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void init(View view) {
        slv_mingxi_dialog = (ShowListView) view.findViewById(R.id.slv_mingxi_dialog);
        // The adapter keeps no copy of the list, so it reads whatever the dialog's list field
        // holds each time the list view asks for rows.
        MingXiAdapter adapter = new MingXiAdapter(mContext);
        slv_mingxi_dialog.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }


    class MingXiAdapter extends BaseAdapter {

        private Context context;

        public MingXiAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // The row count comes straight from the dialog's list, so that list has to be non-null
            // before the list view first lays itself out.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, because the rows carry no id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its ViewHolder as its tag, so the five findViewById
            // lookups run only once for each inflated row.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_feedetail_dialoglist, null);
                holder.tv_dialoglist_content1 = (TextView) convertView.findViewById(R.id.tv_dialoglist_content1);
                holder.tv_dialoglist_content2 = (TextView) convertView.findViewById(R.id.tv_dialoglist_content2);
                holder.tv_dialoglist_content3 = (TextView) convertView.findViewById(R.id.tv_dialoglist_content3);
                holder.tv_dialoglist_content4 = (TextView) convertView.findViewById(R.id.tv_dialoglist_content4);
                holder.tv_dialoglist_content5 = (TextView) convertView.findViewById(R.id.tv_dialoglist_content5);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            MingXiBean bean = list.get(position);
            // A row named 房费 (room fee) shows the breakfast text and the money times the count, so
            // money 300 with count 2 reads "¥300x2". Any other row blanks the breakfast column and
            // shows only "¥" plus the money. Both branches set all five views, so a recycled row
            // never keeps text left over from an earlier item.
            if (bean.name.equals("房费")) {
                holder.tv_dialoglist_content1.setText(bean.name);
                holder.tv_dialoglist_content2.setText(bean.date);
                holder.tv_dialoglist_content3.setText("周" + bean.week);
                holder.tv_dialoglist_content4.setText(breakfast);
                holder.tv_dialoglist_content5.setText("¥" + bean.money + "x" + bean.count);
            } else {
                holder.tv_dialoglist_content1.setText(bean.name);
                holder.tv_dialoglist_content2.setText(bean.date);
                holder.tv_dialoglist_content3.setText("周" + bean.week);
                holder.tv_dialoglist_content4.setText("");
                holder.tv_dialoglist_content5.setText("¥" + bean.money);
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_dialoglist_content1;//名字
            TextView tv_dialoglist_content2;//日期
            TextView tv_dialoglist_content3;//星期
            TextView tv_dialoglist_content4;//早餐
            TextView tv_dialoglist_content5;//金额
        }
    }
}
