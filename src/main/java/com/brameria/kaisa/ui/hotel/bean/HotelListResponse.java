/*
 * Response for one page of hotels: the list and the page count. The count arrives as a string and
 * must be parsed before any paging arithmetic.
 */
package com.brameria.kaisa.ui.hotel.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

import java.util.List;

/** 获取酒店清单列表的response类 */
public class HotelListResponse extends BaseResponse {
	private List<HotelListInfo> hotelList;
	private String pageCount;
	
	public List<HotelListInfo> getHotelList() {
		return hotelList;
	}

	public void setHotelList(List<HotelListInfo> hotelList) {
		this.hotelList = hotelList;
	}

	public String getPageCount() {
		return pageCount;
	}

	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}

}
