/*
 * Response wrapping the reservation result; getResult returns null if the parser never sets it.
 */
package com.brameria.kaisa.ui.hotel.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

public class HotelReserveResponse extends BaseResponse {
	private HotelReserveInfo result;

	public HotelReserveInfo getResult() {
		return result;
	}

	public void setResult(HotelReserveInfo result) {
		this.result = result;
	}
	
}
