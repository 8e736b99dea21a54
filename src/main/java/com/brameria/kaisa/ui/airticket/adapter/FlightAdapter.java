/*
 * Feeds a RecyclerView with flight results, one row per AirTicket from the list handed to
 * setItemList. onCreateViewHolder inflates a row and registers the adapter itself as the row's
 * click listener. onBindViewHolder fills the row and stores the ticket in the row's tag, and
 * onClick reads that tag back to hand the ticket to the listener set through
 * setOnItemClickListener. The price cell also depends on the static
 * ChangeFlightActivity.isComeFromChange flag, which is read each time a row is bound.
 */
package com.brameria.kaisa.ui.airticket.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obreno.entity.AirTicket;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.util.ImageUtil;
import com.brameria.kaisa.ui.airlineandhotel.activity.ChangeFlightActivity;

import java.util.List;

public class FlightAdapter extends RecyclerView.Adapter<FlightAdapter.ViewHolder> implements View.OnClickListener {

    // 定义接口
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the clicked row view and the AirTicket that was bound to it.
         */
        public void onItemClick(View view, AirTicket airlineTicket);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    private Context mContext;
    private List<AirTicket> airTickets;

    public FlightAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the whole list by reference and redraws every row. getItemCount and
     * onBindViewHolder read this list, so it has to be set before the RecyclerView asks for rows.
     */
    public void setItemList(List<AirTicket> airTickets) {
        this.airTickets = airTickets;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 将自定义的布局文件转化为View对象
    	final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lv_air_ticket, parent,false);
        ViewHolder vh = new ViewHolder(view);
        // 绑定监听器
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    	AirTicket airlineTicket = airTickets.get(position);
    	holder.tvStartTime.setText(airlineTicket.getStarttime()); //出发时间
    	// Only the first two characters of the city name are kept, followed by the terminal, so
    	// the city string needs at least two characters.
    	holder.tvOrgterm.setText(airlineTicket.getOrgcityStr().substring(0, 2)+airlineTicket.getOrgterm());
    	holder.tvArrviTime.setText(airlineTicket.getArrvitime());
    	holder.tvDetterm.setText(airlineTicket.getDetcityStr().substring(0, 2)+airlineTicket.getDetterm());
    	holder.tvAirCompany.setText(airlineTicket.getAirCompanyStr()+" "+airlineTicket.getAirline()+" "+airlineTicket.getPlaneName()+"("+airlineTicket.getPlaneVersion()+")");
    	
    	// While the flag is set, every row shows the same fixed range text instead of its own
    	// price.
    	if (ChangeFlightActivity.isComeFromChange) {
    		holder.tvPrice.setTextSize(15);
    		holder.tvPrice.setText("¥"+"200~300");
    		
		}else {
			holder.tvPrice.setText("¥"+airlineTicket.getPrice());
		}
    	int drawable = ImageUtil.getLocDrawable(mContext, airlineTicket.getAirCompany());
    	// 0 means no local logo exists for the airline code. The image is then cleared.
    	if (drawable!=0) {
    		holder.imgAirCompany.setImageDrawable(mContext.getResources().getDrawable(drawable));
		}else {
			holder.imgAirCompany.setImageDrawable(null);
		}
    	
        // 将数据保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(airlineTicket);
    }

    @Override
    public int getItemCount() {
        return airTickets.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        
    	@BindView(R.id.tv_startTime_ticket)
    	TextView tvStartTime;
    	@BindView(R.id.tv_orgterm_ticket)
    	TextView tvOrgterm;
    	@BindView(R.id.tv_arrviTime_ticket)
    	TextView tvArrviTime;
    	@BindView(R.id.tv_detterm_ticket)
    	TextView tvDetterm;
    	@BindView(R.id.img_airCompany_ticket)
    	ImageView imgAirCompany;
    	@BindView(R.id.tv_airCompany_ticket)
    	TextView tvAirCompany;
    	@BindView(R.id.tv_price_ticket)
    	TextView tvPrice;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    
    @Override
    public void onClick(View view) {
        // With no listener registered, clicks are ignored. The tag cast works because
        // onBindViewHolder stores the AirTicket on the same itemView that was given this listener.
        if(mOnItemClickListener != null) {
            //注意这里使用getTag获取数据
            mOnItemClickListener.onItemClick(view,(AirTicket)view.getTag());
        }
    }


}
