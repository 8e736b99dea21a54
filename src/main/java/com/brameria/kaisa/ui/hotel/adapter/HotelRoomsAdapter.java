/*
 * Binds room rate rows to list views on the hotel detail screen and turns a tap on a row's booking
 * text into a reservation. Booking context is pushed in first: getHotelReserveInfo stores city,
 * hotel and dates, and setDate stores one shared room record. On a tap, the row's AId goes to the
 * extras query through the hosting HotelDetailsActivity. On success, the stored context, the
 * shared room record, the tapped row's rate fields and the returned extras are sent as Intent
 * extras to HotelReserveActivity.
 */
package com.brameria.kaisa.ui.hotel.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.ui.hotel.activity.HotelDetailsActivity;
import com.brameria.kaisa.ui.hotel.activity.HotelReserveActivity;
import com.brameria.kaisa.ui.hotel.bean.HotelDetailInfo;
import com.brameria.kaisa.ui.hotel.bean.HotelDetailInfos;
import com.brameria.kaisa.ui.hotel.bean.HotelOtherServices;
import com.brameria.kaisa.ui.hotel.bean.HotelOtherServicesResponse;

import java.util.List;

public class HotelRoomsAdapter extends MyBaseAdapter<HotelDetailInfos> {
	/**
	 * Booking context shared by every row and copied unchanged into the reservation Intent.
	 */
	private String city;
	private String hotelname;
	private String hotelId;
	private String travelType;
	private String dateStart;
	private String dateEnd;
	/**
	 * Shared room record whose name, id, area, bed type, mode and lowest price are sent no matter
	 * which row is tapped.
	 */
	private HotelDetailInfo hotelDetailInfo;
	
	/**
	 * The context must be a HotelDetailsActivity, because the click handler casts it to reach the
	 * progress dialog and the network call.
	 */
	public HotelRoomsAdapter(Context context) {
		super(context);
	}
	
	/**
	 * Only stores the six values, so it must run before any row is tapped or those extras arrive
	 * as null.
	 */
	public void getHotelReserveInfo(String city,String hotelname,String hotelId,String travelType,String dateStart,String dateEnd){
		this.city = city;
		this.hotelname = hotelname;
		this.hotelId = hotelId;
		this.travelType = travelType;
		this.dateStart = dateStart;
		this.dateEnd = dateEnd;
	}
	
	/**
	 * Must be called before a tapped row's query succeeds, because the success handler reads this
	 * record's getters.
	 */
	public void setDate(HotelDetailInfo hotelDetailInfo){
		this.hotelDetailInfo = hotelDetailInfo;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Recycling pattern: a new row inflates the layout and caches its view lookups in the tag,
		// and a reused row takes back the cached holder.
		if(convertView == null){
			convertView = View.inflate(mContext, R.layout.item_lv_rooms_hoteldetailed, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		List<HotelDetailInfos> itemListed = getItemList();
		final HotelDetailInfos hotelDetailInfos = itemListed.get(position);
		
		holder.tv_hdl_room.setText(hotelDetailInfos.getName());
		// Breakfast and broadband share one line, two spaces apart; by Java string concatenation a
		// null part shows as the word null.
		holder.tv_hdl_standard.setText(hotelDetailInfos.getBreakfast()+"  "+hotelDetailInfos.getBroadband());
		// roomPrice is a String, so the text overload of setText is used and not the resource-id
		// one.
		holder.tv_hdl_price.setText(hotelDetailInfos.getRoomPrice());
		// A new listener is attached on every bind, so a recycled view books the item it now
		// shows, captured above as final.
		holder.tv_hdl_rooms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String aid = hotelDetailInfos.getAId();
				((HotelDetailsActivity)mContext).showProgressDialog();
				Request request = RequestMaker.getInstance().getHotelqueryOtherServices(aid);
				((HotelDetailsActivity)mContext).getNetWorkDate(request, new SubBaseParser<HotelOtherServicesResponse>(HotelOtherServicesResponse.class),
						new OnCompleteListener<HotelOtherServicesResponse>(mContext) {
							@Override
							public void onSuccessed(HotelOtherServicesResponse result, String resultString) {
								((HotelDetailsActivity)mContext).dismissProgressDialog();
								HotelOtherServices otherServiceed = result.otherServices;
								Intent intent = new Intent(mContext,HotelReserveActivity.class);
								intent.putExtra("city", city);
								intent.putExtra("hotelname", hotelname);
								intent.putExtra("hotelId", hotelId);
								intent.putExtra("dateStart", dateStart);
								intent.putExtra("dateEnd", dateEnd);
								intent.putExtra("travelType", travelType);
								// These six values come from the shared record set by setDate, not
								// from the tapped row, so every row sends the same room details.
								intent.putExtra("roomname", hotelDetailInfo.getRoomname());
								intent.putExtra("roomId", hotelDetailInfo.getId());
								intent.putExtra("area", hotelDetailInfo.getArea());
								intent.putExtra("bedtype", hotelDetailInfo.getBedtype());
								intent.putExtra("reservationMode", hotelDetailInfo.getReservationMode());
								intent.putExtra("lowestPrice", hotelDetailInfo.getLowestPrice());
								// The rate-specific values come from the tapped row.
								intent.putExtra("prId", hotelDetailInfos.getPrId());
								intent.putExtra("aid", hotelDetailInfos.getAId());
								intent.putExtra("breakfast", hotelDetailInfos.getBreakfast());
								intent.putExtra("maxPerson", hotelDetailInfos.getMaxPerson());
								Bundle bundle = new Bundle();
								// HotelOtherServices is Serializable, which lets it travel in the
								// Bundle.
								bundle.putSerializable("otherServices", otherServiceed);
								intent.putExtras(bundle);
								mContext.startActivity(intent);
							}
							
							@Override
							public void onPostFail() {
								((HotelDetailsActivity)mContext).dismissProgressDialog();
							}
						});
			}
		});
		
		return convertView;
	}
	
	class ViewHolder{
		ImageView iv_hoteldetail_pic;
		TextView tv_hdl_room;
		TextView tv_hdl_standard;
		TextView tv_hdl_price;
		TextView tv_hdl_rooms;
		
		public ViewHolder(View convertView){
			iv_hoteldetail_pic = (ImageView) convertView.findViewById(R.id.iv_hoteldetail_pic);
			tv_hdl_rooms = (TextView) convertView.findViewById(R.id.tv_hdl_rooms);
			tv_hdl_room = (TextView) convertView.findViewById(R.id.tv_hdl_room);
			tv_hdl_standard = (TextView) convertView.findViewById(R.id.tv_hdl_standard);
			tv_hdl_price = (TextView) convertView.findViewById(R.id.tv_hdl_price);
		}
	}

}
