/*
 * Response for one page of order summaries, with the total count as a string.
 */
package com.brameria.kaisa.ui.hotel.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

import java.util.List;

public class HotelOrderQueryResponse extends BaseResponse {
	public String pageCount; //总数
	public List<HotelOrderQueryInfo> orderList;
}
