/*
 * Fills one list row per PassengerBean with the name, the Ename value, the ID number and the
 * mobile number. getView inflates item_lv_passenger only when the list offers no row to reuse. It
 * stores a ViewHolder in the row's tag, so later calls skip the findViewById lookups. All four
 * texts are copied from the bean on every call, so a reused row always shows the current
 * passenger.
 */
package com.brameria.kaisa.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.ui.mine.bean.PassengerBean;

/**
 * 
 * @ClassName PassengerAdapter
 * @Description 常用联系人，乘机人列表adpter
 */
public class PassengerAdapter extends MyBaseAdapter<PassengerBean> {


	public PassengerAdapter(Context context) {
		super(context);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_lv_passenger,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PassengerBean itemBean = getItem(position);
		holder.tvName.setText(itemBean.getName());// 名字
		holder.tvPinYin.setText(itemBean.getEname());// 拼音名
		holder.tvIdcard.setText(itemBean.getIdnumber());// 证件号
		holder.tvTel.setText(itemBean.getMobilephone());//电话号

		return convertView;
	}

	class ViewHolder {

		TextView tvName, tvPinYin, tvIdcard,tvTel;// 姓名，拼音，证件号，电话号

		public ViewHolder(View itemView) {

			// The four ids must exist in item_lv_passenger. findViewById returns null for a
			// missing one, and setText in getView would then throw NullPointerException.
			tvName = (TextView) itemView.findViewById(R.id.tv_passenger_name);
			tvPinYin = (TextView) itemView.findViewById(R.id.tv_passenger_pinyin_name);
			tvIdcard = (TextView) itemView.findViewById(R.id.tv_passenger_idCard);
			tvTel = (TextView) itemView.findViewById(R.id.tv_passenger_tel);//电话号

		}

	}

}
