/*
 * Serializable holder whose only field is a date string.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;

/**
 * 
 * 酒店每天的价格
 *
 */
public class HotelEveryDayPriceInfo implements Serializable {
	public String	time	; 		//  "2015-09-21"
}
