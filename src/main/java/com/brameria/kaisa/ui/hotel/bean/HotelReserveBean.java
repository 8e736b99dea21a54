/*
 * Serializable booking request body that gathers stay dates, room and rate ids and payment data.
 * Nested lists hold tzrList entries, room entries and guests.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class HotelReserveBean implements Serializable{
	public String userid;
	public String city;
	public String hotelId;
	public String roomId;
	public String travelType;
	public String dateStart;
	public String dateEnd;
	public String reservationMode;
	public String payMethed;
	public String companyName;
	public String prId;
	public String aid;
	public String lastTime;
	public String firstTime;
	public List<TzrBean> tzrList;
	public String otherIf;
	public List<RoomInfoBean> roomInfoList;
	public List<CheckManBean> checkManList;

}
