/*
 * Adds the insuranceInfo list of InsuranceBean entries to BaseResponse; the getter returns that
 * list itself, or null if it was never set.
 */
package com.brameria.kaisa.ui.airticket.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

import java.util.List;

/**
 * 保险信息
 */
public class InsuranceResponse extends BaseResponse {
	private List<InsuranceBean> insuranceInfo;

	public List<InsuranceBean> getInsuranceInfo() {
		return insuranceInfo;
	}

	public void setInsuranceInfo(List<InsuranceBean> insuranceInfo) {
		this.insuranceInfo = insuranceInfo;
	}

}
