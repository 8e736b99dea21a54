/*
 * Serializable per-day entry of an ordered room: date, price and type, all strings.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;

public class HotelOrderDetailRoomInfo implements Serializable {
	/**
	 * “price” :”371” //房间每日价格 ,”date”: “2015-12-04” //房间入住日期
	 */
	public String date;
	public String price;
	public String type;
}
