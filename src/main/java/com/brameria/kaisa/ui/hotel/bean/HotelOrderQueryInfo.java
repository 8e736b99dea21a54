package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;

/**
 * A summary row for the order list. Every field, including the status codes, is a string.
 */
public class HotelOrderQueryInfo implements Serializable {
	public String reservationMode;// 预订方式 1HR直接预订 2自主申请预订
	public String countryType;// 国内国外：“CH”,//国    内:“FO”,  //国    外
	public String orderno;// 订单编号
	public String orderStatus;// 订单状态: 1 未确认2 已入住 3 已确认 4 已取消
	public String hotelName;// 酒店名称
	public String checkInDate;// 入住时间
	public String checkOutDate;// 退房时间
	public String totalPrice;// 总价

}
