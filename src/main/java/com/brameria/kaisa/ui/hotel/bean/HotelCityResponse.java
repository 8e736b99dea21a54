/*
 * Response wrapper for the city list; the list stays null if the parser never sets it.
 */
package com.brameria.kaisa.ui.hotel.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

import java.util.List;

/** 获取酒店城市列表的response类 */
public class HotelCityResponse extends BaseResponse {
	private List<HotelCityInfo> cityInfo;

	public List<HotelCityInfo> getCityInfo() {
		return cityInfo;
	}

	public void setCityInfo(List<HotelCityInfo> cityInfo) {
		this.cityInfo = cityInfo;
	}

}
