/*
 * Extends BaseResponse with one String, strRule, which stays null until setStrRule is called.
 */
package com.brameria.kaisa.ui.airticket.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

/**
 * 被改签后的信息
 */
public class EndorseResponse extends BaseResponse {
	/** strRule */
	private String strRule;

	public String getStrRule() {
		return strRule;
	}

	public void setStrRule(String strRule) {
		this.strRule = strRule;
	}

}
