/*
 * Serializable auditor entry for an order; status holds a numeric code as a string.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;

public class HotelOrderDetailVertifyPeople implements Serializable {
	/**
	 * 审核人：status 审核状态 1.未通过、2.待审批、3.同意、4.拒绝
	 */
	public String name;
	public String tel;
	public String status;
	public String email;
}
