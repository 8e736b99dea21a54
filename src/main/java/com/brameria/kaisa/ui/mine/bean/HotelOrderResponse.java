/*
 * Holds one page of hotel orders, plus pageCount as a numeric string that the order list fragments
 * compare with their current page.
 */
package com.brameria.kaisa.ui.mine.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

import java.util.List;

public class HotelOrderResponse extends BaseResponse{


	public String pageCount;

    public List<HotelOrderbean> orderList ;
	
}
