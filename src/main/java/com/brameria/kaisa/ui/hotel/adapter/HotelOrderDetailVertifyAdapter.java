/*
 * Lists the reviewers of a hotel order, one row per HotelOrderDetailVertifyPeople from the base
 * adapter's item list, with name, phone and e-mail texts. The constructor's auditToRefuse string
 * drives a rejection block that every row shows or hides alike. When it is set, the same text
 * repeats on each row.
 */
package com.brameria.kaisa.ui.hotel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.ui.hotel.bean.HotelOrderDetailVertifyPeople;

import java.util.List;

/**
 *  订单详情审核人信息
 */

public class HotelOrderDetailVertifyAdapter extends MyBaseAdapter<HotelOrderDetailVertifyPeople> {
    /**
     * Fixed for the adapter's life, since the class has no setter, so a new reason needs a new
     * adapter.
     */
    private String auditToRefuse;

    public HotelOrderDetailVertifyAdapter(Context context, String auditToRefuse) {
        super(context);
        this.auditToRefuse = auditToRefuse;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_hotelorderdetail_vertifylist, null);
            // The five views are looked up once per inflated row and cached in the tag.
            holder.ll_reject_hotelorderdetail=(LinearLayout)convertView.findViewById(R.id.ll_reject_hotelorderdetail);
            holder.tv_reject_hotelorderdetail=(TextView)convertView.findViewById(R.id.tv_reject_hotelorderdetail);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name_hotelorderdetail);
            holder.tel = (TextView) convertView.findViewById(R.id.tv_tel_hotelorderdetail);
            holder.email = (TextView) convertView.findViewById(R.id.tv_email_hotelorderdetail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        List<HotelOrderDetailVertifyPeople> itemList = getItemList();
        HotelOrderDetailVertifyPeople hotelOrderDetailVertifyPeople = itemList.get(position);
        // TextUtils.isEmpty counts both null and "" as empty, so either one hides the block with
        // GONE, which also frees its layout space, unlike INVISIBLE.
        if (!TextUtils.isEmpty(auditToRefuse)) {
            // Visibility is set in both branches because a recycled row may carry the other state
            // from its previous bind.
            holder.ll_reject_hotelorderdetail.setVisibility(View.VISIBLE);
            holder.tv_reject_hotelorderdetail.setText(auditToRefuse);
        } else {
            holder.ll_reject_hotelorderdetail.setVisibility(View.GONE);
        }
        // A null entry skips the three texts, so only the rejection block is updated for that row.
        if (hotelOrderDetailVertifyPeople != null) {
            // A null or empty name, phone or e-mail clears the view.
            if (!StringUtil.isNullOrEmpty(hotelOrderDetailVertifyPeople.name)) {
                holder.name.setText(hotelOrderDetailVertifyPeople.name);
            } else {
                holder.name.setText("");
            }
            if (!StringUtil.isNullOrEmpty(hotelOrderDetailVertifyPeople.tel)) {
                holder.tel.setText(hotelOrderDetailVertifyPeople.tel);
            } else {
                holder.tel.setText("");
            }
            if (!StringUtil.isNullOrEmpty(hotelOrderDetailVertifyPeople.email)) {
                holder.email.setText(hotelOrderDetailVertifyPeople.email);
            } else {
                holder.email.setText("");
            }
        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout ll_reject_hotelorderdetail;
        TextView tv_reject_hotelorderdetail;
        TextView name;
        TextView tel;
        TextView email;
    }

}
