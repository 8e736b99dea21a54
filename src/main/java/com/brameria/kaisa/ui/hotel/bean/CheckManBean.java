/*
 * Serializable guest record; HotelReserveBean carries a list of these in checkManList.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;

/**
 * 
 * 入住人实体类
 * 
 */
public class CheckManBean implements Serializable {
	public String userId;
	public String userName;
	public String tel;
	public String email;

}
