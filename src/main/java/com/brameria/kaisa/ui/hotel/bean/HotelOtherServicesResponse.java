/*
 * Response for an extras query: a total price and the extras set.
 */
package com.brameria.kaisa.ui.hotel.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

public class HotelOtherServicesResponse extends BaseResponse {
	public String totalPrice;
	public HotelOtherServices otherServices;
}
