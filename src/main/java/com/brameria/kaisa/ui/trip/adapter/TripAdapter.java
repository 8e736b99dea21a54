package com.brameria.kaisa.ui.trip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.ui.trip.bean.TripBean;

/**
 * 机票行程
 */

public class TripAdapter extends MyBaseAdapter<TripBean> {
    public TripAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_lv_trip, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Fields that are empty on the bean clear the date, the airports and the times.
        // The remaining fields are set as given.
        TripBean itemBean = getItem(position);
        //行程日期
        if (!StringUtil.isNullOrEmpty(itemBean.getFlightDate())) {
            // Keeps characters 5 to 9, which is MM-dd when the value starts yyyy-MM-dd. The value
            // needs at least 10 characters.
            holder.tvDateTrip.setText(itemBean.getFlightDate().substring(5, 10));
        } else {
            holder.tvDateTrip.setText("");
        }
        //行程出发地和目的地
        StringBuilder sbOrgDet = new StringBuilder();
        // Builds text like "XX T1-YY T2" from the first two characters of each airport name plus
        // its terminal. The arrival part is added only when its airport name is present. The whole
        // text is set only when the departure airport is present; otherwise the view is cleared.
        if (!StringUtil.isNullOrEmpty(itemBean.getFligAirportStart())) {
            sbOrgDet.append(itemBean.getFligAirportStart().substring(0, 2));
            sbOrgDet.append(itemBean.getFligTerminalStart() == null ? "" : itemBean.getFligTerminalStart());
            sbOrgDet.append("-");
            if (!StringUtil.isNullOrEmpty(itemBean.getFligAirportEnd())) {
                sbOrgDet.append(itemBean.getFligAirportEnd().substring(0, 2));
                sbOrgDet.append(itemBean.getFligTerminalEnd() == null ? "" : itemBean.getFligTerminalEnd());
            }
            holder.tvTerminalTrip.setText(sbOrgDet);
        } else {
            holder.tvTerminalTrip.setText("");
        }
        if (!StringUtil.isNullOrEmpty(itemBean.getFligTimeStart())) {
            // Expects a "date time" value with a space and keeps the part after it. The arrival
            // time is appended only when it is present.
            String time = itemBean.getFligTimeStart().split(" ")[1];
            if (!StringUtil.isNullOrEmpty(itemBean.getFligTimeEnd())) {
                time += "-" + itemBean.getFligTimeEnd().split(" ")[1];
            }
            holder.tvTimeTrip.setText(time);
        } else {
            holder.tvTimeTrip.setText("");
        }
        //行程航班
        holder.tvFlightNumTrip.setText(itemBean.getAirline());
        //出发城市和到达城市
        holder.tvOrgDetTrip.setText(itemBean.getFligCityStart() + "-" + itemBean.getFligCityEnd());
        //乘机人数
        holder.tvPassengerCountTrip.setText("乘机人(" + itemBean.getPassengerNamenums() + ")");
        //乘机人姓名
        holder.tvPassengersNameTrip.setText(itemBean.getPassengerNames());
        //订单号
        holder.tvOrdernoTrip.setText(itemBean.getOrderno());
        //订单日期
        holder.tvDateOrderTrip.setText(itemBean.getSubscribeDate());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_date_trip)
        TextView tvDateTrip;
        @BindView(R.id.tv_org_det_trip)
        TextView tvOrgDetTrip;
        @BindView(R.id.tv_terminal_trip)
        TextView tvTerminalTrip;
        @BindView(R.id.tv_time_trip)
        TextView tvTimeTrip;
        @BindView(R.id.tv_flight_num_trip)
        TextView tvFlightNumTrip;
        @BindView(R.id.tv_passenger_count_trip)
        TextView tvPassengerCountTrip;
        @BindView(R.id.tv_passengers_name_trip)
        TextView tvPassengersNameTrip;
        @BindView(R.id.tv_date_order_trip)
        TextView tvDateOrderTrip;
        @BindView(R.id.tv_orderno_trip)
        TextView tvOrdernoTrip;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
