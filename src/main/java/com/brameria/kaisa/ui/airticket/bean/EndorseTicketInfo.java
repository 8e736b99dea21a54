/*
 * Same shape as EndorseResponse: BaseResponse plus a single strRule String that stays null until
 * set.
 */
package com.brameria.kaisa.ui.airticket.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

/**
 * 退改签
 */
public class EndorseTicketInfo extends BaseResponse {

	/** 退改签规则 */
	private String strRule;

	public String getStrRule() {
		return strRule;
	}

	public void setStrRule(String strRule) {
		this.strRule = strRule;
	}

}
