/*
 * Response pairing one daily-price entry with the total price as a string.
 */
package com.brameria.kaisa.ui.hotel.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

public class HotelEveryDayPriceResponse extends BaseResponse {
	public HotelEveryDayPriceInfo everyDayPrice;
	public String totalPrice;
}
