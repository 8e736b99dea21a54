/*
 * Response wrapping a single order detail, which stays null if unset.
 */
package com.brameria.kaisa.ui.hotel.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

public class HotelOrderDetailResponse extends BaseResponse {
	public HotelOrderDetailInfo orderDetail;
}
