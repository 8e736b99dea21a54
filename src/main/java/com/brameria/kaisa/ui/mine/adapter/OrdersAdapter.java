/*
 * Renders each TripBean of the list as one order row, turning raw booking fields into short
 * display text. getView reuses a row when the list passes one back, keeping its ViewHolder in the
 * row's tag. It builds a new row, with views bound by ButterKnife, only when there is none.
 * Optional fields are cleared to empty text before they are filled, because a reused row still
 * shows the last order it displayed. A flight type of "2" shows a second leg; any other value,
 * including null, shows one leg and hides llRoundTrip.
 */
package com.brameria.kaisa.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.ui.trip.bean.TripBean;

public class OrdersAdapter extends MyBaseAdapter<TripBean> {
    public OrdersAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_orders, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag was set when this row was first inflated, so the cast holds as long as only
            // this adapter supplies these rows.
            holder = (ViewHolder) convertView.getTag();
        }
        TripBean itemBean = getItem(position);
        // Calling equals on the literal returns false for a null type, so null and any other text,
        // such as "1", take the one-leg branch.
        if ("2".equals(itemBean.getFligType())) {
            holder.tvTripType.setText("多程");
            holder.llRoundTrip.setVisibility(android.view.View.VISIBLE);
        } else {
            holder.tvTripType.setText("单程");
            holder.llRoundTrip.setVisibility(android.view.View.GONE);
        }
        // Blanked first because the switch below sets text only for codes 1 to 5, 7, 8 and 9. Any
        // other code, such as 6, leaves the field empty rather than showing a recycled row's
        // status.
        holder.tvOrderStatus.setText("");
        if (!StringUtil.isNullOrEmpty(itemBean.getOrderStatus())) {
            // Once the status is non-empty, it must be plain integer text. parseInt throws
            // NumberFormatException on anything else, such as a letter or a padded space.
            switch (Integer.parseInt(itemBean.getOrderStatus())) {
                case 1:
                    holder.tvOrderStatus.setText("待审核");
                    break;
                case 2:
                    holder.tvOrderStatus.setText("待支付");
                    break;
                case 3:
                    holder.tvOrderStatus.setText("已审核");
                    break;
                case 4:
                    holder.tvOrderStatus.setText("已支付");
                    break;
                case 5:
                    holder.tvOrderStatus.setText("已取消");
                    break;
                case 7:
                    holder.tvOrderStatus.setText("已删除");
                    break;
                case 8:
                    holder.tvOrderStatus.setText("补录");
                    break;
                case 9:
                    holder.tvOrderStatus.setText("已提交");
                    break;
            }
        }
        holder.tvStartCity.setText(itemBean.getFligCityStart() + "-");
        holder.tvEndCity.setText(itemBean.getFligCityEnd());
        // The five first-leg views are reset together, so an order lacking a time or an airport
        // does not inherit the previous row's values.
        holder.tvDate1.setText("");
        holder.tvOrgterm1.setText("");
        holder.tvDetterm1.setText("");
        holder.tvStartTime1.setText("");
        holder.tvArrviTime1.setText("");
        if (!StringUtil.isNullOrEmpty(itemBean.getFligTimeStart())) {
            // Expects a time such as yyyy/MM/dd HH:mm: characters 5 to 9 are the month and day, so
            // "MM/dd" becomes "MM-dd". A value shorter than ten characters throws
            // StringIndexOutOfBoundsException.
            holder.tvDate1.setText(itemBean.getFligTimeStart().substring(5, 10).replace("/", "-"));
        }
        if (!StringUtil.isNullOrEmpty(itemBean.getFligAirportStart())) {
            // Shows the first two characters of the airport name followed by the terminal. A
            // one-character name throws StringIndexOutOfBoundsException, and a null terminal is
            // left out.
            holder.tvOrgterm1.setText(itemBean.getFligAirportStart().substring(0, 2) + (itemBean.getFligTerminalStart() == null ? "" : itemBean.getFligTerminalStart()));
        }
        if (!StringUtil.isNullOrEmpty(itemBean.getFligAirportEnd())) {
            // Same rule as the start airport: a name "ABCD" with terminal "T2" shows "ABT2", and a
            // null terminal adds nothing.
            holder.tvDetterm1.setText(itemBean.getFligAirportEnd().substring(0, 2) + (itemBean.getFligTerminalEnd() == null ? "" : itemBean.getFligTerminalEnd()));
        }
        if (!StringUtil.isNullOrEmpty(itemBean.getFligTimeStart())) {
            // Takes the last five characters as the clock time, so a value ending in "08:30" shows
            // "08:30". The value must be at least five characters long.
            holder.tvStartTime1.setText(itemBean.getFligTimeStart().substring(itemBean.getFligTimeStart().length() - 5, itemBean.getFligTimeStart().length()));
        }
        if (!StringUtil.isNullOrEmpty(itemBean.getFligTimeEnd())) {
            holder.tvArrviTime1.setText(itemBean.getFligTimeEnd().substring(itemBean.getFligTimeEnd().length() - 5, itemBean.getFligTimeEnd().length()));
        }
        // The second-leg views are updated only for type "2", the same case in which llRoundTrip
        // was made visible above. For any other type they keep their old text.
        if ("2".equals(itemBean.getFligType())) {
            holder.tvDate2.setText("");
            holder.tvOrgterm2.setText("");
            holder.tvDetterm2.setText("");
            holder.tvStartTime2.setText("");
            holder.tvArrviTime2.setText("");
            if (!StringUtil.isNullOrEmpty(itemBean.getStartFligTime())) {
                // The second leg uses the same rules as the first: MM-dd from characters 5 to 9,
                // the first two characters of each airport plus its terminal, and the last five
                // characters of each time.
                holder.tvDate2.setText(itemBean.getStartFligTime().substring(5, 10).replace("/", "-"));
            }
            if (!StringUtil.isNullOrEmpty(itemBean.getStartFligAirport())) {
                holder.tvOrgterm2.setText(itemBean.getStartFligAirport().substring(0, 2) + (itemBean.getStartFligTerminal() == null ? "" : itemBean.getStartFligTerminal()));
            }
            if (!StringUtil.isNullOrEmpty(itemBean.getEndFligAirport())) {
                holder.tvDetterm2.setText(itemBean.getEndFligAirport().substring(0, 2) + (itemBean.getEndFligTerminal() == null ? "" : itemBean.getEndFligTerminal()));
            }
            if (!StringUtil.isNullOrEmpty(itemBean.getStartFligTime())) {
                holder.tvStartTime2.setText(itemBean.getStartFligTime().substring(itemBean.getStartFligTime().length() - 5, itemBean.getStartFligTime().length()));
            }
            if (!StringUtil.isNullOrEmpty(itemBean.getEndFligTime())) {
                holder.tvArrviTime2.setText(itemBean.getEndFligTime().substring(itemBean.getEndFligTime().length() - 5, itemBean.getEndFligTime().length()));
            }
        }
        // These and the fields below are set on every row without an empty check, so each call
        // overwrites them whatever the trip type.
        holder.tvAline1.setText(itemBean.getAirline());
        holder.tvAline2.setText(itemBean.getBackAirLine());
        // The total is joined after the yuan sign as is, with no number formatting; for example,
        // 1200 shows "¥1200".
        holder.tvPrice.setText("¥" + itemBean.getTotalPrice());
        holder.tvOrderno.setText(itemBean.getOrderno());
        holder.tvSubscribeDate.setText(itemBean.getSubscribeDate());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_trip_type_order)
        TextView tvTripType;
        @BindView(R.id.tv_startCity_order)
        TextView tvStartCity;
        @BindView(R.id.tv_endCity_order)
        TextView tvEndCity;
        @BindView(R.id.tv_orderStatus_order)
        TextView tvOrderStatus;

        @BindView(R.id.tv_date1_order)
        TextView tvDate1;
        @BindView(R.id.tv_orgterm1_order)
        TextView tvOrgterm1;
        @BindView(R.id.tv_startTime1_order)
        TextView tvStartTime1;
        @BindView(R.id.tv_company1_order)
        TextView tvCompany1;
        @BindView(R.id.tv_aline1_order)
        TextView tvAline1;
        @BindView(R.id.tv_detterm1_order)
        TextView tvDetterm1;
        @BindView(R.id.tv_arrviTime1_order)
        TextView tvArrviTime1;

        @BindView(R.id.tv_date2_order)
        TextView tvDate2;
        @BindView(R.id.tv_orgterm2_order)
        TextView tvOrgterm2;
        @BindView(R.id.tv_startTime2_order)
        TextView tvStartTime2;
        @BindView(R.id.tv_company2_order)
        TextView tvCompany2;
        @BindView(R.id.tv_aline2_order)
        TextView tvAline2;
        @BindView(R.id.tv_detterm2_order)
        TextView tvDetterm2;
        @BindView(R.id.tv_arrviTime2_order)
        TextView tvArrviTime2;
        @BindView(R.id.people_num)
        TextView peopleNum;
        @BindView(R.id.tv_price_order)
        TextView tvPrice;
        @BindView(R.id.tv_orderno_order)
        TextView tvOrderno;
        @BindView(R.id.tv_subscribeDate_order)
        TextView tvSubscribeDate;
        @BindView(R.id.ll_roundTrip_order)
        LinearLayout llRoundTrip;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
