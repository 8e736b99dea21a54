/*
 * Shows each AuditorBean as a list row of four text fields: user name, phone, email and
 * organisation name. getView reuses a recycled row when one is passed in and keeps a ViewHolder in
 * the row's tag, so the four lookups by id happen once per inflated row.
 */
package com.brameria.kaisa.ui.airticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.ui.airticket.bean.AuditorBean;

public class AuditorAdapter extends MyBaseAdapter<AuditorBean>{

	public AuditorAdapter(Context mContext) {
		super(mContext);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no row can be reused, so one is inflated and its holder is
		// stored as the tag that later calls read back.
		if (convertView==null) {
			convertView=View.inflate(mContext, R.layout.item_lv_auditor, null);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		final AuditorBean itemBean=(AuditorBean) getItem(position);
		holder.tvName.setText(itemBean.getUsername());
		holder.tvTel.setText(itemBean.getPhone());
		holder.tvEmail.setText(itemBean.getEmail());
		holder.tvOrgName.setText(itemBean.getOrgname());
		return convertView;
	}

	class ViewHolder{
		TextView tvName,tvTel,tvEmail,tvOrgName;
		
		public ViewHolder(View itemView) {
			tvName = (TextView) itemView.findViewById(R.id.tv_name_auditor);
			tvTel = (TextView) itemView.findViewById(R.id.tv_tel_auditor);
			tvEmail = (TextView) itemView.findViewById(R.id.tv_email_auditor);
			tvOrgName = (TextView) itemView.findViewById(R.id.tv_orgName_auditor);
		}

	}
}
