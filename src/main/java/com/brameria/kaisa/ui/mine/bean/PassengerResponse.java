/*
 * Response wrapper that adds psgList, a list of PassengerBean, to BaseResponse; the setter stores
 * the given reference and the getter returns it.
 */
package com.brameria.kaisa.ui.mine.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

import java.util.List;

public class PassengerResponse extends BaseResponse{
	
	private List<PassengerBean> psgList;

	
	public List<PassengerBean> getPsgList() {
		return psgList;
	}

	public void setPsgList(List<PassengerBean> psgList) {
		this.psgList = psgList;
	}
	

}
