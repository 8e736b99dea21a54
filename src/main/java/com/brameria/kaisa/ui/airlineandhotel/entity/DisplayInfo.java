/*
 * Extends BaseResponse with a package display: dates, room and person counts as text, plus an
 * AirAndHotelInfo, an Insurance, a RecommendHotel and a RoomProducts, each only stored and
 * returned.
 */
package com.brameria.kaisa.ui.airlineandhotel.entity;

import com.brameria.kaisa.framework.bean.BaseResponse;

public class DisplayInfo extends BaseResponse{

	private String startdate;
	private String enddate;
	/**
	 * Counts are strings here, but AirAndHotelInfo keeps roomCounts as an int, so moving a value
	 * between them needs parsing or String.valueOf.
	 */
	private String roomCounts;
	private String personCounts;
	/**
	 * pahHomePageVO backs get/setAirAndHotelInfo, tacInsurance backs get/setInsurance and
	 * roomProductsQuery backs get/setRecommendHotel, so the field names and accessor names differ.
	 */
	private AirAndHotelInfo pahHomePageVO;
	private Insurance tacInsurance;
	private RecommendHotel roomProductsQuery;
	private RoomProducts mRoomProducts;

	
	public String getStartdate() {
		return startdate;
	}
	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}
	public String getEnddate() {
		return enddate;
	}
	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}
	public String getRoomCounts() {
		return roomCounts;
	}
	public void setRoomCounts(String roomCounts) {
		this.roomCounts = roomCounts;
	}
	public String getPersonCounts() {
		return personCounts;
	}
	public void setPersonCounts(String personCounts) {
		this.personCounts = personCounts;
	}

	public AirAndHotelInfo getAirAndHotelInfo() {
		return pahHomePageVO;
	}
	public void setAirAndHotelInfo(AirAndHotelInfo airAndHotelInfo) {
		this.pahHomePageVO = airAndHotelInfo;
	}
	public Insurance getInsurance() {
		return tacInsurance;
	}
	public void setInsurance(Insurance insurance) {
		this.tacInsurance = insurance;
	}
	public RecommendHotel getRecommendHotel() {
		return roomProductsQuery;
	}
	public void setRecommendHotel(RecommendHotel recommendHotel) {
		this.roomProductsQuery = recommendHotel;
	}
	public RoomProducts getRoomProducts() {
		return mRoomProducts;
	}
	public void setRoomProducts(RoomProducts roomProducts) {
		this.mRoomProducts = roomProducts;
	}
	
}
