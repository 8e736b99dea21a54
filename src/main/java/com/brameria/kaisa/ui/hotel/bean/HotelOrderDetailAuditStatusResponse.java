/*
 * Response whose single field holds the audit status code as a string.
 */
package com.brameria.kaisa.ui.hotel.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

public class HotelOrderDetailAuditStatusResponse extends BaseResponse {
	/**
	 * “auditStatus”:“2”, //0 未通过 1 通过 2 待审核
	 */
	public String auditStatus;
}
