/*
 * List adapter that turns each OrderPassenger into a row with a title and a subtitle: the name as
 * title, the id number and phone joined by two spaces as subtitle, reusing recycled row views.
 */
package com.brameria.kaisa.ui.airticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.ui.airticket.bean.OrderPassenger;

/**
 * 订单详情里的乘机人：姓名，证件号和电话
 */
public class PassengerOrderAdapter extends MyBaseAdapter<OrderPassenger> {

    public PassengerOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list has no recycled view to hand back; both texts and
        // the arrow's visibility are set on every bind, so a reused row shows no stale content.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_lv_simple, null);
        }
        OrderPassenger item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_title_item_simple)).setText(item.getPassengersName());
        ((TextView) convertView.findViewById(R.id.tv_sub_item_simple)).setText(item.getPassengerId() + "  " + item.getPassengerTel());
        convertView.findViewById(R.id.img_arrow_item_simple).setVisibility(View.GONE);
        return convertView;
    }
}
