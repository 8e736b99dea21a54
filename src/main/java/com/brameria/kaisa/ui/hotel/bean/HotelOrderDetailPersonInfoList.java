/*
 * Serializable record of one person listed on an order's room, with organisation and project.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;

public class HotelOrderDetailPersonInfoList implements Serializable {
	public String personName;
	public String personTel;
	public String personEmail;
	public String orgName;
	public String projectId;
}
