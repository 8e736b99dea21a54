/*
 * Serializable description of one booked room in an order. It nests a list of per-day price
 * entries and a list of persons, and every scalar value is a string.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class HotelOrderDetailRoomInfoList implements Serializable {
	public String houseType; // 房间类型
	public String roomActualPrice; // 价格细节
	public String roomStatus; // 房间状态
	public String actualRoomNights; // 实际入住时间
	public String actualCheckInDate; // 入住时间
	public String actualCheckOutDate; // 退房时间
	public List<HotelOrderDetailRoomInfo> everyDayPriceInfo; // 每日价格
	public List<HotelOrderDetailPersonInfoList> personInfo;
	public String rpName;// 房型名称
}
