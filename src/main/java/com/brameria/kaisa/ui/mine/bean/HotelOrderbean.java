/*
 * Serializable record of one hotel order, with every value, dates and prices included, held as a
 * public String; the list fragments read orderno to open the detail screen.
 */
package com.brameria.kaisa.ui.mine.bean;

import java.io.Serializable;

public class HotelOrderbean implements Serializable{
	
	
	public String orderno;
	public String reservationMode;
    public String checkInDate;
    public String checkOutDate;
    public String houseType;
    public String address;
    public String totalRoom;
    public String createTime;
    public String countryType;
    public String orderStatus;
    public String hotelName;
    public String totalPrice;
    public String everyNight;
    public String personName;
}
